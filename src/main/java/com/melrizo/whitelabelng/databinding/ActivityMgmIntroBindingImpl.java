/*
 * Keeps the continue button's selected state in step with the nullable isEnabled variable.
 * setIsEnabled stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags and, when bit 0x1 or the invalidation bit 0x2 is set, unboxes the value and
 * calls setSelected on the button. The constructor maps the seven-slot layout, passes six views to
 * the parent class and finishes with invalidateAll, so the first pass applies the state before any
 * setter runs.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.whitelabelng.R;

public class ActivityMgmIntroBindingImpl extends ActivityMgmIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root layout and the continue button, are not in the id table; slots 2
        // to 6 are the views located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_title, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txt_lbl_main_text, 4);
        sViewsWithIds.put(R.id.txt_lbl_desc, 5);
        sViewsWithIds.put(R.id.mgm_icon_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * 0x1 marks isEnabled and 0x2 a full invalidation; -1 marks everything until invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMgmIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMgmIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the button that executeBindings writes and on the root before
        // setRootTag registers the root.
        this.btnContinue.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // With only 0x2 set, the 0x3 mask in executeBindings still holds, so the first pass calls
        // setSelected(false) when isEnabled has never been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 50 is accepted and any other id returns false; a value that is not a Boolean
        // makes the cast throw.
        if (50 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setIsEnabled that runs after this point sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        boolean isEnabledBtnContinueAndroidSelected = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so the continue button is not selected while
            // isEnabled is unset or null.
            isEnabledBtnContinueAndroidSelected = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnContinue.setSelected(isEnabledBtnContinueAndroidSelected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and nothing is
        // handled here.
        return false;
    }
}
