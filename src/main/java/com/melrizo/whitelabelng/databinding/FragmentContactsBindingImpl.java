/*
 * Switches the contacts screen between its contacts and keypad states from one Boolean.
 * imgContacts, imgKeypad and the title TextView are updated together in executeBindings.
 * setIsSelectedContacts stores the value, sets dirty bit 0x2 and requests a rebind, while
 * invalidateAll sets 0x4, and the single mask 0x6 covers both. setTitle only stores its value. The
 * displayed title comes from string resources chosen by the flag, not from mTitle.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the fragment holder is mapped by id, to slot 4. Slots 0 to 3 hold the tagged root,
     * contacts icon, title text and keypad icon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contacts_fragment_holder, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // imgContacts is slot 1 and imgKeypad is slot 3. The title TextView in slot 2 is kept
        // privately as mboundView2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.imgContacts.setTag(null);
        this.imgKeypad.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An id that matches neither setter returns false and changes nothing.
        if (109 == variableId) {
            setTitle((String) variable);
        }
        else if (58 == variableId) {
            setIsSelectedContacts((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // This setter sets no dirty bit and sends no notification, so a new title alone causes no
        // rebind.
        this.mTitle = Title;
    }
    @Override
    public void setIsSelectedContacts(@Nullable Boolean IsSelectedContacts) {
        this.mIsSelectedContacts = IsSelectedContacts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
        java.lang.Boolean isSelectedContacts = mIsSelectedContacts;
        // safeUnbox maps null to false, so a null flag shows the keypad state.
        boolean boolean_isSelectedContacts = (((dirtyFlags & 0x6L) != 0) ? ViewDataBinding.safeUnbox(isSelectedContacts) : false);
        java.lang.String selectedTabTitle = null;
        int contactsVisibility = 0;
        int keypadVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if(boolean_isSelectedContacts) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            if(boolean_isSelectedContacts) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // INVISIBLE, unlike GONE, keeps the hidden icon's space, so switching states does not
            // shift the layout.
            contactsVisibility = (boolean_isSelectedContacts) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // Example: true shows R.string.contacts, with imgKeypad VISIBLE and imgContacts
            // INVISIBLE. False or null shows R.string.keypad with the reverse visibilities.
            selectedTabTitle = this.mboundView2.getResources().getString(boolean_isSelectedContacts ? R.string.contacts : R.string.keypad);
            keypadVisibility = (boolean_isSelectedContacts) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // All three views change in the same block, so after a pass they never show a mixed state.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imgContacts.setVisibility(contactsVisibility);
            this.imgKeypad.setVisibility(keypadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selectedTabTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): isSelectedContacts
        flag 2 (0x4L): null
        flag 3 (0x8L): !isSelectedContacts
        flag 4 (0x10L): isSelectedContacts
        flag 5 (0x20L): !isSelectedContacts
        flag 6 (0x40L): isSelectedContacts
        flag 7 (0x80L): !isSelectedContacts
        flag 8 (0x100L): isSelectedContacts
    flag mapping end*/
}
