/*
 * Declares the binding type for the recent-item row layout, which exposes four views: a contact
 * image, two relative layouts and a name text. It holds seven bindable variables: day-start,
 * stored-at, phone number, success, description, last-item and calls-tab. Static factories inflate
 * R.layout.viewholder_recent_simple or bind a view that is already inflated, and they cast the
 * result to this type. The setters are abstract and a subclass implements them.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ViewholderRecentSimpleBinding extends ViewDataBinding {



    /**
     * The views are located by the subclass and handed in here, and they are assigned once to the
     * final fields.
     */
    protected ViewholderRecentSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imgContact, RelativeLayout relContactImage, RelativeLayout relContent
        , TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);


        this.imgContact = imgContact;
        this.relContactImage = relContactImage;
        this.relContent = relContent;
        this.txtName = txtName;

    }
    /**
     * The Boolean flags use the wrapper type, so each one can be null as well as true or false.
     */
    @Bindable
    protected Boolean mIsFirstForTheDay;
    /**
     * The bindable fields are protected so that subclass setters can store values which a later
     * rebind reads.
     */
    @Bindable
    protected String mStoredAt;
    @Bindable
    protected PhoneNumber mPhoneNumber;
    @Bindable
    protected Boolean mIsSuccess;
    @Bindable
    protected String mDescription;
    @Bindable
    protected Boolean mIsLastItem;
    @Bindable
    protected Boolean mIsCallsTab;

    /**
     * Each setter pairs with a getter below that returns the stored field unchanged.
     */
    public abstract void setIsFirstForTheDay(@Nullable Boolean isFirstForTheDay);
    @Nullable
    public Boolean getIsFirstForTheDay() {
        return mIsFirstForTheDay;
    }
    public abstract void setStoredAt(@Nullable String storedAt);
    @Nullable
    public String getStoredAt() {
        return mStoredAt;
    }
    public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);
    @Nullable
    public PhoneNumber getPhoneNumber() {
        return mPhoneNumber;
    }
    public abstract void setIsSuccess(@Nullable Boolean isSuccess);
    @Nullable
    public Boolean getIsSuccess() {
        return mIsSuccess;
    }
    public abstract void setDescription(@Nullable String description);
    @Nullable
    public String getDescription() {
        return mDescription;
    }
    public abstract void setIsLastItem(@Nullable Boolean isLastItem);
    @Nullable
    public Boolean getIsLastItem() {
        return mIsLastItem;
    }
    public abstract void setIsCallsTab(@Nullable Boolean isCallsTab);
    @Nullable
    public Boolean getIsCallsTab() {
        return mIsCallsTab;
    }

    /**
     * The views are non-null and final, and they are assigned only in the constructor.
     */
    @NonNull
    public final ShapeableImageView imgContact;
    @NonNull
    public final RelativeLayout relContactImage;
    @NonNull
    public final RelativeLayout relContent;
    @NonNull
    public final TextView txtName;

    @NonNull
    public static ViewholderRecentSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component, and the view is attached to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderRecentSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderRecentSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_recent_simple, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderRecentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderRecentSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so the caller adds the root
        // view itself.
        return (ViewholderRecentSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_recent_simple, null, false, component);
    }
    public static ViewholderRecentSimpleBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must be the root of this layout for the
        // cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderRecentSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderRecentSimpleBinding) bind(component, view, R.layout.viewholder_recent_simple);
    }

}
