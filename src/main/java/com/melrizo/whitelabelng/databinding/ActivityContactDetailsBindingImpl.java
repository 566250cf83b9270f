/*
 * Binds the contact details screen's views to eight nullable inputs: the selected tab, the
 * contact, the call and mats history flags, the invite and mats panel flags, the history expansion
 * and a history click handler. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * only the values whose input bits or the 0x100 full refresh bit are set, and writes them to the
 * views. Clicks on the history header reach _internalCallbackOnClick through historyClickCallback,
 * which forwards them to the history toggle set at that moment.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.whitelabelng.R;

public class ActivityContactDetailsBindingImpl extends ActivityContactDetailsBinding implements com.melrizo.whitelabelng.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings is given no included layouts to resolve; it is passed to mapBindings
     * together with sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slots 14 to 22 in the bindings array. Slots 0 to 13 are the views
     * cleared with setTag(null) in the constructor, which makes 23 slots in all, as passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 14);
        sViewsWithIds.put(R.id.edit_text, 15);
        sViewsWithIds.put(R.id.ll_mat_mgm_view, 16);
        sViewsWithIds.put(R.id.btn_send_air_time, 17);
        sViewsWithIds.put(R.id.btn_invite_friends, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.rcv_numbers, 20);
        sViewsWithIds.put(R.id.ll_tab_selector, 21);
        sViewsWithIds.put(R.id.no_history_icon, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Private view references held only by this class, filled from fixed slots of the bindings
     * array in the constructor and written only by executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout callsHistoryContainer;
    @NonNull
    private final android.widget.LinearLayout matsContainer;
    @NonNull
    private final android.widget.TextView historyTitle;
    @NonNull
    private final android.widget.ImageView historyExpandIcon;
    @NonNull
    private final android.widget.ImageView historyCollapsedIcon;
    @NonNull
    private final android.widget.LinearLayout historyContent;
    // listener field
    @Nullable
    private final android.view.View.OnClickListener historyClickCallback;
    /**
     * Bitmask of the inputs changed since the last executeBindings. Bits 0x1 to 0x80 belong to the
     * eight setters, and 0x100 forces every view section to refresh. It starts as -1L, which is
     * every bit, and is read and cleared only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 23-slot array with the views it finds, and the private
     * constructor then unpacks that array.
     */
    public ActivityContactDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which fits
        // onFieldChange ignoring all events. Each slot is cast to the type the base constructor
        // takes at that position, so a slot holding another view type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views through their tags, so clearing the tags after mapping
        // leaves each view's tag free for other use.
        this.imgContact.setTag(null);
        this.llMgmInviteFriends.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callsHistoryContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.callsHistoryContainer.setTag(null);
        this.matsContainer = (android.widget.LinearLayout) bindings[3];
        this.matsContainer.setTag(null);
        this.historyTitle = (android.widget.TextView) bindings[6];
        this.historyTitle.setTag(null);
        this.historyExpandIcon = (android.widget.ImageView) bindings[7];
        this.historyExpandIcon.setTag(null);
        this.historyCollapsedIcon = (android.widget.ImageView) bindings[8];
        this.historyCollapsedIcon.setTag(null);
        this.historyContent = (android.widget.LinearLayout) bindings[9];
        this.historyContent.setTag(null);
        this.recentHistory.setTag(null);
        this.relHistory.setTag(null);
        this.txtCallsTab.setTag(null);
        this.txtImtuTab.setTag(null);
        this.txtLblTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        historyClickCallback = new com.melrizo.whitelabelng.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view, including the
        // history click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the mask. Every section mask in executeBindings
                // includes 0x100, so this bit alone makes every section run, and any single-input
                // bits already set would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown IDs leave this false and nothing is stored. For a known ID, a value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setCallsSelected((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setContact((com.melrizo.whitelabelng.data.Contact) variable);
        }
        else if (34 == variableId) {
            setHasHistoryCalls((java.lang.Boolean) variable);
        }
        else if (100 == variableId) {
            setShouldShowMgm((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setHistoryExpanded((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setHasHistoryMats((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setHistoryToggle((com.melrizo.whitelabelng.ui.utils.Utils.BindingOnClick) variable);
        }
        else if (99 == variableId) {
            setShouldShowMat((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallsSelected(@Nullable java.lang.Boolean callsSelected) {
        // Each setter follows the same steps. It stores the field, ORs its own bit under the lock
        // (0x1 here), notifies listeners of property 10 and schedules a rebind. The views change
        // only when executeBindings runs.
        this.mCallsSelected = callsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setContact(@Nullable com.melrizo.whitelabelng.data.Contact contact) {
        this.mContact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHasHistoryCalls(@Nullable java.lang.Boolean hasHistoryCalls) {
        this.mHasHistoryCalls = hasHistoryCalls;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setShouldShowMgm(@Nullable java.lang.Boolean shouldShowMgm) {
        this.mShouldShowMgm = shouldShowMgm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setHistoryExpanded(@Nullable java.lang.Boolean historyExpanded) {
        this.mHistoryExpanded = historyExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHasHistoryMats(@Nullable java.lang.Boolean hasHistoryMats) {
        this.mHasHistoryMats = hasHistoryMats;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHistoryToggle(@Nullable com.melrizo.whitelabelng.ui.utils.Utils.BindingOnClick historyToggle) {
        // Bit 0x40 is in no section mask of executeBindings, so this setter changes no view. The
        // click callback reads mHistoryToggle when a click happens instead.
        this.mHistoryToggle = historyToggle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setShouldShowMat(@Nullable java.lang.Boolean shouldShowMat) {
        this.mShouldShowMat = shouldShowMat;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the binding observes no fields, so no field change can
        // invalidate it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask while holding the lock. A setter that runs while the views
        // are being updated sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied into locals, so the rest of the pass reads each field only once.
        java.lang.Boolean callsSelected = this.mCallsSelected;
        com.melrizo.whitelabelng.data.Contact contact = this.mContact;
        java.lang.Boolean hasHistoryCalls = this.mHasHistoryCalls;
        java.lang.Boolean shouldShowMgm = this.mShouldShowMgm;
        java.lang.Boolean historyExpanded = this.mHistoryExpanded;
        java.lang.Boolean hasHistoryMats = this.mHasHistoryMats;
        com.melrizo.whitelabelng.ui.utils.Utils.BindingOnClick historyToggle = this.mHistoryToggle;
        java.lang.Boolean shouldShowMat = this.mShouldShowMat;

        // These are the defaults used when a section is skipped. Below, 0 and 8 are View.VISIBLE
        // and View.GONE.
        java.lang.String contactName = null;
        boolean safeUnboxCallsSelected = false;
        boolean callsNotSelected = false;
        android.graphics.drawable.Drawable callsTabDrawable = null;
        android.graphics.drawable.Drawable imtuTabDrawable = null;
        int txtCallsTabTextColor = 0;
        int txtImtuTabTextColor = 0;
        int buttonsMgm = 0;
        int historyTitleTextColor = 0;
        android.graphics.drawable.Drawable historyExpandDrawable = null;
        android.graphics.drawable.Drawable historyContainerDrawable = null;
        int historyExpandCollapseVisibility = 0;
        int historyContentVisibility = 0;
        int matsContainerVisibility = 0;
        boolean safeUnboxHasHistoryCalls = false;
        boolean isNoHistoryCalls = false;
        boolean safeUnboxHasHistoryMats = false;
        boolean isNoHistoryMats = false;
        boolean isNoHistory = true;
        int recentActivityVisibility = 0;
        int callsHistoryContainerVisibility = 0;

        // 0x125 covers callsSelected, hasHistoryCalls, hasHistoryMats and the full refresh bit,
        // because the history panel depends on all three inputs. safeUnbox turns null into false,
        // so an unset callsSelected shows the Imtu tab as the selected one.
        if ((dirtyFlags & 0x125L) != 0) {
                safeUnboxCallsSelected = androidx.databinding.ViewDataBinding.safeUnbox(callsSelected);
                // The bits ORed here and further down exist only in the local copy. They record
                // which branch each condition took, so later steps know which derived values were
                // computed. For example, callsSelected true sets 0x400000 and 0x1000000, which
                // later causes hasHistoryCalls to be unboxed.
                if((dirtyFlags & 0x101L) != 0) {
                    if(safeUnboxCallsSelected) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x125L) != 0) {
                    if(safeUnboxCallsSelected) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The selected tab gets white text on rounded_primary_color, and the other tab
                // gets txt_color_primary on rect_white_roundeder. The Imtu tab is styled from
                // callsNotSelected, so exactly one of the two tabs is highlighted.
                if((dirtyFlags & 0x101L) != 0) {
                    if(safeUnboxCallsSelected) {
                        txtCallsTabTextColor = getColorFromResource(txtCallsTab, R.color.white);
                    }
                    else {
                        txtCallsTabTextColor = getColorFromResource(txtCallsTab, R.color.txt_color_primary);
                    }
                    android.content.Context callsTabContext = txtCallsTab.getContext();
                    callsTabDrawable = safeUnboxCallsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(callsTabContext, R.drawable.rounded_primary_color) : androidx.appcompat.content.res.AppCompatResources.getDrawable(callsTabContext, R.drawable.rect_white_roundeder);
                    callsNotSelected = !safeUnboxCallsSelected;
                    if((dirtyFlags & 0x101L) != 0) {
                        if(callsNotSelected) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x200000000000L) != 0) {
                        if(callsNotSelected) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000000L) != 0) {
                        if(callsNotSelected) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    txtImtuTabTextColor = getColorFromResource(txtImtuTab, callsNotSelected ? R.color.white : R.color.txt_color_primary);
                    if(callsNotSelected) {
                        imtuTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(txtImtuTab.getContext(), R.drawable.rounded_primary_color);
                    }
                    else {
                        imtuTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(txtImtuTab.getContext(), R.drawable.rect_white_roundeder);
                    }
                }
        }

        if ((dirtyFlags & 0x102L) != 0) {
            // With a null contact the name stays null, and the title is then set from null.
            if(contact != null) {
                contactName = contact.getName();
            }
        }

        if ((dirtyFlags & 0x108L) != 0) {
                boolean safeUnboxShouldShowMgm = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowMgm);
                if((dirtyFlags & 0x108L) != 0) {
                    if(safeUnboxShouldShowMgm) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The invite buttons are VISIBLE only when shouldShowMgm is true; a null value
                // counts as false and hides them.
                if (safeUnboxShouldShowMgm) {
                    buttonsMgm = 0;
                } else {
                    buttonsMgm = 8;
                }
        }

        if ((dirtyFlags & 0x110L) != 0) {
                // When expanded, the content is visible, the collapsed icon is gone, the icon is
                // icn_deexpand, the expanded background is used and the title is white. When false
                // or null, each of these is reversed.
                boolean safeUnboxHistoryExpanded = androidx.databinding.ViewDataBinding.safeUnbox(historyExpanded);
                if ((dirtyFlags & 0x110L) != 0) {
                    if(safeUnboxHistoryExpanded) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if(safeUnboxHistoryExpanded) {
                    historyContentVisibility = 0;
                } else {
                    historyContentVisibility = 8;
                }
                historyExpandDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(historyExpandIcon.getContext(), safeUnboxHistoryExpanded ? R.drawable.icn_deexpand : R.drawable.icn_expand);
                if(safeUnboxHistoryExpanded) {
                    historyContainerDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(relHistory.getContext(), R.drawable.background_gray_border_bottom_expanded);
                } else {
                    historyContainerDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(relHistory.getContext(), R.drawable.background_gray_border_bottom);
                }
                if(safeUnboxHistoryExpanded) {
                    historyExpandCollapseVisibility = 8;
                } else {
                    historyExpandCollapseVisibility = 0;
                }
                if(safeUnboxHistoryExpanded) {
                    historyTitleTextColor = getColorFromResource(historyTitle, R.color.white);
                } else {
                    historyTitleTextColor = getColorFromResource(historyTitle, R.color.txt_color_primary);
                }
        }

        if ((dirtyFlags & 0x180L) != 0) {
                // A null shouldShowMat counts as false, so the mats container is hidden.
                boolean safeUnboxShouldShowMat = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowMat);
                if ((dirtyFlags & 0x180L) != 0) {
                    if(safeUnboxShouldShowMat) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (safeUnboxShouldShowMat) {
                    matsContainerVisibility = 0;
                } else {
                    matsContainerVisibility = 8;
                }
        }

        // 0x400000 and 0x1000000 were set above only when callsSelected is true, so
        // hasHistoryCalls is read only while the calls tab is selected.
        if ((dirtyFlags & 0x1400000L) != 0) {
            safeUnboxHasHistoryCalls = androidx.databinding.ViewDataBinding.safeUnbox(hasHistoryCalls);
            if ((dirtyFlags & 0x1000000L) != 0) {
                isNoHistoryCalls = !safeUnboxHasHistoryCalls;
            }
        }

        if ((dirtyFlags & 0x125L) != 0) {
                // call history only counts while the calls tab is selected
                if (!safeUnboxCallsSelected) {
                    safeUnboxHasHistoryCalls = false;
                }
                if (!safeUnboxCallsSelected) {
                    isNoHistoryCalls = false;
                }
                // 0x8000000000 (no call history) and 0x200000000000 (isNoHistoryCalls false)
                // decide below whether hasHistoryMats is read.
                if((dirtyFlags & 0x125L) != 0) {
                    if(safeUnboxHasHistoryCalls) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x125L) != 0) {
                    if(isNoHistoryCalls) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
        }
        else {
            // If no history input changed, these values are not recomputed and the history views
            // below are left untouched.
            safeUnboxHasHistoryCalls = false;
            isNoHistoryCalls = false;
        }

        // callsNotSelected was computed above only when 0x1 or 0x100 was dirty, so it is
        // recomputed here for the mats checks. Example: only setHasHistoryMats ran, so the mask is
        // 0x20 and the tab block was skipped. callsNotSelected stayed false until this line, even
        // with the Imtu tab selected.
        if ((dirtyFlags & 0x208000000000L) != 0) {
            callsNotSelected = !safeUnboxCallsSelected;
            if((dirtyFlags & 0x101L) != 0) {
                if(callsNotSelected) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x200000000000L) != 0) {
                if(callsNotSelected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x8000000000L) != 0) {
                if(callsNotSelected) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // 0x10000 and 0x40000000 are set just above only when the calls tab is not selected, so
        // hasHistoryMats is read only for the Imtu tab.
        if ((dirtyFlags & 0x40010000L) != 0) {
            safeUnboxHasHistoryMats = androidx.databinding.ViewDataBinding.safeUnbox(hasHistoryMats);
            if ((dirtyFlags & 0x10000L) != 0) {
                isNoHistoryMats = !safeUnboxHasHistoryMats;
            }
        }

        // top-up history only counts while the calls tab is not selected
        if ((dirtyFlags & 0x200000000000L) == 0 || !callsNotSelected) {
            isNoHistoryMats = false;
        }
        if ((dirtyFlags & 0x8000000000L) == 0 || !callsNotSelected) {
            safeUnboxHasHistoryMats = false;
        }

        // Merges the two tabs. After the forcing above, safeUnboxHasHistoryMats ends true when the
        // selected tab has history, and isNoHistory ends true when it has none. Example: calls tab
        // selected and hasHistoryCalls false give isNoHistoryCalls true, so isNoHistory stays
        // true, recentHistory becomes GONE and callsHistoryContainer becomes VISIBLE.
        if ((dirtyFlags & 0x125L) != 0) {
                if(safeUnboxHasHistoryCalls) {
                    safeUnboxHasHistoryMats = true;
                }
                if(!isNoHistoryCalls) {
                    isNoHistory = isNoHistoryMats;
                }
                if((dirtyFlags & 0x125L) != 0) {
                    if(safeUnboxHasHistoryMats) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x125L) != 0) {
                    if(isNoHistory) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if (safeUnboxHasHistoryMats) {
                    recentActivityVisibility = 0;
                } else {
                    recentActivityVisibility = 8;
                }
                // callsHistoryContainer is shown when the selected tab has no history
                if (isNoHistory) {
                    callsHistoryContainerVisibility = 0;
                } else {
                    callsHistoryContainerVisibility = 8;
                }
        }

        // Each view is written only when its section's bits were dirty, so unchanged inputs leave
        // their views alone. Utils.contactImage is passed the contact even when it is null.
        if ((dirtyFlags & 0x102L) != 0) {
            com.melrizo.whitelabelng.ui.utils.Utils.contactImage(this.imgContact, contact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLblTitle, contactName);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.llMgmInviteFriends.setVisibility(buttonsMgm);
        }
        if ((dirtyFlags & 0x125L) != 0) {
            this.callsHistoryContainer.setVisibility(callsHistoryContainerVisibility);
            this.recentHistory.setVisibility(recentActivityVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.matsContainer.setVisibility(matsContainerVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.historyTitle.setTextColor(historyTitleTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.historyExpandIcon, historyExpandDrawable);
            this.historyCollapsedIcon.setVisibility(historyExpandCollapseVisibility);
            this.historyContent.setVisibility(historyContentVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relHistory, historyContainerDrawable);
        }
        // Only the full refresh bit attaches the listener, since historyClickCallback never
        // changes after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.relHistory.setOnClickListener(historyClickCallback);
        }
        // Both tabs are written together because the single callsSelected flag decides the look of
        // both.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtCallsTab, callsTabDrawable);
            this.txtCallsTab.setTextColor(txtCallsTabTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtImtuTab, imtuTabDrawable);
            this.txtImtuTab.setTextColor(txtImtuTabTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // historyToggle
        com.melrizo.whitelabelng.ui.utils.Utils.BindingOnClick historyToggle = mHistoryToggle;
        // historyToggle != null
        boolean historyToggleJavaLangObjectNull = (historyToggle) != (null);
        // Runs for each click on relHistory, and sourceId is not checked because this is the only
        // callback. The toggle is read from the field at click time and, when set, is called with
        // 0; with no toggle set, the click does nothing.
        if (historyToggleJavaLangObjectNull) {
            historyToggle.onClickInt(0);
        }
    }
}
