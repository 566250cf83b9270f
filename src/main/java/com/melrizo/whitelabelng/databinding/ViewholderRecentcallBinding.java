/*
 * Declares the binding for the viewholder_recentcall layout. It holds the six views the layout
 * exposes by id and six @Bindable inputs for a recent-call row. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding. The overloads without a component
 * use DataBindingUtil's default component. The setters are abstract, so a concrete subclass
 * decides how each input triggers rebinding, and the getters return the protected fields as they
 * were last stored.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.recents.api.models.RecentCallsResponse;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ViewholderRecentcallBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnCall;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView imgContact;
    @NonNull
    public final RelativeLayout relContactImage;
    @NonNull
    public final RelativeLayout relContent;
    @NonNull
    public final TextView txtName;
    /**
     * These fields are protected so the concrete subclass can assign them in its setters. Each one
     * may be null.
     */
    @Bindable
    protected RecentCallsResponse.CallUserEvent mRecentCall;
    @Bindable
    protected PhoneNumber mRecentCallDestinationPhoneNumber;
    @Bindable
    protected Boolean mInEditMode;
    @Bindable
    protected Boolean mSimpleView;
    @Bindable
    protected Boolean mIsFirstForTheDay;
    @Bindable
    protected Boolean mIsFirstItem;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     * The views are stored exactly as the subclass passes them.
     */
    protected ViewholderRecentcallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnCall, View dividerView, ImageView imgContact, RelativeLayout relContactImage, RelativeLayout relContent, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.dividerView = dividerView;
        this.imgContact = imgContact;
        this.relContactImage = relContactImage;
        this.relContent = relContent;
        this.txtName = txtName;
    }

    /**
     * Inflates R.layout.viewholder_recentcall against root. attachToRoot decides whether the new
     * view is added to root.
     */
    public static ViewholderRecentcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderRecentcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderRecentcallBinding>inflateInternal(inflater, R.layout.viewholder_recentcall, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
     */
    public static ViewholderRecentcallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderRecentcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderRecentcallBinding>inflateInternal(inflater, R.layout.viewholder_recentcall, null, false, component);
    }

    public static ViewholderRecentcallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderRecentcallBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. The cast assumes the view came from
        // viewholder_recentcall.
        return (ViewholderRecentcallBinding)bind(component, view, R.layout.viewholder_recentcall);
    }

    /**
     * Only the abstract setter changes the value. getRecentCall returns whatever was last stored,
     * which may be null.
     */
    public abstract void setRecentCall(@Nullable RecentCallsResponse.CallUserEvent RecentCall);

    public RecentCallsResponse.CallUserEvent getRecentCall() {
        return mRecentCall;
    }

    public abstract void setRecentCallDestinationPhoneNumber(@Nullable PhoneNumber RecentCallDestinationPhoneNumber);

    public PhoneNumber getRecentCallDestinationPhoneNumber() {
        return mRecentCallDestinationPhoneNumber;
    }

    public abstract void setInEditMode(@Nullable Boolean InEditMode);

    public Boolean getInEditMode() {
        return mInEditMode;
    }

    public abstract void setSimpleView(@Nullable Boolean SimpleView);

    public Boolean getSimpleView() {
        return mSimpleView;
    }

    public abstract void setIsFirstForTheDay(@Nullable Boolean IsFirstForTheDay);

    public Boolean getIsFirstForTheDay() {
        return mIsFirstForTheDay;
    }

    public abstract void setIsFirstItem(@Nullable Boolean IsFirstItem);

    public Boolean getIsFirstItem() {
        return mIsFirstItem;
    }
}
