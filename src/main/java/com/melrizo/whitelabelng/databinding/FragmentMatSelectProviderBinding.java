/*
 * Declares the views and the two bindable values of the provider selection layout, plus the static
 * ways to obtain a binding for it. Every inflate and bind factory resolves to
 * R.layout.fragment_mat_select_provider. The concrete subclass fills the view fields through the
 * constructor and implements the two setters, while the getters here just return the stored
 * fields.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class FragmentMatSelectProviderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnQuestion;
    @NonNull
    public final ImageView imgContact;
    @NonNull
    public final ImageView imgNoProviders;
    @NonNull
    public final RecyclerView rvMatProviders;
    @NonNull
    public final TextView txtChange;
    @NonNull
    public final TextView txtLblTitle;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNumber;
    /**
     * Written only by the subclass setter, so the getter returns the value as last set, even
     * before the views have been rebound.
     */
    @Bindable
    protected PhoneNumber mSelectedNumber;
    @Bindable
    protected Boolean mHasProviders;

    /**
     * Views arrive in positional order and several share a type, so passing two of them swapped
     * would compile yet wire the wrong view to a field.
     */
    protected FragmentMatSelectProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack, ImageView btnQuestion, ImageView imgContact,
                                               ImageView imgNoProviders, RecyclerView rvMatProviders, TextView txtChange,
                                               TextView txtLblTitle, TextView txtName, TextView txtNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnQuestion = btnQuestion;
        this.imgContact = imgContact;
        this.imgNoProviders = imgNoProviders;
        this.rvMatProviders = rvMatProviders;
        this.txtChange = txtChange;
        this.txtLblTitle = txtLblTitle;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
    }
    /**
     * The implementation stores the value, marks its dirty bit and requests a rebind, so the
     * contact image and name refresh on the next pass.
     */
    public abstract void setSelectedNumber(@Nullable PhoneNumber SelectedNumber);
    @Nullable
    public PhoneNumber getSelectedNumber() {
        return mSelectedNumber;
    }

    public abstract void setHasProviders(@Nullable Boolean HasProviders);
    @Nullable
    public Boolean getHasProviders() {
        return mHasProviders;
    }

    @NonNull
    public static FragmentMatSelectProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component, so callers avoid the deprecated overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMatSelectProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMatSelectProviderBinding>inflateInternal(inflater, R.layout.fragment_mat_select_provider, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMatSelectProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMatSelectProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<FragmentMatSelectProviderBinding>inflateInternal(inflater, R.layout.fragment_mat_select_provider, null, false, component);
    }
    @NonNull
    public static FragmentMatSelectProviderBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMatSelectProviderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout.
        return (FragmentMatSelectProviderBinding)bind(component, view, R.layout.fragment_mat_select_provider);
    }
}
