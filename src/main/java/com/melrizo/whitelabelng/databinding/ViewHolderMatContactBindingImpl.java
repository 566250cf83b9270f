/*
 * Concrete binding for the contact row. It maps seven views from the inflated layout and records
 * which bound values changed in a bit mask. On rebind it pushes the contact's name and picture,
 * sets the arrow icon and number-list visibility from expanded, and sets two marker views'
 * visibility from type, one of which also depends on expanded. Setters mark bits and request a
 * rebind. executeBindings later takes and clears the mask under the lock, recomputes only the
 * groups whose bits are set, then writes the matching views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ViewHolderMatContactBindingImpl extends ViewHolderMatContactBinding {

    /**
     * Both are null, so mapBindings finds every bound view by its binding tag rather than through
     * included layouts or an id table.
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
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * The 7 is the number of view slots mapBindings fills. Slots 1, 2 and 5 go to the public
     * fields; 0, 3, 4 and 6 go to the private ones.
     */
    public ViewHolderMatContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHolderMatContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each binding tag is cleared once its view is mapped, so the views carry no leftover
        // tags. setRootTag then links the root view back to this binding.
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rvNumbersForContact.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings writes every view even before any
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask tested in executeBindings (0x11, 0x12,
                // 0x18, 0x1a) includes it, so all four view groups are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked bits that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not bind, and nothing changes. A value of the
        // wrong type for a matching id fails on the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setContact((com.melrizo.whitelabelng.data.Contact) variable);
        }
        else if (25 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setDisplayNumber((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies listeners of the same id, then requests a rebind. Only the name and
     * picture group tests this bit, through mask 0x11.
     */
    @Override
    public void setContact(@Nullable com.melrizo.whitelabelng.data.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setDisplayNumber(@Nullable java.lang.String DisplayNumber) {
        this.mDisplayNumber = DisplayNumber;
    }
    /**
     * Sets 0x8. Type feeds both the mboundView4 group (mask 0x18) and the mboundView6 group (mask
     * 0x1a).
     */
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * The constructor registers zero local fields, so no observed field can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // re-marks its bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of values.
        com.melrizo.whitelabelng.data.Contact contact = mContact;
        java.lang.Boolean expanded = mExpanded;
        java.lang.Integer type = mType;
        boolean expandedValue = false;
        java.lang.String contactName = null;
        int typeValue = 0;
        android.graphics.drawable.Drawable arrowDrawable = null;
        boolean typeNotOne = false;
        int numbersVisibility = 0;
        int mboundView4Visibility = 0;
        int mboundView6Visibility = 0;

        // 0x11 is contact or full rebind. A null contact leaves contactName null, which is then
        // passed to the name view.
        if ((dirtyFlags & 0x11L) != 0) {
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                }
        }
        // safeUnbox turns a null expanded into false, so an unset value shows the not-expanded
        // arrow and sets the number list to GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                // read expanded
                expandedValue = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
                if (expandedValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            // read expanded ? @drawable/icn_arrow_expanded : @drawable/icn_arrow_not_expanded
            arrowDrawable = expandedValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icn_arrow_expanded) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icn_arrow_not_expanded);
            // read expanded ? View.VISIBLE : View.GONE
            numbersVisibility = expandedValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x1a covers expanded, type and full rebind, because mboundView6 depends on both values.
        // A null type unboxes to 0.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read type
                typeValue = androidx.databinding.ViewDataBinding.safeUnbox(type);
                // Only a type change or full rebind (0x18) recomputes mboundView4. Type 1 makes it
                // INVISIBLE, which keeps its space; any other value, including a null type read as
                // 0, makes it VISIBLE.
                if ((dirtyFlags & 0x18L) != 0) {
                        boolean typeOne = typeValue == 1;
                        if (typeOne) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                        // read type == 1 ? View.INVISIBLE : View.VISIBLE
                        mboundView4Visibility = typeOne ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                }
                // Bit 0x1000 records that expanded must be read below. When type is 1, the later
                // AND is false whatever expanded holds.
                typeNotOne = typeValue != 1;
                if (typeNotOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // Needed when only type changed, since the 0x12 block was skipped and expandedValue would
        // otherwise stay false. Example: dirty 0x8, type 2 and expanded true give typeNotOne true,
        // which sets 0x1000; expanded is re-read as true, so mboundView6 becomes VISIBLE.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read expanded
                expandedValue = androidx.databinding.ViewDataBinding.safeUnbox(expanded);

                if ((dirtyFlags & 0x12L) != 0) {
                        if (expandedValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // read type != 1 && expanded
                boolean showMboundView6 = typeNotOne && expandedValue;
                if (showMboundView6) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Uses INVISIBLE rather than GONE, so the layout keeps mboundView6's space while
                // it is hidden.
                mboundView6Visibility = showMboundView6 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Apply phase: each group writes only when its mask matched, so views whose inputs did not
        // change are left alone. Utils.contactImage receives the contact even when it is null.
        if ((dirtyFlags & 0x11L) != 0) {
            com.melrizo.whitelabelng.ui.utils.Utils.contactImage(this.imgContact, contact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, contactName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, arrowDrawable);
            this.rvNumbersForContact.setVisibility(numbersVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: contact
        0x2L: expanded
        0x8L: type
        0x10L: full rebind
        higher bits: branches taken while binding
    flag mapping end*/
}
