/*
 * Binds an amount row: the inflated layout supplies a RelativeLayout root and one TextView, and
 * the three settable values live in fields of the base class. setIsSelected and setDisplay each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the lock and pushes only the affected values into the views. The selection flag picks both
 * the root background and the text colour, while the display string goes straight into the text.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrizo.whitelabelng.R;

public class ItemAmountBindingImpl extends ItemAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 2 views into array slots 0 and 1. sIncludes and
        // sViewsWithIds are null, so there is no included layout and no view found only by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called from the constructor so that the first executeBindings pass applies every value,
        // not only those set afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It is part of both the 0x9 and the 0xC masks in
                // executeBindings, so a full invalidation refreshes the background, the colour and
                // the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 57: isSelected, 3: balance, 20: display
            if (57 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (3 == variableId) {
            setBalance((Float) variable);
        }
        else if (20 == variableId) {
            setDisplay((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 is tested through the 0x9 mask, so a selection change repaints the
            // background and the colour but leaves the text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setBalance(@Nullable Float Balance) {
        this.mBalance = Balance;
    }

    @Override
    public void setDisplay(@Nullable String Display) {
        this.mDisplay = Display;
        synchronized(this) {
            // Bit 0x4 is tested through the 0xC mask. For example, setDisplay("5") sets 0x4, the
            // test 0x4 & 0xC is non-zero, and 0x4 & 0x9 is zero, so only the text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            // The bits are copied and cleared together under the lock, so a setter called while
            // the views are being bound marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean IsSelected = mIsSelected;
        final String Display = mDisplay;

        boolean isSelectedGetValue1 = false;
        int isSelectedGetValueColorPrimaryColorWhiteColorTxtColorPrimaryColorWhiteColorTxtColorPrimary = 0;
        Drawable isSelectedGetValueDrawableRectGreenRoundedRectTransparent = null;

        // safeUnbox turns a null IsSelected into false, so an unset selection renders as
        // unselected: no background and txt_color_primary as the text colour.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read isSelected.getValue()
                    isSelectedGetValue1 = ViewDataBinding.safeUnbox(IsSelected);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isSelectedGetValue1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read isSelected.getValue() ? @color/white : @color/txt_color_primary
                    isSelectedGetValueColorPrimaryColorWhiteColorTxtColorPrimaryColorWhiteColorTxtColorPrimary = ((isSelectedGetValue1) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.txt_color_primary)));
                    // read isSelected.getValue() ? @drawable/rect_green_rounded : null
                    isSelectedGetValueDrawableRectGreenRoundedRectTransparent = ((isSelectedGetValue1) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rect_green_rounded)) : (null));
            }
        if ((dirtyFlags & 0x9L) != 0) {

            // In the unselected case the drawable is null, which removes any earlier rounded green
            // background from the root.
            ViewBindingAdapter.setBackground(this.mboundView0, isSelectedGetValueDrawableRectGreenRoundedRectTransparent);
            this.mboundView1.setTextColor(isSelectedGetValueColorPrimaryColorWhiteColorTxtColorPrimaryColorWhiteColorTxtColorPrimary);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, Display);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): balance
        flag 2 (0x4L): display
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
