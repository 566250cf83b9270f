/*
 * Binds the profile screen's views to eleven nullable variables, nine of which drive views, and
 * pushes changes into those views in batches. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits, unboxes nulls to false or 0, and updates only the views whose mask contains a
 * set bit. Bit 0x800 stands for every view, so the invalidateAll call that ends the constructor
 * makes the first pass fill every bound view. The views come from one 31-slot array that
 * mapBindings fills from the inflated layout.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.ui.utils.Utils;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null means no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 30 of the bindings array, so mapBindings can place views
        // that carry no bound expression; slots 0 to 10 hold the views the layout binds
        // expressions to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_lbl_title, 11);
        sViewsWithIds.put(R.id.rel_balance, 12);
        sViewsWithIds.put(R.id.btn_add_credit, 13);
        sViewsWithIds.put(R.id.rel_mat, 14);
        sViewsWithIds.put(R.id.img_mat, 15);
        sViewsWithIds.put(R.id.rel_mgm, 16);
        sViewsWithIds.put(R.id.img_mgm, 17);
        sViewsWithIds.put(R.id.rel_referral_code, 18);
        sViewsWithIds.put(R.id.img_referral_code, 19);
        sViewsWithIds.put(R.id.rel_payment, 20);
        sViewsWithIds.put(R.id.img_payment, 21);
        sViewsWithIds.put(R.id.rel_settings, 22);
        sViewsWithIds.put(R.id.img_settings, 23);
        sViewsWithIds.put(R.id.rel_help, 24);
        sViewsWithIds.put(R.id.img_help_support, 25);
        sViewsWithIds.put(R.id.rel_privacy, 26);
        sViewsWithIds.put(R.id.img_privacy, 27);
        sViewsWithIds.put(R.id.layout_referral_success_popup, 28);
        sViewsWithIds.put(R.id.img_referral_popup_tick, 29);
        sViewsWithIds.put(R.id.btn_referral_success_close, 30);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the expanded or not-expanded arrow drawable, chosen from expanded.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Its visibility follows expanded: VISIBLE when true, GONE when false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Its image resource comes from referralIconRes, with null passed on as 0.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Takes both its text from message and its color from textColorRed, under separate dirty bits.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills a 31-slot array, one slot per index used below and in
     * sViewsWithIds; the private constructor then hands the slots out by index.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, so nothing here listens to observable objects
        // and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings read, now that each tagged view is held in a
        // field.
        this.btnReferralApply.setTag(null);
        this.etReferralCode.setTag(null);
        this.llReferralCode.setTag(null);
        this.llReferralResponse.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.txtBalance.setTag(null);
        // Links root to this binding so the binding can be found from the root view.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 lies above the eleven per-variable bits 0x1 to 0x400, and every mask
                // tested in executeBindings includes it, so each view is refreshed on the next
                // pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR ids; each value is cast to the setter's type, so a value
        // of the wrong type throws ClassCastException.
        if (72 == variableId) {
            setPostSuccessIsEnabled((java.lang.Boolean) variable);
        }
        else if (101 == variableId) {
            setShowReferralPopup((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setReferralIconRes((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setTextColorRed((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setReferralBackgroundRes((java.lang.Integer) variable);
        }
        else if (64 == variableId) {
            setMessageBonusResponse((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setHideReferralCodeSection((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setBalance((java.lang.String) variable);
        }
        else {
            // An unknown id changes nothing and returns false, letting the caller know this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostSuccessIsEnabled(@Nullable java.lang.Boolean PostSuccessIsEnabled) {
        // Every bound setter follows the same order: store the value, set its dirty bit under the
        // lock, notify listeners of that id, then schedule a rebind that will read the stored
        // value.
        this.mPostSuccessIsEnabled = PostSuccessIsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setShowReferralPopup(@Nullable java.lang.Boolean ShowReferralPopup) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mShowReferralPopup = ShowReferralPopup;
    }
    @Override
    public void setReferralIconRes(@Nullable java.lang.Integer ReferralIconRes) {
        this.mReferralIconRes = ReferralIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTextColorRed(@Nullable java.lang.Boolean TextColorRed) {
        this.mTextColorRed = TextColorRed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        // Only stores the value, like setShowReferralPopup; bits 0x2 and 0x40 are the ones no
        // setter here sets.
        this.mNumber = Number;
    }
    @Override
    public void setReferralBackgroundRes(@Nullable java.lang.Integer ReferralBackgroundRes) {
        this.mReferralBackgroundRes = ReferralBackgroundRes;
        synchronized(this) {
            // Bit 0x80 pairs with mask 0x880, the block that sets llReferralResponse's background.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setMessageBonusResponse(@Nullable java.lang.String MessageBonusResponse) {
        this.mMessageBonusResponse = MessageBonusResponse;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setHideReferralCodeSection(@Nullable java.lang.Boolean HideReferralCodeSection) {
        this.mHideReferralCodeSection = HideReferralCodeSection;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable java.lang.String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a setter called while views are
        // being updated sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one set of values even if
        // setters run meanwhile.
        java.lang.Boolean postSuccessIsEnabled = mPostSuccessIsEnabled;
        java.lang.Integer referralIconRes = mReferralIconRes;
        java.lang.Boolean expanded = mExpanded;
        java.lang.String message = mMessage;
        java.lang.Boolean textColorRed = mTextColorRed;
        java.lang.Integer referralBackgroundRes = mReferralBackgroundRes;
        java.lang.String messageBonusResponse = mMessageBonusResponse;
        java.lang.Boolean hideReferralCodeSection = mHideReferralCodeSection;
        java.lang.String balance = mBalance;

        boolean postSuccessIsEnabled1 = false;
        int referralIconResJavaLangIntegerNull = 0;
        boolean expandedJavaLangObjectNull = false;
        int expandedViewVISIBLEViewGONE = 0;
        boolean textColorRedJavaLangObjectNull = false;
        android.graphics.drawable.Drawable expandedImgVwAndroidIconDrawableBooleanMboundView3AndroidDrawableIcnArrowExpandedMboundView3AndroidDrawableIcnArrowNotExpanded = null;
        android.content.Context expandedMboundView3AndroidContextContext = null;
        int textColorRed1 = 0;
        java.lang.String messageBonusResponseJavaLangObjectNull1 = null;
        int referralBackgroundResJavaLangObjectNull = 0;
        int hideReferralCodeSectionViewGONEViewVISIBLE = 0;
        boolean hideReferralCodeSection1 = false;
        java.lang.String balanceJavaLangObjectNull = null;

        // Each mask is 0x800 joined with one variable's bit; for example after
        // setPostSuccessIsEnabled the flags are 0x1, 0x1 & 0x801 is nonzero, and only this block
        // and the matching update below run.
        if ((dirtyFlags & 0x801L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(postSuccessIsEnabled)
            postSuccessIsEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(postSuccessIsEnabled);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(referralIconRes)
            referralIconResJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(referralIconRes);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
            expandedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            // Records the branch taken in the local copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x808L) != 0) {
                if(expandedJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(expanded) ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = expandedJavaLangObjectNull ? 0 : 8;
            // read androidx.databinding.ViewDataBinding.safeUnbox(expanded) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icn_arrow_expanded) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icn_arrow_not_expanded)
            if(expandedJavaLangObjectNull) {
                    // Both branches load the drawable with mboundView3's own context, so the arrow
                    // follows that view's theme.
                    expandedMboundView3AndroidContextContext = mboundView3.getContext();
            }
            else {
                    expandedMboundView3AndroidContextContext = mboundView3.getContext();
            }
            // A null expanded unboxes to false and so picks icn_arrow_not_expanded.
            if(expandedJavaLangObjectNull) {
                    expandedImgVwAndroidIconDrawableBooleanMboundView3AndroidDrawableIcnArrowExpandedMboundView3AndroidDrawableIcnArrowNotExpanded = AppCompatResources.getDrawable(expandedMboundView3AndroidContextContext, R.drawable.icn_arrow_expanded);
            }
            else {
                    expandedImgVwAndroidIconDrawableBooleanMboundView3AndroidDrawableIcnArrowExpandedMboundView3AndroidDrawableIcnArrowNotExpanded = AppCompatResources.getDrawable(expandedMboundView3AndroidContextContext, R.drawable.icn_arrow_not_expanded);
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(textColorRed)
            textColorRedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(textColorRed);
            // The color is resolved from mboundView9's resources: red when textColorRed is true,
            // txt_color_primary when false or null.
            if((dirtyFlags & 0x820L) != 0) {
                if(textColorRedJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(textColorRed) ? R.color.red : R.color.txt_color_primary
            textColorRed1 = textColorRedJavaLangObjectNull ? getColorFromResource(mboundView9, R.color.red) : getColorFromResource(mboundView9, R.color.txt_color_primary);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(referralBackgroundRes)
            referralBackgroundResJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(referralBackgroundRes);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // read messageBonusResponse
            messageBonusResponseJavaLangObjectNull1 = messageBonusResponse;
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(hideReferralCodeSection)
            hideReferralCodeSection1 = androidx.databinding.ViewDataBinding.safeUnbox(hideReferralCodeSection);
            if((dirtyFlags & 0xa00L) != 0) {
                // A null hideReferralCodeSection unboxes to false, which leaves the referral code
                // section VISIBLE.
                if(hideReferralCodeSection1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(hideReferralCodeSection) ? View.GONE : View.VISIBLE
            hideReferralCodeSectionViewGONEViewVISIBLE = hideReferralCodeSection1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // read balance
            balanceJavaLangObjectNull = balance;
        }
        // batch finished
        if ((dirtyFlags & 0x801L) != 0) {
            // The apply button and the code field are enabled together; null postSuccessIsEnabled
            // disables both.
            this.btnReferralApply.setEnabled(postSuccessIsEnabled1);
            this.etReferralCode.setEnabled(postSuccessIsEnabled1);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Only runs when bit 0x200 or 0x800 was set, so the section is not touched on
            // unrelated changes.
            this.llReferralCode.setVisibility(hideReferralCodeSectionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // A null referralBackgroundRes reaches Utils as 0.
            Utils.setBackgroundResource(this.llReferralResponse, referralBackgroundResJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Text setters take the string as is, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, messageBonusResponseJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The arrow and the section it toggles share the expanded bits, so they always change
            // in the same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, expandedImgVwAndroidIconDrawableBooleanMboundView3AndroidDrawableIcnArrowExpandedMboundView3AndroidDrawableIcnArrowNotExpanded);
            this.mboundView4.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // A null referralIconRes reaches Utils as 0.
            Utils.setImageResource(this.mboundView8, referralIconResJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Text and color of mboundView9 use separate masks, so setting message alone leaves
            // the color unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, message);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // textColorRed1 is a resolved color value, not a resource id.
            this.mboundView9.setTextColor(textColorRed1);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Balance is shown as the raw string supplied by the caller.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, balanceJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is no field change to react to, so it reports
        // false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
