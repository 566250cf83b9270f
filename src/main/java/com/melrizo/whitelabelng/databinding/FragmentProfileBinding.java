/*
 * Declares the views and eleven bindable values of the profile layout, plus static factories that
 * inflate or bind R.layout.fragment_profile. The subclass passes each view into the constructor,
 * which stores it in a public final field, and implements one abstract setter per bindable value.
 * The getters here only return the stored fields. Every value is a String or a boxed type, so each
 * can be null when unset, and how null is shown is left to the implementing class.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrizo.whitelabelng.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor, so each refers to the same view
     * for the binding's whole lifetime.
     */
    @NonNull
    public final Button btnAddCredit;
    @NonNull
    public final Button btnReferralApply;
    @NonNull
    public final ImageView btnReferralSuccessClose;
    @NonNull
    public final EditText etReferralCode;
    @NonNull
    public final ImageView imgHelpSupport;
    @NonNull
    public final ImageView imgMat;
    @NonNull
    public final ImageView imgMgm;
    @NonNull
    public final ImageView imgPayment;
    @NonNull
    public final ImageView imgPrivacy;
    @NonNull
    public final ImageView imgReferralCode;
    @NonNull
    public final ImageView imgReferralPopupTick;
    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final ConstraintLayout layoutReferralSuccessPopup;
    @NonNull
    public final LinearLayout llReferralCode;
    @NonNull
    public final LinearLayout llReferralResponse;
    @NonNull
    public final RelativeLayout relBalance;
    @NonNull
    public final RelativeLayout relHelp;
    @NonNull
    public final RelativeLayout relMat;
    @NonNull
    public final RelativeLayout relMgm;
    @NonNull
    public final RelativeLayout relPayment;
    @NonNull
    public final RelativeLayout relPrivacy;
    @NonNull
    public final RelativeLayout relReferralCode;
    @NonNull
    public final RelativeLayout relSettings;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView txtBalance;
    @NonNull
    public final TextView txtLblTitle;
    /**
     * Each bindable field is written only through its setter in the subclass. The getter returns
     * the last value set, which the views reflect only after the next binding pass.
     */
    @Bindable
    protected String mBalance;
    @Bindable
    protected String mNumber;
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected String mMessage;
    @Bindable
    protected Boolean mHideReferralCodeSection;
    @Bindable
    protected Boolean mShowReferralPopup;
    @Bindable
    protected String mMessageBonusResponse;
    /**
     * Kept as Integer rather than int, so null can mean that no value has been set.
     */
    @Bindable
    protected Integer mReferralBackgroundRes;
    @Bindable
    protected Integer mReferralIconRes;
    /**
     * Boolean fields such as this one stay null until set, which is distinct from an explicit
     * false.
     */
    @Bindable
    protected Boolean mTextColorRed;
    @Bindable
    protected Boolean mPostSuccessIsEnabled;

    /**
     * The 26 views arrive positionally and many share a type, such as the eight RelativeLayouts
     * and nine ImageViews, so reordering the arguments compiles but wires views to the wrong
     * fields.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddCredit, Button btnReferralApply,
                                     ImageView btnReferralSuccessClose, EditText etReferralCode, ImageView imgHelpSupport,
                                     ImageView imgMat, ImageView imgMgm, ImageView imgPayment, ImageView imgPrivacy,
                                     ImageView imgReferralCode, ImageView imgReferralPopupTick, ImageView imgSettings,
                                     ConstraintLayout layoutReferralSuccessPopup, LinearLayout llReferralCode,
                                     LinearLayout llReferralResponse, RelativeLayout relBalance, RelativeLayout relHelp,
                                     RelativeLayout relMat, RelativeLayout relMgm, RelativeLayout relPayment,
                                     RelativeLayout relPrivacy, RelativeLayout relReferralCode, RelativeLayout relSettings,
                                     SwipeRefreshLayout swipeRefreshLayout, TextView txtBalance, TextView txtLblTitle) {
        // _localFieldCount goes to the superclass, which sizes its tracking of observable fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCredit = btnAddCredit;
        this.btnReferralApply = btnReferralApply;
        this.btnReferralSuccessClose = btnReferralSuccessClose;
        this.etReferralCode = etReferralCode;
        this.imgHelpSupport = imgHelpSupport;
        this.imgMat = imgMat;
        this.imgMgm = imgMgm;
        this.imgPayment = imgPayment;
        this.imgPrivacy = imgPrivacy;
        this.imgReferralCode = imgReferralCode;
        this.imgReferralPopupTick = imgReferralPopupTick;
        this.imgSettings = imgSettings;
        this.layoutReferralSuccessPopup = layoutReferralSuccessPopup;
        this.llReferralCode = llReferralCode;
        this.llReferralResponse = llReferralResponse;
        this.relBalance = relBalance;
        this.relHelp = relHelp;
        this.relMat = relMat;
        this.relMgm = relMgm;
        this.relPayment = relPayment;
        this.relPrivacy = relPrivacy;
        this.relReferralCode = relReferralCode;
        this.relSettings = relSettings;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtBalance = txtBalance;
        this.txtLblTitle = txtLblTitle;
    }
    /**
     * Each abstract setter pairs with the getter after it, and the implementation decides which
     * views refresh when the value changes.
     */
    public abstract void setBalance(@Nullable String Balance);
    @Nullable
    public String getBalance() {
        return mBalance;
    }

    public abstract void setNumber(@Nullable String Number);
    @Nullable
    public String getNumber() {
        return mNumber;
    }

    public abstract void setExpanded(@Nullable Boolean Expanded);
    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setHideReferralCodeSection(@Nullable Boolean HideReferralCodeSection);
    @Nullable
    public Boolean getHideReferralCodeSection() {
        return mHideReferralCodeSection;
    }

    public abstract void setShowReferralPopup(@Nullable Boolean ShowReferralPopup);
    @Nullable
    public Boolean getShowReferralPopup() {
        return mShowReferralPopup;
    }

    public abstract void setMessageBonusResponse(@Nullable String MessageBonusResponse);
    @Nullable
    public String getMessageBonusResponse() {
        return mMessageBonusResponse;
    }

    public abstract void setReferralBackgroundRes(@Nullable Integer ReferralBackgroundRes);
    @Nullable
    public Integer getReferralBackgroundRes() {
        return mReferralBackgroundRes;
    }

    public abstract void setReferralIconRes(@Nullable Integer ReferralIconRes);
    @Nullable
    public Integer getReferralIconRes() {
        return mReferralIconRes;
    }

    public abstract void setTextColorRed(@Nullable Boolean TextColorRed);
    @Nullable
    public Boolean getTextColorRed() {
        return mTextColorRed;
    }

    public abstract void setPostSuccessIsEnabled(@Nullable Boolean PostSuccessIsEnabled);
    @Nullable
    public Boolean getPostSuccessIsEnabled() {
        return mPostSuccessIsEnabled;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component, so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_profile with root as parent, adding the result to root only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back unattached and the caller must add it to a
        // hierarchy.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_profile.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
