/*
 * Binds three nullable strings onto text views of its layout: a referral code, a reward banner
 * title and a reward banner description. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags and rewrites
 * only the text views whose bits are set. The constructor resolves the views of the 22-slot layout
 * once through mapBindings, hands most of them to the parent class, and ends with invalidateAll so
 * the first pass writes all three texts; views reached only through the id table are never written
 * to here.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.whitelabelng.R;

public class ActivityMgmBindingImpl extends ActivityMgmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_title, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.rel_step1, 7);
        sViewsWithIds.put(R.id.txt_step1_title, 8);
        sViewsWithIds.put(R.id.txt_step1_desc, 9);
        sViewsWithIds.put(R.id.rel_step2, 10);
        sViewsWithIds.put(R.id.txt_step2_title, 11);
        sViewsWithIds.put(R.id.txt_step2_desc, 12);
        sViewsWithIds.put(R.id.rel_step3, 13);
        sViewsWithIds.put(R.id.txt_step3_title, 14);
        sViewsWithIds.put(R.id.txt_step3_desc, 15);
        sViewsWithIds.put(R.id.middle_divider, 16);
        sViewsWithIds.put(R.id.layout_share_code, 17);
        sViewsWithIds.put(R.id.imageView7, 18);
        sViewsWithIds.put(R.id.btn_copy_code, 19);
        sViewsWithIds.put(R.id.btn_share_code, 20);
        sViewsWithIds.put(R.id.bottom_divider, 21);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 marks the referral code, 0x2 the banner title, 0x4 the banner description and 0x8 a
     * full invalidation; starting at -1 marks everything until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMgmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each view index used below, 0 through
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMgmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the tags on the views written by executeBindings and then registering the root
        // with setRootTag lets the binding be looked up from its root view.
        this.rootScrollView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.txtShareCode.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass writes
        // all three texts even though no setter has run and the strings are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that setters and executeBindings use to change the flags,
        // so any set bit counts as a pending rebind.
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
        // Dispatches by variable id: 86, 89 and 88 each go to one setter, and any other id returns
        // false so the caller knows the variable does not belong to this layout. A non-String
        // value makes the cast throw ClassCastException, while null passes the cast.
        if (86 == variableId) {
            setReferralCode((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setRewardBannerTitle((java.lang.String) variable);
        }
        else if (88 != variableId) {
            variableSet = false;
        } else {
            setRewardBannerDescription((java.lang.String) variable);
        }
        return variableSet;
    }

    @Override
    public void setReferralCode(@Nullable java.lang.String ReferralCode) {
        this.mReferralCode = ReferralCode;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled executeBindings sees this
            // change; notifyPropertyChanged(86) also informs listeners registered on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setRewardBannerTitle(@Nullable java.lang.String RewardBannerTitle) {
        this.mRewardBannerTitle = RewardBannerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setRewardBannerDescription(@Nullable java.lang.String RewardBannerDescription) {
        this.mRewardBannerDescription = RewardBannerDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter that runs after this point
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String referralCode = mReferralCode;
        java.lang.String rewardBannerTitle = mRewardBannerTitle;
        java.lang.String rewardBannerDescription = mRewardBannerDescription;
        // Each mask is one variable's bit plus 0x8: 0xa is 0x2|0x8 for the title, 0xc is 0x4|0x8
        // for the description and 0x9 is 0x1|0x8 for the referral code. After setRewardBannerTitle
        // alone the flags are 0x2, so only this first condition holds.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rewardBannerTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rewardBannerDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShareCode, referralCode);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are registered
        // and there is no field change to react to.
        return false;
    }
}
