/*
 * Shows the last four digits of a payment method's card in the menu's one bound text view; the
 * other views are only looked up. setPm sets dirty bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and rebuilds the text when bit 0x1 or the full-invalidation bit
 * 0x2 is set.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogPaymentOptionsMenuBindingImpl extends DialogPaymentOptionsMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views that have an id but no expression get slots 2 to 7, so the private constructor
        // can hand them to the superclass by index.
        sViewsWithIds.put(R.id.view_click, 2);
        sViewsWithIds.put(R.id.ll_menu, 3);
        sViewsWithIds.put(R.id.txt_default_seperator, 4);
        sViewsWithIds.put(R.id.txt_default, 5);
        sViewsWithIds.put(R.id.txt_delete_seperator, 6);
        sViewsWithIds.put(R.id.txt_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogPaymentOptionsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0, the bound text view at 1, and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPaymentOptionsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tags used by mapBindings leaves these views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so a full invalidation rebuilds
                // the card text.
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
        // 70 is the same id setPm passes to notifyPropertyChanged. Any other id is rejected with
        // false.
        if (70 == variableId) {
            setPm((com.melrizo.payment.api.models.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPm(@Nullable com.melrizo.payment.api.models.PaymentMethod Pm) {
        this.mPm = Pm;
        synchronized(this) {
            // ORing keeps a pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared (count 0), so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock so a concurrent setPm schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.payment.api.models.PaymentMethod pm = mPm;
        com.melrizo.payment.api.models.Card pmCard = null;
        java.lang.String pmCardLast4DigitsEtcResourcesGetStringAndroidStringCardNumEndingCardLast4DigitsCardNullPmPmCardCardLast4Digits = null;
        java.lang.String pmCardLast4Digits = null;

        // A null pm or a null card leaves pmCardLast4Digits null, and Java string concatenation
        // renders it as "null". With digits "4242", the text becomes the card_num_ending string, a
        // space, then 4242.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pm != null) {
                // read pm.card
                pmCard = pm.getCard();
            }


            if (pmCard != null) {
                // read pm.card.last_4_digits
                pmCardLast4Digits = pmCard.getLast_4_digits();
            }

            // read R.string.card_num_ending + " " + pm.card.last_4_digits
            pmCardLast4DigitsEtcResourcesGetStringAndroidStringCardNumEndingCardLast4DigitsCardNullPmPmCardCardLast4Digits = ((mboundView1.getResources().getString(R.string.card_num_ending)) + (" ")) + ((pmCardLast4Digits));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pmCardLast4DigitsEtcResourcesGetStringAndroidStringCardNumEndingCardLast4DigitsCardNullPmPmCardCardLast4Digits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
