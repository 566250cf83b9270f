/*
 * Fills a recent-call row from one RecentCall. The caller-ID text goes into the first TextView,
 * and the second TextView is handed, together with the whole object, to Utils.callDuration.
 * setRecentCall stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears mDirtyFlags under the lock, and when either bit 0x1 or the invalidate-all bit 0x2 is
 * set it reads the model and updates both text views. The three image views and the container are
 * looked up and exposed but receive no data here.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrizo.whitelabelng.R;

public class ItemContactRecentCallBindingImpl extends ItemContactRecentCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 3 to 5, after the root at 0 and
        // the bound text views at 1 and 2. That is why mapBindings is told to collect 6 views.
        sViewsWithIds.put(R.id.iconClock, 3);
        sViewsWithIds.put(R.id.numberTypeIcon, 4);
        sViewsWithIds.put(R.id.iconHourglass, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemContactRecentCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContactRecentCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // llRecent is bindings[0], the root, so its binding tag is cleared in the same way as the
        // tags of the bound text views.
        this.llRecent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all. Together with the setter's 0x1 it makes up the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
            // 79: recentCall
            if (79 == variableId) {
            // The cast throws ClassCastException if something other than a RecentCall is passed
            // for this id.
            setRecentCall((com.melrizo.recents.models.RecentCall) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentCall(@Nullable com.melrizo.recents.models.RecentCall RecentCall) {
        this.mRecentCall = RecentCall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // requestRebind schedules executeBindings rather than updating the views at once, so
        // several calls in a row lead to a single pass.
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
        final com.melrizo.recents.models.RecentCall RecentCall = mRecentCall;

        java.lang.String recentCallGetCorrespondingCLIRecentCallNameAndNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null RecentCall the caller-ID text stays null, and callDuration is still
                // called with the null model.
                if (RecentCall != null) {
                    // read recentCall.getCorrespondingCLI()
                    recentCallGetCorrespondingCLIRecentCallNameAndNumber = RecentCall.getCorrespondingCLI();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, recentCallGetCorrespondingCLIRecentCallNameAndNumber);
            // callDuration receives both the target view and the model, so what the duration view
            // shows is decided inside Utils.
            com.melrizo.whitelabelng.ui.utils.Utils.callDuration(this.mboundView2, RecentCall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): recentCall
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
