/*
 * Declares the bindable values and view references for a recent-mat row, along with the static
 * entry points that inflate or bind that row's layout. The bindable fields are protected so a
 * subclass setter can store into them, while each getter only returns the last stored value. The
 * constructor receives views that have already been found and keeps them in public final fields
 * for callers. Every inflate and bind overload ends by casting the result of inflateInternal or
 * bind for the viewholder_recentmat layout. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.recents.api.models.RecentMatsResponse;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ViewholderRecentmatBinding extends ViewDataBinding {

    /**
     * Every bound field starts null, and nothing in this class unboxes it, so a getter can hand
     * back null for any of them.
     */
    @Bindable
    protected RecentMatsResponse.MatUserEvent mRecentMat;
    @Bindable
    protected PhoneNumber mRecentMatPhoneNumber;
    @Bindable
    protected Boolean mInEditMode;
    @Bindable
    protected Boolean mIsFirstForTheDay;
    @Bindable
    protected Boolean mSimpleView;
    @Bindable
    protected Boolean mIsExpanded;
    @Bindable
    protected Boolean mIsFirstItem;
    @Bindable
    protected Boolean mNeedsActivation;
    @Bindable
    protected Boolean mHasActivationText;
    @Bindable
    protected Boolean mHasActivationPin;
    @Bindable
    protected Boolean mHasActivationSerial;

    /**
     * The views come from the subclass, which finds them in the inflated row; each argument must
     * be passed in this parameter order to land in the right field.
     */
    protected ViewholderRecentmatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnDelete,
        android.widget.ImageButton btnExpand,
        android.widget.Button btnSendAirTime,
        android.view.View dividerView,
        android.view.View dividerViewTwo,
        android.widget.ImageView imgContact,
        android.widget.ImageView imgCopy,
        android.widget.ImageView imgShare,
        android.widget.RelativeLayout relContactImage,
        android.widget.RelativeLayout relContent,
        android.widget.TextView txtName) {
        // The binding component, root view and local field count go straight to ViewDataBinding;
        // only the view references are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnExpand = btnExpand;
        this.btnSendAirTime = btnSendAirTime;
        this.dividerView = dividerView;
        this.dividerViewTwo = dividerViewTwo;
        this.imgContact = imgContact;
        this.imgCopy = imgCopy;
        this.imgShare = imgShare;
        this.relContactImage = relContactImage;
        this.relContent = relContent;
        this.txtName = txtName;
    }

    /**
     * Setters are abstract, so the subclass decides how storing each value reaches the views; the
     * getters below only read the stored field.
     */
    public abstract void setRecentMat(@Nullable RecentMatsResponse.MatUserEvent recentMat);
    @Nullable
    public RecentMatsResponse.MatUserEvent getRecentMat() {
        return mRecentMat;
    }

    public abstract void setRecentMatPhoneNumber(@Nullable PhoneNumber recentMatPhoneNumber);
    @Nullable
    public PhoneNumber getRecentMatPhoneNumber() {
        return mRecentMatPhoneNumber;
    }

    public abstract void setInEditMode(@Nullable Boolean inEditMode);
    @Nullable
    public Boolean getInEditMode() {
        return mInEditMode;
    }

    public abstract void setIsFirstForTheDay(@Nullable Boolean isFirstForTheDay);
    @Nullable
    public Boolean getIsFirstForTheDay() {
        return mIsFirstForTheDay;
    }

    public abstract void setSimpleView(@Nullable Boolean simpleView);
    @Nullable
    public Boolean getSimpleView() {
        return mSimpleView;
    }

    public abstract void setIsExpanded(@Nullable Boolean isExpanded);
    @Nullable
    public Boolean getIsExpanded() {
        return mIsExpanded;
    }

    public abstract void setIsFirstItem(@Nullable Boolean isFirstItem);
    @Nullable
    public Boolean getIsFirstItem() {
        return mIsFirstItem;
    }

    public abstract void setNeedsActivation(@Nullable Boolean needsActivation);
    @Nullable
    public Boolean getNeedsActivation() {
        return mNeedsActivation;
    }

    public abstract void setHasActivationText(@Nullable Boolean hasActivationText);
    @Nullable
    public Boolean getHasActivationText() {
        return mHasActivationText;
    }

    public abstract void setHasActivationPin(@Nullable Boolean hasActivationPin);
    @Nullable
    public Boolean getHasActivationPin() {
        return mHasActivationPin;
    }

    public abstract void setHasActivationSerial(@Nullable Boolean hasActivationSerial);
    @Nullable
    public Boolean getHasActivationSerial() {
        return mHasActivationSerial;
    }

    /**
     * The view fields are set once in the constructor and are final, so the references stay the
     * same for the binding's whole life.
     */
    @NonNull
    public final android.widget.ImageButton btnDelete;
    @NonNull
    public final android.widget.ImageButton btnExpand;
    @NonNull
    public final android.widget.Button btnSendAirTime;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View dividerViewTwo;
    @NonNull
    public final android.widget.ImageView imgContact;
    @NonNull
    public final android.widget.ImageView imgCopy;
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.RelativeLayout relContactImage;
    @NonNull
    public final android.widget.RelativeLayout relContent;
    @NonNull
    public final android.widget.TextView txtName;
    /**
     * Inflates the view hierarchy represented by this binding.
     */
    @NonNull
    public static ViewholderRecentmatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the view hierarchy represented by this binding with the
     * provided component.
     *
     * @param component The bindingComponent to be used for this View
     */
    @NonNull
    @Deprecated
    public static ViewholderRecentmatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root comes back detached. The
        // cast relies on the viewholder_recentmat layout id producing this binding type.
        return (ViewholderRecentmatBinding)inflateInternal(inflater, R.layout.viewholder_recentmat, null, false, component);
    }

    /**
     * Inflates a view hierarchy represented by this binding into the
     * parent.
     *
     * @param parent The container that the inflated views will be added
     */
    @NonNull
    public static ViewholderRecentmatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates a view hierarchy represented by this binding into the
     * parent with the provided component.
     *
     * @param component The bindingComponent to be used for this View
     */
    @NonNull
    @Deprecated
    public static ViewholderRecentmatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent, as with
        // LayoutInflater.inflate; otherwise parent is used only for the inflation.
        return (ViewholderRecentmatBinding)inflateInternal(inflater, R.layout.viewholder_recentmat, parent, attachToParent, component);
    }

    /**
     * Binds the given root view to an ViewDataBinding instance.
     */
    @NonNull
    public static ViewholderRecentmatBinding bind(@NonNull android.view.View view) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component.
        return bind((View) view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Binds the given root view to an ViewDataBinding instance.
     *
     * @param component The bindingComponent to be used for this View
     */
    @NonNull
    @Deprecated
    public static ViewholderRecentmatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a viewholder_recentmat layout for the cast to hold.
        return (ViewholderRecentmatBinding)bind(component, view, R.layout.viewholder_recentmat);
    }

}
