/*
 * Concrete binding for one number row. It maps three views: the root layout, a flag image and the
 * number text. Whenever the number or a full rebind is marked, it loads the number's flag URL into
 * the image through Utils.imageUrl and puts its raw number into the text. setNumber marks bit 0x1
 * and requests a rebind. executeBindings consumes the mask under the lock and writes both views
 * together, since they share the 0x3 mask.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderMatContactNumberBindingImpl extends ViewHolderMatContactNumberBinding {

    /**
     * Both are null, so all three views are located by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewHolderMatContactNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, 1 the image and 2 the text. Each tag is cleared once its
     * view is mapped, and setRootTag then links the root back to this binding.
     */
    private ViewHolderMatContactNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It is part of the 0x3 mask, so the first pass writes
                // both views before any number is set.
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
        // Any other id returns false and leaves the binding unchanged. A wrong value type for this
        // id fails on the cast.
        if (67 == variableId) {
            setNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber Number) {
        this.mNumber = Number;
        synchronized(this) {
            // The bit is set before the notification and the rebind request, so the scheduled pass
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and cleared under the lock, so a setNumber call during the pass
            // re-marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber number = mNumber;
        java.lang.String numberFlagUrl = null;
        java.lang.String numberRawNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null number leaves both values null. Utils.imageUrl then receives null and the
                // text view is given null.
                if (number != null) {
                    // read number.getRawNumber()
                    numberRawNumber = number.getRawNumber();
                    // read number.flagUrl()
                    numberFlagUrl = number.flagUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.mboundView1, numberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, numberRawNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: number
        0x2L: full rebind
    flag mapping end*/
}
