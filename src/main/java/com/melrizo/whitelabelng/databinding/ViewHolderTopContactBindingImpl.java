/*
 * Fills the top-contact row from a PhoneNumber and a wcFormat flag. The image gets the number's
 * flag URL, and the name text gets the name of number.getContact(false). The number text gets
 * melrizoPhoneNumberFormat() when wcFormat is true, and getRawNumber() otherwise. Setters set bit
 * 0x1 for the number and bit 0x2 for wcFormat, and invalidateAll sets 0x4. executeBindings copies
 * those bits under the instance lock and recomputes only the values that depend on the changed
 * ones.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderTopContactBindingImpl extends ViewHolderTopContactBinding  {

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
    private final TextView numberView;

    public ViewHolderTopContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root, 1 is the image, 2 is the name text and 3 is
        // the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderTopContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image and name views go to the base class as public fields; the root and the number
        // text are kept private here.
        super(bindingComponent, root, 0
            ,(ImageView) bindings[1]
            ,(TextView) bindings[2]
            );
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberView = (TextView) bindings[3];
        this.numberView.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and the masks 0x5 and 0x7 used in
                // executeBindings both include it.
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
        // Id 67 goes to the number and id 113 goes to wcFormat; any other id returns false.
        if (67 == variableId) {
            setNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (113 == variableId) {
            setWcFormat((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setWcFormat(@Nullable Boolean WcFormat) {
        this.mWcFormat = WcFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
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
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber number = mNumber;
        java.lang.Boolean wcFormat = mWcFormat;
        java.lang.String numberFlagUrl = null;
        java.lang.String numberContactZeroName = null;
        com.melrizo.whitelabelng.data.Contact numberContactZero = null;
        java.lang.String numberRawNumber = null;
        boolean safeUnboxWcFormat = false;
        java.lang.String NumberMelrizoPhoneNumberFormatNumber = null;

        // The flag URL and the contact name depend only on the number, so a change to wcFormat
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (number != null) {
                    // read number.getContact(false)
                    numberContactZero = number.getContact(false);
                    // read number.flagUrl()
                    numberFlagUrl = number.flagUrl();
                }


                // The contact can be null even when the number is not, and in that case the name
                // text is set to null.
                if (numberContactZero != null) {
                    // read number.getContact(false).name
                    numberContactZeroName = numberContactZero.getName();
                }
        }
        // The number text depends on both variables, so any bit in 0x7 triggers this block.
        if ((dirtyFlags & 0x7L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(wcFormat)
                safeUnboxWcFormat = androidx.databinding.ViewDataBinding.safeUnbox(wcFormat);
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxWcFormat) {
                        // 0x10 marks the formatted branch and 0x8 marks the raw branch, so only
                        // the getter that is needed gets called.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            if (number != null) {
                // read number.melrizoPhoneNumberFormat()
                NumberMelrizoPhoneNumberFormatNumber = number.melrizoPhoneNumberFormat();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            if (number != null) {
                // read number.getRawNumber()
                numberRawNumber = number.getRawNumber();
            }
        }

        // Example: with wcFormat true, 0x10 is set and only the formatted string is read, and it
        // then replaces numberRawNumber; with wcFormat false or null, the raw number is kept.
        if ((dirtyFlags & 0x7L) != 0) {
            if(safeUnboxWcFormat) {
                numberRawNumber = NumberMelrizoPhoneNumberFormatNumber;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the number is null, imageUrl receives a null URL and the name text is set to
            // null.
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, numberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, numberContactZeroName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, numberRawNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
