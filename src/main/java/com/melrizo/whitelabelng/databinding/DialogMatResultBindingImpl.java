/*
 * Binds a transaction status and an activation flag onto a result dialog: an icon, a title, a
 * description line, a button label, and the visibility of a divider view, the description and a
 * recents button. Each setter records which input changed as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, computes the display values, and
 * writes only to views whose inputs are dirty. Bit 0x1 marks status, 0x2 marks hasActivation and
 * 0x4 marks a full invalidation. The constructor calls invalidateAll so that the first pass fills
 * every bound view.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogMatResultBindingImpl extends DialogMatResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 and 8 in the bindings
        // array, so the private constructor can pass them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_click, 7);
        sViewsWithIds.put(R.id.ll_menu, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public DialogMatResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots: 0 to 6 hold the views tagged for binding expressions,
        // and 7 and 8 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMatResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings finds the expression views through their layout tags. Clearing each tag
        // after lookup leaves the views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.txtDefault.setTag(null);
        this.txtGoToRecents.setTag(null);
        // Storing this binding on the root lets a later bind call on the same view find this
        // instance.
        setRootTag(root);
        // This sets the full-invalidation bit, so the first executeBindings fills every section
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4 alone.
                // 0x4 falls inside each of the masks 0x5, 0x6 and 0x7, so every section
                // recomputes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 104 and 28 are the same ones the two setters pass to notifyPropertyChanged. Any
        // other id returns false and leaves the binding untouched.
        if (104 == variableId) {
            setStatus((com.melrizo.whitelabelng.ui.mat.fragments.MatTransactionStatus) variable);
        }
        else if (28 == variableId) {
            setHasActivation((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.melrizo.whitelabelng.ui.mat.fragments.MatTransactionStatus Status) {
        // Only the flag update runs under the lock; the field itself is written before it.
        this.mStatus = Status;
        synchronized(this) {
            // ORing the bit keeps any other pending bits, so a status change made between passes
            // never cancels an activation change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setHasActivation(@Nullable java.lang.Boolean HasActivation) {
        this.mHasActivation = HasActivation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so there are no observable fields to react
        // to and every change arrives through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // then sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.ui.mat.fragments.MatTransactionStatus status = mStatus;
        java.lang.Boolean hasActivation = mHasActivation;
        boolean androidDatabindingViewDataBindingSafeUnboxHasActivation = false;
        boolean hasActivationStatusIsPending = false;
        int hasActivationStatusIsPendingViewVISIBLEViewGONE = 0;
        java.lang.String statusIsSuccessStatusIsPendingMStatusAndroidStringMatTransactionPendingAndroidStringMatTransactionFailed = null;
        java.lang.String androidTxtDefaultResourcesGetString = null;
        android.graphics.drawable.Drawable statusIsSuccessAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped = null;
        int hasActivationViewVISIBLEViewGONE = 0;
        java.lang.String statusIsPendingMboundView3ResourcesStatusIsPendingMStatusAndroidStringMatPendingDescAndroidStringGoToRecents = null;
        boolean statusIsSuccess = false;
        boolean statusIsPending = false;
        boolean statusIsError = false;

        // Status values are recomputed when the status or the full-invalidation bit is set. A null
        // status leaves all three booleans false. That case traces to the failed title, the
        // icn_payment_f icon, the go_to_recents description and the done button label.
        if ((dirtyFlags & 0x5L) != 0) {

                if (status != null) {
                    // read status.isSuccess()
                    statusIsSuccess = status.isSuccess();
                    // read status.isPending()
                    statusIsPending = status.isPending();
                    // read status.isError()
                    statusIsError = status.isError();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsSuccess) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // When the status is not a success, bits 0x200 and 0x800 are set. They
                            // feed the 0x2a00 test below, which reads isPending again.
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read status.isSuccess() ? R.string.mat_transaction_success : status.isPending() ? R.string.mat_transaction_pending : R.string.mat_transaction_failed
                statusIsSuccessStatusIsPendingMStatusAndroidStringMatTransactionPendingAndroidStringMatTransactionFailed = ((statusIsSuccess) ? (mboundView2.getResources().getString(R.string.mat_transaction_success)) : ((statusIsPending) ? (mboundView2.getResources().getString(R.string.mat_transaction_pending)) : (mboundView2.getResources().getString(R.string.mat_transaction_failed))));
                // read status.isSuccess() ? R.drawable.icn_payment_s : status.isPending() ? R.drawable.icn_payment_p : R.drawable.icn_payment_f
                statusIsSuccessAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped = ((statusIsSuccess) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_s)) : ((statusIsPending) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_p)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_f))));
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsPending) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsError) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read status.isPending() ? R.string.mat_pending_desc : R.string.go_to_recents
                statusIsPendingMboundView3ResourcesStatusIsPendingMStatusAndroidStringMatPendingDescAndroidStringGoToRecents = ((statusIsPending) ? (mboundView3.getResources().getString(R.string.mat_pending_desc)) : (mboundView3.getResources().getString(R.string.go_to_recents)));
                // read status.isError() ? R.string.try_again : R.string.done
                androidTxtDefaultResourcesGetString = ((statusIsError) ? (txtDefault.getResources().getString(R.string.try_again)) : (txtDefault.getResources().getString(R.string.done)));
        }

        // safeUnbox turns a null hasActivation into false. So null or false gives GONE for the
        // divider and the recents button, and true gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read safeUnbox(hasActivation)
                    androidDatabindingViewDataBindingSafeUnboxHasActivation = androidx.databinding.ViewDataBinding.safeUnbox(hasActivation);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxHasActivation) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxHasActivation) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            // Bit 0x2000 marks that activation is false. In that case the
                            // description's visibility depends on isPending, so the 0x2a00 block
                            // must supply it.
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read safeUnbox(hasActivation) ? View.VISIBLE : View.GONE
                hasActivationViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxHasActivation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x2a00 is 0x2000 | 0x800 | 0x200. This block runs when activation is false or the status
        // is not a success. If only hasActivation changed, the status block above did not run, and
        // this is where statusIsPending gets filled in.
        if ((dirtyFlags & 0x2a00L) != 0) {
            if (status != null) {
                // read status.isPending()
                statusIsPending = status.isPending();
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(statusIsPending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(statusIsPending) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsPending) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        // The description is visible when activation is true or the status is pending. For
        // example, activation false with a pending status gives VISIBLE, and activation false with
        // a failed status gives GONE. When activation is true the pending flag is not needed,
        // which is why it is only reread when activation is false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(hasActivation) || status.isPending()
                hasActivationStatusIsPending = ((androidDatabindingViewDataBindingSafeUnboxHasActivation) ? (true) : (statusIsPending));
                if((dirtyFlags & 0x7L) != 0) {
                    if(hasActivationStatusIsPending) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (safeUnbox(hasActivation) || status.isPending()) ? View.VISIBLE : View.GONE
                hasActivationStatusIsPendingViewVISIBLEViewGONE = ((hasActivationStatusIsPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The icon, title, description text and button label depend only on status, so they are
        // written only under status or full-invalidation bits.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, statusIsSuccessAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusIsSuccessStatusIsPendingMStatusAndroidStringMatTransactionPendingAndroidStringMatTransactionFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statusIsPendingMboundView3ResourcesStatusIsPendingMStatusAndroidStringMatPendingDescAndroidStringGoToRecents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDefault, androidTxtDefaultResourcesGetString);
        }
        // The description's visibility uses both inputs, so it is written when either input
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(hasActivationStatusIsPendingViewVISIBLEViewGONE);
        }
        // The divider and the recents button follow hasActivation alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setVisibility(hasActivationViewVISIBLEViewGONE);
            this.txtGoToRecents.setVisibility(hasActivationViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
