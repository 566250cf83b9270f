/*
 * Binds a category row by tracking changes in a three-bit mask: 0x1 for selection, 0x2 for the
 * name and 0x4 for a full refresh. Setters store values, mark bits and request a rebind.
 * executeBindings takes and clears the mask under the lock. On a selection change it swaps the
 * root background drawable and the text color, and on a name change it sets the text.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ViewHolderMatProductCategoryBindingImpl extends ViewHolderMatProductCategoryBinding  {

    /**
     * Null tells mapBindings that there are no included layouts and no extra views to collect by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Maps the layout's two marked views, the root at index 0 and the text at index 1, into the
     * array the private constructor reads.
     */
    public ViewHolderMatProductCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderMatProductCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clearing the tags drops the layout markers on both views. setRootTag then links the root
        // to this binding, and invalidateAll makes the first pass set everything.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so the next pass sets the background, color
                // and text together.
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
        // Only the ids routed to setIsSelected and setCategoryName are recognised. Any other id
        // returns false with state unchanged, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (57 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (11 == variableId) {
            setCategoryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks its bit, notifies the property id, then requests a rebind. Bits from
     * back-to-back calls accumulate until the next executeBindings.
     */
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setCategoryName(@Nullable String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask together under the lock keeps a bit set by a concurrent
        // setter for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String categoryName = mCategoryName;
        int isSelectedViewHolderMatProductCategoryInt0Mboundview1ColorWhiteViewHolderMatProductCategoryInt0Mboundview1ColorTxtColorPrimary = 0;
        android.graphics.drawable.Drawable isSelectedMboundView0AndroidDrawableRoundedPrimaryColorMboundView0AndroidDrawableRectWhiteRounded = null;

        // Example: setIsSelected(null) alone sets 0x1, and 0x1 & 0x5 is nonzero. Null reads as
        // false, giving rect_white_rounded and txt_color_primary, while the 0x6 text block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isSelected, null counts as false
                boolean isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);

                // read (isSelected) ? (@color/white) : (@color/txt_color_primary)
                isSelectedViewHolderMatProductCategoryInt0Mboundview1ColorWhiteViewHolderMatProductCategoryInt0Mboundview1ColorTxtColorPrimary = ((isSelectedUnboxed) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.txt_color_primary)));
                // read (isSelected) ? (@drawable/rounded_primary_color) : (@drawable/rect_white_rounded)
                isSelectedMboundView0AndroidDrawableRoundedPrimaryColorMboundView0AndroidDrawableRectWhiteRounded = ((isSelectedUnboxed) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_primary_color)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rect_white_rounded)));
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSelectedUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Uses the same 0x5 mask as the computing block, so the drawable and color applied here
        // are always the ones computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, isSelectedMboundView0AndroidDrawableRoundedPrimaryColorMboundView0AndroidDrawableRectWhiteRounded);
            this.mboundView1.setTextColor(isSelectedViewHolderMatProductCategoryInt0Mboundview1ColorWhiteViewHolderMatProductCategoryInt0Mboundview1ColorTxtColorPrimary);
        }
        // Runs on a name change or a full refresh. A null categoryName clears the text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
