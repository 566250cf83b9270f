/*
 * Binds the contacts-list layout to two Boolean variables, each of which drives the visibility of
 * one LinearLayout. A setter stores its value, ORs a dirty bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then changes
 * only the views whose inputs changed. Bit 0x1 tracks hasContactsPermission, bit 0x2 tracks
 * hasTop5, and bit 0x4 is the full-refresh bit that invalidateAll sets.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.whitelabelng.R;

public class FragmentContactsListBindingImpl extends com.melrizo.whitelabelng.databinding.FragmentContactsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array: slots 3 to 7 come from ids. Slots 0
        // to 2 hold the root and the two bound LinearLayouts, as the constructor's casts show.
        sViewsWithIds.put(R.id.sb_contacts, 3);
        sViewsWithIds.put(R.id.rel_top, 4);
        sViewsWithIds.put(R.id.rcv_top_5, 5);
        sViewsWithIds.put(R.id.rv_contacts, 6);
        sViewsWithIds.put(R.id.txt_settings, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContactsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array (slots 0 to 7). It must cover the highest slot
        // index used in sViewsWithIds and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContactsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melrizo.whitelabelng.ui.utils.SearchBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that marked this view as bound once it has been placed in its slot, so
        // the tag is not read again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.relContainer.setTag(null);
        setRootTag(root);
        // Queues the first full bind so that both visibilities are applied before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x4 hits both masks 0x5 and 0x6, so the next
                // executeBindings recomputes both views.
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
        // 33 and 41 are the same ids that the setters pass to notifyPropertyChanged. Any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setHasContactsPermission((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setHasTop5((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContactsPermission(@Nullable java.lang.Boolean HasContactsPermission) {
        this.mHasContactsPermission = HasContactsPermission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 33 before the rebind is queued; the view update itself
        // waits for executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setHasTop5(@Nullable java.lang.Boolean HasTop5) {
        this.mHasTop5 = HasTop5;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step, so a setter called during this bind
        // marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasContactsPermission = mHasContactsPermission;
        java.lang.Boolean hasTop5 = mHasTop5;
        int hasContactsPermissionViewGONE = 0;
        int hasTop5ViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read hasContactsPermission
            boolean hasContactsPermission_ = androidx.databinding.ViewDataBinding.safeUnbox(hasContactsPermission);
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasContactsPermission_) {
                        // Records which branch was taken in bits 0x10 and 0x8; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !hasContactsPermission ? View.VISIBLE : View.GONE
            hasContactsPermissionViewGONE = ((hasContactsPermission_) ? (8) : (0));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read hasTop5
            boolean hasTop5_ = androidx.databinding.ViewDataBinding.safeUnbox(hasTop5);
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasTop5_) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read !hasTop5 ? View.VISIBLE : View.GONE
            hasTop5ViewGONE = ((hasTop5_) ? (8) : (0));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 follows hasTop5 only, and mboundView2 follows hasContactsPermission
            // only; each changes only when its own bit or 0x4 is set.
            this.mboundView1.setVisibility(hasTop5ViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(hasContactsPermissionViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0), so there is never a change to
        // react to.
        return false;
    }
}
