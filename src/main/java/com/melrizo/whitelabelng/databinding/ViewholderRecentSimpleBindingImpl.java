/*
 * Binds seven row values onto the views of a recent-entry list item: a date header, the contact
 * flag image, the number, the time, the description, the status icon and the divider. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the lock, then touches only the views whose inputs changed.
 * Bit 0x80 means "everything", so the invalidateAll call in the constructor forces a full first
 * pass. The status icon depends on two inputs at once, so its block reruns when either of them
 * changes.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melrizo.whitelabelng.R;

public class ViewholderRecentSimpleBindingImpl extends ViewholderRecentSimpleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used. The two container views with ids but no expressions are
        // given slots 9 and 10 so that mapBindings can place them in the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_contact_image, 9);
        sViewsWithIds.put(R.id.rel_content, 10);
    }
    /**
     * Bits 0x1 to 0x40 mark the seven variables in setter order, and 0x80 marks a full rebind.
     * Higher bits are only set on the local copy inside executeBindings. The constructor's
     * invalidateAll overwrites this starting value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public ViewholderRecentSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array, one slot per bound or id-mapped view
        // (indices 0 to 10), which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderRecentSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange has nothing to
        // handle. Slots 3, 9, 10 and 5 are handed to the parent's public view fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once mapBindings has used the layout tags to find it.
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.txtName.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup from that view finds
        // it.
        setRootTag(root);
        // Marks every input dirty so the first executeBindings sets every view, including the null
        // and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. 0x80 appears in every mask tested in
                // executeBindings (0x81, 0xa2, 0x88, 0xc0, 0x84, 0x90), so on its own it makes
                // every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether a setter or invalidateAll set it, until
            // executeBindings consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter. The cast throws ClassCastException if
        // the value has the wrong type. Unknown ids return false without touching any state.
        if (54 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setIsCallsTab((java.lang.Boolean) variable);
        }
        else if (105 == variableId) {
            setStoredAt((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setPhoneNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (18 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setIsSuccess((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsFirstForTheDay((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        // Every setter follows the same order: store the field, set its own dirty bit under the
        // lock, notify listeners of the id, then schedule a rebind. The views change only when
        // executeBindings runs.
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIsCallsTab(@Nullable java.lang.Boolean IsCallsTab) {
        this.mIsCallsTab = IsCallsTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setStoredAt(@Nullable java.lang.String StoredAt) {
        this.mStoredAt = StoredAt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber PhoneNumber) {
        // Bit 0x8 drives both the flag image and the number text, since both are read from this
        // one object.
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsSuccess(@Nullable java.lang.Boolean IsSuccess) {
        // Bit 0x20 is part of mask 0xa2, so changing success also re-resolves the status icon
        // using the current isCallsTab value.
        this.mIsSuccess = IsSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setIsFirstForTheDay(@Nullable java.lang.Boolean IsFirstForTheDay) {
        this.mIsFirstForTheDay = IsFirstForTheDay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every block below works from the same snapshot.
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.Boolean isCallsTab = mIsCallsTab;
        java.lang.String storedAt = mStoredAt;
        com.melrizo.whitelabelng.data.PhoneNumber phoneNumber = mPhoneNumber;
        java.lang.String description = mDescription;
        java.lang.Boolean isSuccess = mIsSuccess;
        java.lang.Boolean isFirstForTheDay = mIsFirstForTheDay;
        boolean isLastItemBoolean = false;
        java.lang.String phoneNumberFlagUrl = null;
        boolean isCallsTabBoolean = false;
        int isLastItemViewGONEViewVISIBLE = 0;
        java.lang.String phoneNumberRawNumber = null;
        int isFirstForTheDayViewVISIBLEViewGONE = 0;
        boolean isFirstForTheDayBoolean = false;
        android.graphics.drawable.Drawable isSuccessCallIcon = null;
        android.graphics.drawable.Drawable isSuccessRecentsIcon = null;
        boolean isSuccessBoolean = false;
        android.graphics.drawable.Drawable isCallsTabStatusIcon = null;

        // Runs when isLastItem changed or on a full rebind. A null Boolean reads as false, so a
        // null isLastItem leaves the divider VISIBLE.
        if ((dirtyFlags & 0x81L) != 0) {



                if (isLastItem != null) {
                    // read isLastItem.booleanValue()
                    isLastItemBoolean = isLastItem.booleanValue();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(isLastItemBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isLastItem ? View.GONE : View.VISIBLE
                isLastItemViewGONEViewVISIBLE = ((isLastItemBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa2 covers isCallsTab, isSuccess and the full-rebind bit, because the status icon
        // needs both values. The local bits 0x20000 and 0x10000 record which icon family is
        // wanted, so only that drawable is loaded below.
        if ((dirtyFlags & 0xa2L) != 0) {



                if (isCallsTab != null) {
                    // read isCallsTab.booleanValue()
                    isCallsTabBoolean = isCallsTab.booleanValue();
                }
            if((dirtyFlags & 0xa2L) != 0) {
                if(isCallsTabBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {



                // A null phoneNumber leaves both the flag URL and the raw number null, and those
                // nulls are still passed on below.
                if (phoneNumber != null) {
                    // read phoneNumber.flagUrl()
                    phoneNumberFlagUrl = phoneNumber.flagUrl();
                    // read phoneNumber.getRawNumber()
                    phoneNumberRawNumber = phoneNumber.getRawNumber();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null isFirstForTheDay reads as false, so the day header container ends up
                // GONE.
                if (isFirstForTheDay != null) {
                    // read isFirstForTheDay.booleanValue()
                    isFirstForTheDayBoolean = isFirstForTheDay.booleanValue();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(isFirstForTheDayBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isFirstForTheDay ? View.VISIBLE : View.GONE
                isFirstForTheDayViewVISIBLEViewGONE = ((isFirstForTheDayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This block is entered only when the isCallsTab block set a branch bit. Example:
        // setIsSuccess(true) while isCallsTab is true sets 0x20. Since 0x20 & 0xa2 is nonzero and
        // isCallsTabBoolean is true, 0x20000 is set, only icn_call_success is loaded, and that
        // icon is shown on mboundView4.
        if ((dirtyFlags & 0x30000L) != 0) {



                if (isSuccess != null) {
                    // read isSuccess.booleanValue()
                    isSuccessBoolean = isSuccess.booleanValue();
                }
            if((dirtyFlags & 0x20000L) != 0) {
                if(isSuccessBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(isSuccessBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            if((dirtyFlags & 0x20000L) != 0) {
                // read isSuccess ? icn_call_success : icn_call_failed
                isSuccessCallIcon = (isSuccessBoolean) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icn_call_success)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icn_call_failed));
            }
            if((dirtyFlags & 0x10000L) != 0) {
                // read isSuccess ? icn_mat_success_recents : icn_mat_fail_recents
                isSuccessRecentsIcon = (isSuccessBoolean) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icn_mat_success_recents)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icn_mat_fail_recents));
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {

                // read isCallsTab ? call icon : recents icon
                isCallsTabStatusIcon = (isCallsTabBoolean) ? isSuccessCallIcon : isSuccessRecentsIcon;
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The Utils helpers receive the target view and the raw value, which may be null, and
            // apply it to the view themselves.
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, phoneNumberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, phoneNumberRawNumber);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView1.setVisibility(isFirstForTheDayViewVISIBLEViewGONE);
        }
        // Bit 0x4 covers storedAt, which feeds two views: the day label in mboundView2 and the
        // time in mboundView6.
        if ((dirtyFlags & 0x84L) != 0) {

            com.melrizo.whitelabelng.ui.utils.Utils.wrongFormatTimestampToReadableDateOrToday(this.mboundView2, storedAt);
            com.melrizo.whitelabelng.ui.utils.Utils.wrongFormatTimestampToReadableTime(this.mboundView6, storedAt);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, isCallsTabStatusIcon);
        }
        // Bit 0x10 covers description, which is written straight into mboundView7.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, description);
        }
        // Bit 0x1 covers isLastItem, which controls only the visibility of the divider-like
        // mboundView8.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView8.setVisibility(isLastItemViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
