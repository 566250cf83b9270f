/*
 * Binds the add-payment-method layout, which has no data variables. A static table maps ten view
 * ids to slots 1 to 10 of an 11-slot array, with slot 0 holding the root RelativeLayout.
 * mapBindings fills that array from the inflated root, and the private constructor passes the
 * typed views on to the parent binding. A single dirty flag only records whether a rebind is
 * pending, since there is nothing to bind.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ActivityAddPaymentMethodBindingImpl extends ActivityAddPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slot 0 stays free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_lbl_name, 2);
        sViewsWithIds.put(R.id.et_card_name, 3);
        sViewsWithIds.put(R.id.txt_lbl_card, 4);
        sViewsWithIds.put(R.id.et_card_number, 5);
        sViewsWithIds.put(R.id.txt_lbl_expiry, 6);
        sViewsWithIds.put(R.id.et_card_exp, 7);
        sViewsWithIds.put(R.id.txt_lbl_cvv, 8);
        sViewsWithIds.put(R.id.et_card_cvv, 9);
        sViewsWithIds.put(R.id.btn_save_card, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must be one more than the highest slot (10), or btn_save_card would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts must follow the parent
        // constructor's parameter order, since a swap between two EditTexts would still compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because there are no variables needing their own bits.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId, including ids this layout never declares.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
