/*
 * Keeps one contact row's views in step with five values: the contact, a display number, a keypad
 * flag, a type and a hide-call-icon flag. The constructor maps six views, clears their tags and
 * marks everything dirty. Each setter stores its value, sets one bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, derives the name and visibility values
 * only for the bits that are set, then writes them to the views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderContactBindingImpl extends ViewHolderContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all six slots are filled from views that carry a binding, and the
        // constructor clears the tag of each one.
        sViewsWithIds = null;
    }
    /**
     * Starts as -1 with every bit set, so the binding reports pending work until invalidateAll
     * narrows it to the full-rebind bit 0x20. Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    public ViewHolderContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHolderContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1 and 2 go to btnContactAction, imgContact and txtName in the superclass's
        // parameter order. A local field count of 0 means onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnContactAction.setTag(null);
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids match those each setter sends to notifyPropertyChanged. An unknown id returns false,
        // and a value of the wrong type fails at the cast.
        if (13 == variableId) {
            setContact((com.melrizo.whitelabelng.data.Contact) variable);
        }
        else if (21 == variableId) {
            setDisplayNumber((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setFromKeypad((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setHideCallIcon((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.melrizo.whitelabelng.data.Contact Contact) {
        // Stores the value first and then sets the bit, so the pass that sees 0x1 reads this
        // contact. Calling setContact and then setType before the pass leaves 0x9, and one pass
        // refreshes both.
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setDisplayNumber(@Nullable java.lang.String DisplayNumber) {
        this.mDisplayNumber = DisplayNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFromKeypad(@Nullable java.lang.Boolean FromKeypad) {
        this.mFromKeypad = FromKeypad;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setHideCallIcon(@Nullable java.lang.Boolean HideCallIcon) {
        this.mHideCallIcon = HideCallIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; setters that run afterwards set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.Contact contact = mContact;
        java.lang.String displayNumber = mDisplayNumber;
        java.lang.Boolean fromKeypad = mFromKeypad;
        java.lang.Integer type = mType;
        java.lang.String contactGetName = null;
        boolean fromKeypadDataBindingSafeUnboxFromKeypad1024v2048 = false;
        boolean typeDataBindingSafeUnboxType1128 = false;
        java.lang.Boolean hideCallIcon = mHideCallIcon;
        int hideCallIconInt4Int0 = 0;
        int fromKeypadInt0Int8 = 0;
        int typeInt4Int0 = 0;
        boolean hideCallIconDataBindingSafeUnboxHideCallIcon512256 = false;

        // bits 0x1..0x10 mark one changed variable each, 0x20 a full rebind
        if ((dirtyFlags & 0x21L) != 0) {
            // A null contact leaves the name null, and txtName is still given that null below.
            if (contact != null) {
                contactGetName = contact.getName();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            fromKeypadDataBindingSafeUnboxFromKeypad1024v2048 = ViewDataBinding.safeUnbox(fromKeypad);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= fromKeypadDataBindingSafeUnboxFromKeypad1024v2048 ? 0x800L : 0x400L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the number line shows only when fromKeypad
            // is true; null counts as false.
            fromKeypadInt0Int8 = fromKeypadDataBindingSafeUnboxFromKeypad1024v2048 ? 0 : 8;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            typeDataBindingSafeUnboxType1128 = ViewDataBinding.safeUnbox(type) == 1;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= typeDataBindingSafeUnboxType1128 ? 0x80L : 0x40L;
            }
            // Only a type of exactly 1 gives 4, View.INVISIBLE. Any other value, or null, which
            // safeUnbox turns into 0, keeps mboundView5 visible. INVISIBLE keeps the view's space,
            // unlike GONE.
            typeInt4Int0 = typeDataBindingSafeUnboxType1128 ? 4 : 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            hideCallIconDataBindingSafeUnboxHideCallIcon512256 = ViewDataBinding.safeUnbox(hideCallIcon);
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= hideCallIconDataBindingSafeUnboxHideCallIcon512256 ? 0x200L : 0x100L;
            }
            // true hides btnContactAction with 4 but keeps its space in the row; false or null
            // shows it.
            hideCallIconInt4Int0 = hideCallIconDataBindingSafeUnboxHideCallIcon512256 ? 4 : 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // Image and name share the contact bit, so they always change together, and
                // contactImage receives the contact even when it is null.
                com.melrizo.whitelabelng.ui.utils.Utils.contactImage(this.imgContact, contact);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, contactGetName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The text and visibility of mboundView3 have separate bits: setDisplayNumber changes
            // the text without reapplying visibility, and setFromKeypad does the reverse.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, displayNumber);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView3.setVisibility(fromKeypadInt0Int8);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView5.setVisibility(typeInt4Int0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnContactAction.setVisibility(hideCallIconInt4Int0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }
}
