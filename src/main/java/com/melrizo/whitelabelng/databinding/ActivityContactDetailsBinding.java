/*
 * Declares the binding for the contact details layout: typed references to sixteen of its views,
 * eight bindable variables, and static factories that inflate or bind that layout. The views are
 * received once in the constructor and held in final fields. Each variable has a getter here, but
 * its setter is abstract, so storing the value and scheduling the view update are left to a
 * subclass. The factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_contact_details.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.Contact;
import com.melrizo.whitelabelng.ui.utils.Utils;

public abstract class ActivityContactDetailsBinding extends ViewDataBinding {
    /**
     * The view fields are final and set only in the constructor, so each refers to the same view
     * for the whole life of the binding.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout btnInviteFriends;

    @NonNull
    public final LinearLayout btnSendAirTime;

    @NonNull
    public final TextView editText;

    @NonNull
    public final ImageView imgContact;

    @NonNull
    public final LinearLayout llMatMgmView;

    @NonNull
    public final LinearLayout llMgmInviteFriends;

    @NonNull
    public final LinearLayout llTabSelector;

    @NonNull
    public final ImageView noHistoryIcon;

    @NonNull
    public final RecyclerView rcvNumbers;

    @NonNull
    public final RecyclerView recentHistory;

    @NonNull
    public final RelativeLayout relHistory;

    @NonNull
    public final ImageView separator;

    @NonNull
    public final TextView txtCallsTab;

    @NonNull
    public final TextView txtImtuTab;

    @NonNull
    public final TextView txtLblTitle;

    /**
     * The bindable fields are protected so subclass setters can write them; each starts as null,
     * and the getters return whatever was last stored, including null.
     */
    @Bindable
    protected Contact mContact;

    @Bindable
    protected Boolean mHistoryExpanded;

    @Bindable
    protected Utils.BindingOnClick mHistoryToggle;

    @Bindable
    protected Boolean mShouldShowMat;

    @Bindable
    protected Boolean mCallsSelected;

    @Bindable
    protected Boolean mShouldShowMgm;

    @Bindable
    protected Boolean mHasHistoryCalls;

    @Bindable
    protected Boolean mHasHistoryMats;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * binding tracks; the views must already be resolved from the layout and passed in exactly
     * this parameter order.
     */
    protected ActivityContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose, LinearLayout btnInviteFriends, LinearLayout btnSendAirTime, TextView editText,
            ImageView imgContact, LinearLayout llMatMgmView, LinearLayout llMgmInviteFriends,
            LinearLayout llTabSelector, ImageView noHistoryIcon, RecyclerView rcvNumbers, RecyclerView recentHistory,
            RelativeLayout relHistory, ImageView separator, TextView txtCallsTab, TextView txtImtuTab,
            TextView txtLblTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnInviteFriends = btnInviteFriends;
        this.btnSendAirTime = btnSendAirTime;
        this.editText = editText;
        this.imgContact = imgContact;
        this.llMatMgmView = llMatMgmView;
        this.llMgmInviteFriends = llMgmInviteFriends;
        this.llTabSelector = llTabSelector;
        this.noHistoryIcon = noHistoryIcon;
        this.rcvNumbers = rcvNumbers;
        this.recentHistory = recentHistory;
        this.relHistory = relHistory;
        this.separator = separator;
        this.txtCallsTab = txtCallsTab;
        this.txtImtuTab = txtImtuTab;
        this.txtLblTitle = txtLblTitle;
    }

    /**
     * getContact returns mContact, so an implementation must write that field for the getter to
     * see the new value; the same holds for every setter/getter pair below.
     */
    public abstract void setContact(@Nullable Contact contact);

    @Nullable
    public Contact getContact() {
        return mContact;
    }

    public abstract void setHistoryExpanded(@Nullable Boolean historyExpanded);

    @Nullable
    public Boolean getHistoryExpanded() {
        return mHistoryExpanded;
    }

    public abstract void setHistoryToggle(@Nullable Utils.BindingOnClick historyToggle);

    @Nullable
    public Utils.BindingOnClick getHistoryToggle() {
        return mHistoryToggle;
    }

    public abstract void setShouldShowMat(@Nullable Boolean shouldShowMat);

    @Nullable
    public Boolean getShouldShowMat() {
        return mShouldShowMat;
    }

    public abstract void setCallsSelected(@Nullable Boolean callsSelected);

    @Nullable
    public Boolean getCallsSelected() {
        return mCallsSelected;
    }

    public abstract void setShouldShowMgm(@Nullable Boolean shouldShowMgm);

    @Nullable
    public Boolean getShouldShowMgm() {
        return mShouldShowMgm;
    }

    public abstract void setHasHistoryCalls(@Nullable Boolean hasHistoryCalls);

    @Nullable
    public Boolean getHasHistoryCalls() {
        return mHasHistoryCalls;
    }

    public abstract void setHasHistoryMats(@Nullable Boolean hasHistoryMats);

    @Nullable
    public Boolean getHasHistoryMats() {
        return mHasHistoryMats;
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is still used to build the layout params of the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_contact_details and returns its binding typed
        // as this class.
        return ViewDataBinding.<ActivityContactDetailsBinding>inflateInternal(inflater, R.layout.activity_contact_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout's root view gets no LayoutParams from its XML layout
        // attributes until it is added to a parent.
        return ViewDataBinding.<ActivityContactDetailsBinding>inflateInternal(inflater, R.layout.activity_contact_details, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component; the overload below names
     * R.layout.activity_contact_details as the layout to bind.
     */
    public static ActivityContactDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for that layout id being of this type.
        return (ActivityContactDetailsBinding)bind(component, view, R.layout.activity_contact_details);
    }
}
