/*
 * Drives a five-tab bottom bar from one nullable Integer. setSelectedTabIndex stores the index,
 * marks it dirty and asks for a rebind. executeBindings later compares the index with 0 to 4 and
 * picks, for each tab, a selected or plain icon, a text color and a "bold" or "normal" typeface.
 * The constructor hands the views with ids to the parent and keeps the ten icon and label views
 * privately. It then calls invalidateAll so the first pass paints every tab. mDirtyFlags is shared
 * between the setters and the binding pass, and is only read or written under the instance lock.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ActivityNavBindingImpl extends ActivityNavBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root and slots 1
        // to 10 hold the untagged icon and label views, so these views take slots 11 to 17 and
        // mapBindings is asked for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.tab_view, 12);
        sViewsWithIds.put(R.id.ll_home, 13);
        sViewsWithIds.put(R.id.ll_contacts, 14);
        sViewsWithIds.put(R.id.ll_send, 15);
        sViewsWithIds.put(R.id.ll_recents, 16);
        sViewsWithIds.put(R.id.ll_profile, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 10 alternate icon then label for each tab: 1 and 2 home, 3 and 4 contacts, 5 and
     * 6 send, 7 and 8 recents, 9 and 10 profile, as executeBindings writes them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ActivityNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill an 18-slot array, then delegates to the private
        // constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, so reordering these
        // casts swaps which layout each parent field holds. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first pass, so the tabs are painted even if no index is ever set; in that
        // case home shows as selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh. It replaces any pending bits instead of adding to
                // them, and executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to zero, and again
            // after a setter marks bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tab-index id is accepted; any other id returns false and leaves the binding
        // untouched. The value is cast to Integer, so a non-Integer object throws
        // ClassCastException.
        if (96 == variableId) {
            setSelectedTabIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTabIndex(@Nullable Integer SelectedTabIndex) {
        // The field is written before the lock is taken; only the flag update is guarded.
        this.mSelectedTabIndex = SelectedTabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules
        // executeBindings. Several calls before the pass runs only OR the same bit, so the tabs
        // are repainted with the latest value.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setter running during this pass then sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every tab in this pass is judged by the same value.
        java.lang.Integer selectedTabIndex = mSelectedTabIndex;
        int selectedTab = 0;
        java.lang.String recentsTypeface = null;
        boolean selectedTabSend = false;
        android.graphics.drawable.Drawable sendIcon = null;
        android.graphics.drawable.Drawable recentsIcon = null;
        boolean selectedTabContacts = false;
        boolean selectedTabProfile = false;
        int recentsTextColor = 0;
        boolean selectedTabHome = false;
        android.graphics.drawable.Drawable contactsIcon = null;
        android.graphics.drawable.Drawable profileIcon = null;
        int homeTextColor = 0;
        android.graphics.drawable.Drawable homeIcon = null;
        java.lang.String sendTypeface = null;
        int contactsTextColor = 0;
        java.lang.String profileTypeface = null;
        java.lang.String homeTypeface = null;
        int profileTextColor = 0;
        boolean selectedTabRecents = false;
        int sendTextColor = 0;
        java.lang.String contactsTypeface = null;


        // Bit 0x1 (index set) and bit 0x2 (invalidateAll) both lead into the same recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null index is skipped, so selectedTab stays 0 and the home tab is shown as
                // selected.
                if (selectedTabIndex != null) {
                    selectedTab = androidx.databinding.ViewDataBinding.safeUnbox(selectedTabIndex);
                }

                    // read selectedTab == 2
                    selectedTabRecents = (selectedTab) == (2);
                    // read selectedTab == 1
                    selectedTabContacts = (selectedTab) == (1);
                    // read selectedTab == 4
                    selectedTabProfile = (selectedTab) == (4);
                    // read selectedTab == 0
                    selectedTabHome = (selectedTab) == (0);
                    // read selectedTab == 3
                    selectedTabSend = (selectedTab) == (3);
            // A tab is selected only on an exact match. For example, index 3 sets only
            // selectedTabSend, while an index outside 0 to 4, such as 7, leaves all five false and
            // every tab plain.
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabRecents) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabContacts) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabProfile) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabHome) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabSend) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // the selected tab gets the highlighted icon, the primary text color and a bold typeface
                recentsTypeface = ((selectedTabRecents) ? ("bold") : ("normal"));
                // Worked example for index 2: recents gets bar_icn_recents_s, txt_color_primary
                // and "bold", while the other four tabs get their plain drawable, txt_color_navbar
                // and "normal". Each drawable is loaded with the context of the image view that
                // will show it.
                recentsIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), selectedTabRecents ? R.drawable.bar_icn_recents_s : R.drawable.bar_icn_recents);
                // Each color is resolved through the label view that will display it.
                recentsTextColor = selectedTabRecents ? getColorFromResource(mboundView8, R.color.txt_color_primary) : getColorFromResource(mboundView8, R.color.txt_color_navbar);
                contactsTypeface = selectedTabContacts ? "bold" : "normal";
                contactsIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), selectedTabContacts ? R.drawable.bar_icn_contacts_s : R.drawable.bar_icn_contacts);
                contactsTextColor = selectedTabContacts ? getColorFromResource(mboundView4, R.color.txt_color_primary) : getColorFromResource(mboundView4, R.color.txt_color_navbar);
                profileTypeface = selectedTabProfile ? "bold" : "normal";
                profileIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), selectedTabProfile ? R.drawable.bar_icn_profile_s : R.drawable.bar_icn_profile);
                profileTextColor = selectedTabProfile ? getColorFromResource(mboundView10, R.color.txt_color_primary) : getColorFromResource(mboundView10, R.color.txt_color_navbar);
                homeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), selectedTabHome ? R.drawable.bar_icn_home_s : R.drawable.bar_icn_home);
                homeTypeface = selectedTabHome ? "bold" : "normal";
                homeTextColor = selectedTabHome ? getColorFromResource(mboundView2, R.color.txt_color_primary) : getColorFromResource(mboundView2, R.color.txt_color_navbar);
                sendTextColor = selectedTabSend ? getColorFromResource(mboundView6, R.color.txt_color_primary) : getColorFromResource(mboundView6, R.color.txt_color_navbar);
                sendTypeface = ((selectedTabSend) ? ("bold") : ("normal"));
                sendIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), selectedTabSend ? R.drawable.bar_icn_send_s : R.drawable.bar_icn_send);
        }
        // Views are touched only when a bit in 0x3 was set; a pass with neither bit changes no
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each tab's icon goes to its odd-numbered view, and its color and typeface go to the
            // even-numbered view after it; profile spans slots 9 and 10.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, homeIcon);
            this.mboundView10.setTextColor(profileTextColor);
             // Utils.setTypeface receives only "bold" or "normal" from this method.
             com.melrizo.whitelabelng.ui.utils.Utils.setTypeface(this.mboundView10, profileTypeface);
            this.mboundView2.setTextColor(homeTextColor);
             com.melrizo.whitelabelng.ui.utils.Utils.setTypeface(this.mboundView2, homeTypeface);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, contactsIcon);
            this.mboundView4.setTextColor(contactsTextColor);
             com.melrizo.whitelabelng.ui.utils.Utils.setTypeface(this.mboundView4, contactsTypeface);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, sendIcon);
            this.mboundView6.setTextColor(sendTextColor);
            com.melrizo.whitelabelng.ui.utils.Utils.setTypeface(this.mboundView6, sendTypeface);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, recentsIcon);
            this.mboundView8.setTextColor(recentsTextColor);
            com.melrizo.whitelabelng.ui.utils.Utils.setTypeface(this.mboundView8, recentsTypeface);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, profileIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
