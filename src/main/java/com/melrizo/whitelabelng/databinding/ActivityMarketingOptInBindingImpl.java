/*
 * Binds one nullable message string to the marketing opt-in layout. When the message is null, the
 * container at slot 1 is hidden; otherwise it is shown and the text view at slot 2 displays the
 * message. setMessage and invalidateAll only set bits in a dirty mask and request a rebind.
 * executeBindings later takes that mask under the lock and updates views only when bit 0x1 or 0x2
 * is set. Views found by id go to the superclass, and the three tag-located views are kept here.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrizo.whitelabelng.R;

public class ActivityMarketingOptInBindingImpl extends ActivityMarketingOptInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array that mapBindings fills: slots 3 to 10 are
        // views located by id, while slots 0 to 2 are the tag-located bound views taken below.
        sViewsWithIds.put(R.id.ll_decor_pages, 3);
        sViewsWithIds.put(R.id.img_icn_marketing, 4);
        sViewsWithIds.put(R.id.txt_lbl_title, 5);
        sViewsWithIds.put(R.id.txt_lbl_desc, 6);
        sViewsWithIds.put(R.id.ll_email, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.btn_no_thanks, 9);
        sViewsWithIds.put(R.id.btn_yes_please, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // state
    private long mDirtyFlags = -1L;

    public ActivityMarketingOptInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, one slot for each index 0 through 10 used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingOptInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that was only needed to locate this view during
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs with a null message, which starts the
        // container hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and lies inside the 0x3 mask executeBindings
                // checks, so every view update runs; plain assignment is enough because this bit
                // covers any others.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the id this binding pairs with message, the same id setMessage passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (63 == variableId) {
            setMessage((java.lang.String) variable);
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
            // Bit 0x1 records a message change; the lock keeps this from racing with
            // executeBindings reading and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter called during this pass sets
            // fresh bits and gets a later pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.mMessage;
        boolean messageNull = false;
        int mboundView1Visibility = 0;

        // Example: after setMessage("Hi") the mask is 0x1, and 0x1 & 0x3 is nonzero; message is
        // non-null, so the container becomes VISIBLE and the text is "Hi". With null, the
        // container becomes GONE and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read message == null
                messageNull = (message) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read message == null ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((messageNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, message);
        }
    }

}
