/*
 * Shows a payment outcome in a dialog: an icon, a title and a button label chosen by the success
 * flag, and a description taken from the message or, when that is null, from a success or failure
 * text. setMessage sets bit 0x1, setSuccess sets 0x2 and invalidateAll sets 0x4. Each setter
 * requests a rebind. executeBindings clears the flags under the lock, then recomputes and writes
 * only what the dirty bits call for.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogPaymentResultBindingImpl extends DialogPaymentResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-only views take slots 5 and 6 so the private constructor can pass them by
        // index.
        sViewsWithIds.put(R.id.view_click, 5);
        sViewsWithIds.put(R.id.ll_menu, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogPaymentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root, the icon, the title, the two expression text views, and the
        // two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing the layout tags used to locate the views leaves each view's tag free.
        this.txtDefault.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the masks 0x6 and 0x7, so after this both the success-driven
                // views and the description are rewritten.
                mDirtyFlags = 0x4L;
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
        // 63 and 106 match the ids the two setters notify. Any other id returns false.
        if (63 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setSuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setSuccess(@Nullable java.lang.Boolean Success) {
        this.mSuccess = Success;
        synchronized(this) {
            // ORing keeps any pending message or full-invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (count 0), so field changes never trigger rebinding
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock so setters running during the pass
            // mark the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.Boolean success = mSuccess;
        android.graphics.drawable.Drawable successAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped = null;
        boolean messageNull = false;
        java.lang.String messageNullTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionSuccessDescTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionFailedDesc = null;
        java.lang.String androidTxtDefaultResourcesGetStringTxtDefaultResourcesGetString = null;
        boolean successIt = false;
        java.lang.String mboundView2ResourcesGetStringAndroidStringPaymentTransactionSuccessAndroidStringPaymentTransactionFailed = null;

        // Any bit recomputes messageNull. Bit 0x100 then marks that the fallback description must
        // be built in the block below.
        if ((dirtyFlags & 0x7L) != 0) {


                // read message == null
                messageNull = (message) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This block runs on a success change or full invalidation. safeUnbox turns a null success
        // into false, so null shows the icn_payment_f icon, the failed title and the ok label;
        // true shows icn_payment_s, the success title and done.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read safeUnbox(success)
                    successIt = androidx.databinding.ViewDataBinding.safeUnbox(success);
                if((dirtyFlags & 0x6L) != 0) {
                    if(successIt) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(successIt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read safeUnbox(success) ? (mboundView2.getResources().getString(R.string.payment_transaction_success)) : (mboundView2.getResources().getString(R.string.payment_transaction_failed))
                mboundView2ResourcesGetStringAndroidStringPaymentTransactionSuccessAndroidStringPaymentTransactionFailed = ((successIt) ? (mboundView2.getResources().getString(R.string.payment_transaction_success)) : (mboundView2.getResources().getString(R.string.payment_transaction_failed)));
                // read safeUnbox(success) ? (txtDefault.getResources().getString(R.string.done)) : (txtDefault.getResources().getString(R.string.ok))
                androidTxtDefaultResourcesGetStringTxtDefaultResourcesGetString = ((successIt) ? (txtDefault.getResources().getString(R.string.done)) : (txtDefault.getResources().getString(R.string.ok)));
                // read safeUnbox(success) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_s) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_f)
                successAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped = ((successIt) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_s)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icn_payment_f)));
        }
        // When only the message changed and it is null, the success block above was skipped, so
        // success is unboxed again here to choose the fallback. For example, a null message with
        // success true yields payment_transaction_success_desc.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read safeUnbox(success)
                    successIt = androidx.databinding.ViewDataBinding.safeUnbox(success);
                if((dirtyFlags & 0x6L) != 0) {
                    if(successIt) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(successIt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read safeUnbox(success) ? R.string.payment_transaction_success_desc : R.string.payment_transaction_failed_desc
                messageNullTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionSuccessDescTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionFailedDesc = ((successIt) ? (txtDescription.getResources().getString(R.string.payment_transaction_success_desc)) : (txtDescription.getResources().getString(R.string.payment_transaction_failed_desc)));
        }
        // A non-null message is shown unchanged whatever the success flag.
        if ((dirtyFlags & 0x7L) != 0) {

                // a missing message falls back to the default description
                if (messageNull) {
                    message = messageNullTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionSuccessDescTxtDescriptionResourcesGetStringAndroidStringPaymentTransactionFailedDesc;
                }
        }
        // Under mask 0x6, a message-only change leaves the icon, title and button label as they
        // were.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, successAppCompatResourcesGetDrawableMboundView1ContextAndroidDrawableIcnPaymentSRhsDrawableWrapped);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2ResourcesGetStringAndroidStringPaymentTransactionSuccessAndroidStringPaymentTransactionFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDefault, androidTxtDefaultResourcesGetStringTxtDefaultResourcesGetString);
        }
        // The description depends on both inputs, so it is rewritten when either changes.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
