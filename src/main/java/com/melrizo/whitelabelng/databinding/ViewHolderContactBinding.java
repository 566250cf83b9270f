/*
 * Declares the contact row's binding: three views from the view_holder_contact layout, five
 * bindable values with plain getters, and abstract setters that a subclass implements to store a
 * value and refresh the views. The static inflate and bind methods all build the binding from that
 * one layout, and the overloads without a component use DataBindingUtil's default.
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

public abstract class ViewHolderContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnContactAction;
    @NonNull
    public final ImageView imgContact;
    @NonNull
    public final TextView txtName;
    /**
     * The getters return whatever the subclass setter last stored, or null if no setter has run.
     */
    @Bindable
    protected com.melrizo.whitelabelng.data.Contact mContact;
    @Bindable
    protected String mDisplayNumber;
    @Bindable
    protected Boolean mFromKeypad;
    @Bindable
    protected Integer mType;
    @Bindable
    protected Boolean mHideCallIcon;

    protected ViewHolderContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnContactAction, ImageView imgContact, TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactAction = btnContactAction;
        this.imgContact = imgContact;
        this.txtName = txtName;
    }
    /**
     * The subclass setter also marks the change dirty and requests a rebind; writing the field
     * alone would not refresh the bound views.
     */
    public abstract void setContact(@Nullable com.melrizo.whitelabelng.data.Contact Contact);
    @Nullable
    public com.melrizo.whitelabelng.data.Contact getContact() {
        return mContact;
    }
    public abstract void setDisplayNumber(@Nullable String DisplayNumber);
    @Nullable
    public String getDisplayNumber() {
        return mDisplayNumber;
    }
    public abstract void setFromKeypad(@Nullable Boolean FromKeypad);
    @Nullable
    public Boolean getFromKeypad() {
        return mFromKeypad;
    }
    public abstract void setType(@Nullable Integer Type);
    @Nullable
    public Integer getType() {
        return mType;
    }
    public abstract void setHideCallIcon(@Nullable Boolean HideCallIcon);
    @Nullable
    public Boolean getHideCallIcon() {
        return mHideCallIcon;
    }
    @NonNull
    public static ViewHolderContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewHolderContactBinding)ViewDataBinding.<ViewHolderContactBinding>inflateInternal(inflater, R.layout.view_holder_contact, root, attachToRoot, component));
    }
    @NonNull
    public static ViewHolderContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewHolderContactBinding)ViewDataBinding.<ViewHolderContactBinding>inflateInternal(inflater, R.layout.view_holder_contact, null, false, component));
    }
    /**
     * The view is expected to be the root of an inflated view_holder_contact layout, since the
     * layout id passed to bind is fixed.
     */
    public static ViewHolderContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderContactBinding)bind(component, view, R.layout.view_holder_contact);
    }
}
