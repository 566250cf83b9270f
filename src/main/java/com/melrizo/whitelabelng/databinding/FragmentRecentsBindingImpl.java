/*
 * Binds four nullable Boolean variables to the recents screen's views: calls tab selected, calls
 * entries present, IMTU entries present, and edit mode. Each setter stores its value, sets one
 * dirty bit and schedules a rebind. executeBindings then takes and clears the bits under the
 * object's lock and recomputes only the outputs whose inputs changed. The selected tab decides
 * which entries flag counts, and that flag drives the edit button and the no-entries layout; edit
 * mode alone drives the edit label and the delete-all button. Nulls unbox to false, so an unset
 * tab flag styles the IMTU tab as selected.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrizo.whitelabelng.R;

public class FragmentRecentsBindingImpl extends FragmentRecentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by tag go to binding slots 6 to 11. Slots 0 to 5 hold
        // the views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_lbl_title, 6);
        sViewsWithIds.put(R.id.ll_tab_selector, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.rcv_recents_list, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_no_entries, 10);
        sViewsWithIds.put(R.id.img_no_entries, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;

    public FragmentRecentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must exceed the highest index, 11, used in sViewsWithIds and in the casts
        // below, or a slot lookup would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRecentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, and the views are passed in the superclass's
        // parameter order, so the slot numbers here follow that order rather than ascending index.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[8]
            , (SwipeRefreshLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 to 5 were found through their view tags; those tags are cleared here once
        // mapBindings has read them, then setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtCallsTab.setTag(null);
        this.txtDeleteAll.setTag(null);
        this.txtEdit.setTag(null);
        this.txtImtuTab.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit: every mask that executeBindings tests on incoming
            // bits (0x11, 0x17, 0x18) includes it. Assigning rather than OR-ing also replaces the
            // all-ones starting value of mDirtyFlags.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a change has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 10, 32, 36 and 47 are the same ids the matching setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable is
        // not part of this layout. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setCallsSelected((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setHasCallsEntries((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setHasMatsEntries((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setInEditMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallsSelected(@Nullable java.lang.Boolean CallsSelected) {
        // Every setter follows the same order: store the value, OR in its own bit (0x1 here) under
        // the same lock executeBindings uses to take the bits, notify the property, then request a
        // rebind. The bit is set before the request so the scheduled pass sees it.
        this.mCallsSelected = CallsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHasCallsEntries(@Nullable java.lang.Boolean HasCallsEntries) {
        // Bit 0x2 only affects the edit button and the no-entries layout, never the tab styling.
        this.mHasCallsEntries = HasCallsEntries;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setHasMatsEntries(@Nullable java.lang.Boolean HasMatsEntries) {
        // Bit 0x4; the value is only read while the IMTU tab is selected.
        this.mHasMatsEntries = HasMatsEntries;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setInEditMode(@Nullable java.lang.Boolean InEditMode) {
        // Bit 0x8; together with 0x10 it is the only bit that reaches the edit label and the
        // delete-all visibility.
        this.mInEditMode = InEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to observe, so only the setters and
        // invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter running during this pass
        // either lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean callsSelected = mCallsSelected;
        java.lang.Boolean hasCallsEntries = mHasCallsEntries;
        java.lang.Boolean hasMatsEntries = mHasMatsEntries;
        java.lang.Boolean inEditMode = mInEditMode;

        boolean callsSelectedValue = false;
        boolean callsSelectedNot = false;
        int callsTabTextColor = 0;
        Drawable callsTabBackground = null;
        int imtuTabTextColor = 0;
        Drawable imtuTabBackground = null;
        java.lang.String editText = null;
        int deleteAllVisibility = 0;
        boolean hasCallsEntriesValue = false;
        boolean hasCallsEntriesNot = false;
        boolean hasMatsEntriesValue = false;
        boolean hasMatsEntriesNot = false;
        boolean showNoEntries = true;
        int editVisibility = 0;
        int noEntriesVisibility = 0;

        // Mask 0x17 covers the tab bit, both entries bits and invalidate-all. safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x17L) != 0) {
            // read safeUnbox(callsSelected)
            callsSelectedValue = ViewDataBinding.safeUnbox(callsSelected);
            if ((dirtyFlags & 0x11L) != 0) {
                if (callsSelectedValue) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (callsSelectedValue) {
                    // 0x400000 and 0x100000000 are local markers meaning the calls tab is
                    // selected. The later 0x100400000 test reads hasCallsEntries only when one of
                    // them is set.
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x80000000L;
                }
            }
            // Tab styling is recomputed only for bit 0x1 or 0x10. The selected tab gets white text
            // on rounded_primary_color; the other gets txt_color_primary text on
            // rect_white_roundeder.
            if ((dirtyFlags & 0x11L) != 0) {
                // calls tab is highlighted when calls are selected
                callsTabTextColor = callsSelectedValue ? getColorFromResource(this.txtCallsTab, R.color.white) : getColorFromResource(this.txtCallsTab, R.color.txt_color_primary);
                callsTabBackground = callsSelectedValue ? AppCompatResources.getDrawable(this.txtCallsTab.getContext(), R.drawable.rounded_primary_color) : AppCompatResources.getDrawable(this.txtCallsTab.getContext(), R.drawable.rect_white_roundeder);

                // read !safeUnbox(callsSelected)
                callsSelectedNot = !callsSelectedValue;
                if (callsSelectedNot) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000000L;
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (callsSelectedNot) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (callsSelectedNot) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // IMTU tab is highlighted when calls are not selected
                imtuTabTextColor = getColorFromResource(this.txtImtuTab, callsSelectedNot ? R.color.white : R.color.txt_color_primary);
                imtuTabBackground = callsSelectedNot ? AppCompatResources.getDrawable(this.txtImtuTab.getContext(), R.drawable.rounded_primary_color) : AppCompatResources.getDrawable(this.txtImtuTab.getContext(), R.drawable.rect_white_roundeder);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(inEditMode)
            boolean inEditModeValue = ViewDataBinding.safeUnbox(inEditMode);
            // A null edit flag unboxes to false, giving the edit label and an INVISIBLE delete-all
            // button. INVISIBLE keeps the button's layout space, unlike the GONE used for the
            // other outputs.
            if (inEditModeValue) {
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x20000000L;
            }

            editText = inEditModeValue ? txtEdit.getResources().getString(R.string.done) : txtEdit.getResources().getString(R.string.edit);
            deleteAllVisibility = inEditModeValue ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x100400000L) != 0) {
            // read safeUnbox(hasCallsEntries)
            hasCallsEntriesValue = ViewDataBinding.safeUnbox(hasCallsEntries);
            if ((dirtyFlags & 0x400000L) != 0) {
                hasCallsEntriesNot = !hasCallsEntriesValue;
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // call entries only count while the calls tab is selected
            if (!callsSelectedValue) {
                hasCallsEntriesNot = false;
                hasCallsEntriesValue = false;
            }
            // Bit 0x200 marks hasCallsEntriesNot as false and bit 0x20 marks hasCallsEntriesValue
            // as false. Either bit lets the following blocks consider the IMTU entries flag.
            if (hasCallsEntriesNot) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (hasCallsEntriesValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            // Outside a tab or entries change, both calls-entry flags stay false; they are only
            // consumed inside later 0x17 blocks.
            hasCallsEntriesValue = false;
            hasCallsEntriesNot = false;
        }
        // batch finished
        if ((dirtyFlags & 0x220L) != 0) {
            // read !safeUnbox(callsSelected)
            callsSelectedNot = !callsSelectedValue;
            if ((dirtyFlags & 0x11L) != 0) {
                if (callsSelectedNot) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            // 0x4000 and 0x10000 mark the IMTU tab as selected alongside the matching calls-entry
            // bit. They gate the read of hasMatsEntries below.
            if ((dirtyFlags & 0x200L) != 0) {
                if (callsSelectedNot) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (callsSelectedNot) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14000L) != 0) {
            // read safeUnbox(hasMatsEntries)
            hasMatsEntriesValue = ViewDataBinding.safeUnbox(hasMatsEntries);
            if ((dirtyFlags & 0x4000L) != 0) {
                hasMatsEntriesNot = !hasMatsEntriesValue;
            }
        }
        // IMTU entries only count while the IMTU tab is selected
        if ((dirtyFlags & 0x200L) == 0 || !callsSelectedNot) {
            hasMatsEntriesNot = false;
        }
        if ((dirtyFlags & 0x20L) == 0 || !callsSelectedNot) {
            hasMatsEntriesValue = false;
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // Calls tab with entries: showEdit is true and showNoEntries takes the cleared
            // hasMatsEntriesNot, so it is false. Calls tab without entries: hasCallsEntriesNot
            // stays true, so showNoEntries keeps its initial true and showEdit is false. IMTU tab:
            // the calls flags are forced false, so showEdit follows hasMatsEntriesValue and
            // showNoEntries follows hasMatsEntriesNot.
            boolean showEdit = hasCallsEntriesValue ? true : hasMatsEntriesValue;
            if (!hasCallsEntriesNot) {
                showNoEntries = hasMatsEntriesNot;
            }
            if (showEdit) {
                dirtyFlags |= 0x10000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (showNoEntries) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // GONE releases the layout space of the hidden edit button and of the no-entries
            // layout.
            editVisibility = showEdit ? View.VISIBLE : View.GONE;
            noEntriesVisibility = showNoEntries ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(noEntriesVisibility);
            this.txtEdit.setVisibility(editVisibility);
        }
        // Tab colors and backgrounds are written only on a tab change or a full refresh, so
        // changing an entries flag does not restyle the tabs.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.txtCallsTab, callsTabBackground);
            this.txtCallsTab.setTextColor(callsTabTextColor);
            ViewBindingAdapter.setBackground(this.txtImtuTab, imtuTabBackground);
            this.txtImtuTab.setTextColor(imtuTabTextColor);
        }
        // Edit mode switches the delete-all visibility and swaps the txtEdit label between the
        // done and edit strings.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.txtDeleteAll.setVisibility(deleteAllVisibility);
            TextViewBindingAdapter.setText(this.txtEdit, editText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
