/*
 * Declares the binding type for the top-contact row layout: it exposes the image and name views,
 * holds the number and wcFormat variables, and supplies static factories that either inflate the
 * layout or attach to a view that is already inflated. The setters are abstract, and a subclass
 * implements them to store the value and request a rebind. Every factory casts the result of the
 * inflate or bind call to this type, so the layout must resolve to a binding of this class.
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

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ViewHolderTopContactBinding extends ViewDataBinding {



    /**
     * The views are passed in by the subclass after it has located them in the layout, and they
     * are stored as public final fields.
     */
    protected ViewHolderTopContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgContact, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);


        this.imgContact = imgContact;
        this.txtName = txtName;

    }
    /**
     * The bindable fields are protected so that subclass setters can write them and the rebind can
     * read them; both can be null.
     */
    @Bindable
    protected PhoneNumber mNumber;
    @Bindable
    protected Boolean mWcFormat;

    /**
     * The abstract setters carry the dirty-flag and rebind logic.
     */
    public abstract void setNumber(@Nullable PhoneNumber number);
    @Nullable
    public PhoneNumber getNumber() {
        return mNumber;
    }
    public abstract void setWcFormat(@Nullable Boolean wcFormat);
    @Nullable
    public Boolean getWcFormat() {
        return mWcFormat;
    }

    @NonNull
    public final ImageView imgContact;
    @NonNull
    public final TextView txtName;

    @NonNull
    public static ViewHolderTopContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderTopContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated with R.layout.view_holder_top_contact, and the view is attached
        // to root when attachToRoot is true.
        return (ViewHolderTopContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_top_contact, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderTopContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderTopContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so the caller adds the root
        // view itself.
        return (ViewHolderTopContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_top_contact, null, false, component);
    }
    public static ViewHolderTopContactBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must be the root of this layout for the
        // cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderTopContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderTopContactBinding) bind(component, view, R.layout.view_holder_top_contact);
    }

}
