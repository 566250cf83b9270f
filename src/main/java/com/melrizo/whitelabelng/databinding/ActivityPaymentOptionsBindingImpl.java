/*
 * Keeps the payment options screen in step with three values: whether auto top-up should be
 * offered, the auto top-up settings object and whether any payment method exists. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes only the views
 * whose inputs changed. Bit 0x8 means a full refresh; the constructor sets it through
 * invalidateAll, so the first pass writes every view.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ActivityPaymentOptionsBindingImpl extends ActivityPaymentOptionsBinding {

    /**
     * Passed to mapBindings as null, so no included layout gets a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 17 of the bindings array; slots 0 to 8 hold the views that
        // carry binding expressions, which mapBindings finds through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.txt_lbl_auto_top_up, 11);
        sViewsWithIds.put(R.id.rcv_auto_amounts, 12);
        sViewsWithIds.put(R.id.rcv_methods, 13);
        sViewsWithIds.put(R.id.txt_add_method, 14);
        sViewsWithIds.put(R.id.img_shadow, 15);
        sViewsWithIds.put(R.id.btn_add_card, 16);
        sViewsWithIds.put(R.id.img_3ds_secure, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Views used only inside executeBindings stay private: slot 2 follows shouldShowAutoTopup,
     * slot 3 needs both flags, and slot 7 follows hasPaymentOptions.
     */
    @NonNull
    private final android.widget.ImageView autoTopupIconView;
    @NonNull
    private final android.widget.RelativeLayout autoTopupPanel;
    @NonNull
    private final android.widget.ImageView paymentMethodIconView;

    public ActivityPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into 18 slots, indexes 0 to 17, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent constructor's parameter order; a view of another type in
        // a slot throws ClassCastException here. The 0 registers no observable local fields, which
        // agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutHasPaymentMethod.setTag(null);
        this.layoutNoPaymentMethod.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoTopupIconView = (android.widget.ImageView) bindings[2];
        this.autoTopupIconView.setTag(null);
        this.autoTopupPanel = (android.widget.RelativeLayout) bindings[3];
        this.autoTopupPanel.setTag(null);
        this.paymentMethodIconView = (android.widget.ImageView) bindings[7];
        this.paymentMethodIconView.setTag(null);
        this.relAutoTopupDenomSelect.setTag(null);
        this.switchData.setTag(null);
        this.txtLblAutoTopupInfo.setTag(null);
        // Stores this binding on the root view, so a later lookup for the same root finds this
        // instance.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings is true from construction;
        // invalidateAll narrows it to the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside every mask tested in executeBindings
                // (0x9, 0xa, 0xc and 0xd), so this one bit refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings takes and zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric id: 97, 2 and 37 reach the three setters, and any other id returns false
     * without changing state. A value of the wrong type throws ClassCastException at its cast;
     * null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setShouldShowAutoTopup((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAutoTopUpData((com.melrizo.payment.models.AutoTopUpData) variable);
        }
        else if (37 == variableId) {
            setHasPaymentOptions((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind requested, so the pass that
     * consumes bit 0x1 sees the new value. notifyPropertyChanged uses the same id, 97, that
     * setVariable accepts.
     */
    @Override
    public void setShouldShowAutoTopup(@Nullable java.lang.Boolean ShouldShowAutoTopup) {
        this.mShouldShowAutoTopup = ShouldShowAutoTopup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the denomination selector, the switch and the info text.
     */
    @Override
    public void setAutoTopUpData(@Nullable com.melrizo.payment.models.AutoTopUpData AutoTopUpData) {
        this.mAutoTopUpData = AutoTopUpData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives both payment method layouts and their icon, and it drives the auto top-up
     * panel together with shouldShowAutoTopup.
     */
    @Override
    public void setHasPaymentOptions(@Nullable java.lang.Boolean HasPaymentOptions) {
        this.mHasPaymentOptions = HasPaymentOptions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass leaves
        // its bit for the next rebind instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldShowAutoTopup = mShouldShowAutoTopup;
        com.melrizo.payment.models.AutoTopUpData autoTopUpData = mAutoTopUpData;
        java.lang.Boolean hasPaymentOptions = mHasPaymentOptions;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup = false;
        int shouldShowAutoTopupAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean autoTopUpDataIsEnabled = false;
        int autoTopUpDataIsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions = false;
        int hasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int hasPaymentOptionsAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean shouldShowAutoTopupHasPaymentOptionsJavaLangBooleanFalse = false;
        int shouldShowAutoTopupHasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Mask 0xd is used because both the icon and the combined panel depend on
        // shouldShowAutoTopup. safeUnbox turns a null Boolean into false, so a null flag hides
        // these views.
        if ((dirtyFlags & 0xdL) != 0) {
            // read ViewDataBinding.safeUnbox(shouldShowAutoTopup)
            androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowAutoTopup);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x800 records that shouldShowAutoTopup is true, which makes the block below read
            // hasPaymentOptions even when bit 0x4 is clean.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // read ViewDataBinding.safeUnbox(shouldShowAutoTopup) ? View.VISIBLE : View.GONE
                shouldShowAutoTopupAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // With null data, isEnabled stays false, so the selector is hidden and the switch is
        // unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            // read autoTopUpData != null ? autoTopUpData.isEnabled() : false
            if (autoTopUpData != null) {
                autoTopUpDataIsEnabled = autoTopUpData.isEnabled();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(autoTopUpDataIsEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read autoTopUpData.isEnabled() ? View.VISIBLE : View.GONE
            autoTopUpDataIsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = ((autoTopUpDataIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One unboxed value gives opposite visibilities: true shows the has-method layout and its
        // icon and hides the no-method layout, while false or null does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            // read ViewDataBinding.safeUnbox(hasPaymentOptions)
            androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions = androidx.databinding.ViewDataBinding.safeUnbox(hasPaymentOptions);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }

            // read ViewDataBinding.safeUnbox(hasPaymentOptions) ? View.VISIBLE : View.GONE
            hasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewDataBinding.safeUnbox(hasPaymentOptions) ? View.GONE : View.VISIBLE
            hasPaymentOptionsAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Needed when only shouldShowAutoTopup changed, because the 0xc block is then skipped.
        // Example: dirty is 0x1, shouldShowAutoTopup is true and hasPaymentOptions is true; 0x800
        // is set, this block reads true, and the panel becomes VISIBLE rather than GONE.
        if ((dirtyFlags & 0x800L) != 0) {
            // read ViewDataBinding.safeUnbox(hasPaymentOptions)
            androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions = androidx.databinding.ViewDataBinding.safeUnbox(hasPaymentOptions);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The panel shows only when both flags are true; when shouldShowAutoTopup is false the
        // result is false, whatever hasPaymentOptions holds.
        if ((dirtyFlags & 0xdL) != 0) {
            // read ViewDataBinding.safeUnbox(shouldShowAutoTopup) ? ViewDataBinding.safeUnbox(hasPaymentOptions) : false
            shouldShowAutoTopupHasPaymentOptionsJavaLangBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxShouldShowAutoTopup) ? (androidxDatabindingViewDataBindingSafeUnboxHasPaymentOptions) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(shouldShowAutoTopupHasPaymentOptionsJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read shouldShowAutoTopupHasPaymentOptionsJavaLangBooleanFalse ? View.VISIBLE : View.GONE
            shouldShowAutoTopupHasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE = ((shouldShowAutoTopupHasPaymentOptionsJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written under the same mask its value was computed under, so views with
        // unchanged inputs keep their current state.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutHasPaymentMethod.setVisibility(hasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.layoutNoPaymentMethod.setVisibility(hasPaymentOptionsAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.paymentMethodIconView.setVisibility(hasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.autoTopupIconView.setVisibility(shouldShowAutoTopupAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.autoTopupPanel.setVisibility(shouldShowAutoTopupHasPaymentOptionsAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.relAutoTopupDenomSelect.setVisibility(autoTopUpDataIsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE);
            // The switch follows the same isEnabled value as the selector, while
            // Utils.autoTopUpText receives the whole object, which can be null here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchData, autoTopUpDataIsEnabled);
            com.melrizo.whitelabelng.ui.utils.Utils.autoTopUpText(this.txtLblAutoTopupInfo, autoTopUpData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shouldShowAutoTopup
        flag 1 (0x2L): autoTopUpData
        flag 2 (0x4L): hasPaymentOptions
        flag 3 (0x8L): null
    flag mapping end*/
}
