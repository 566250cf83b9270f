/*
 * Keeps a recent-call row in step with six bound values: a call event, the dialled number, and
 * flags for simple view, edit mode, first item and first call of a day. Each setter stores its
 * value, sets one dirty bit and asks for a rebind. executeBindings later reads and clears the bits
 * under a lock and updates only the views whose inputs changed. The constructor looks up the row's
 * twelve views once, clears their tags and forces a full first bind through invalidateAll. Bits
 * above 0x40 are set during a pass to record which side of each condition was taken, so later
 * steps fetch only the values that side needs.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ViewholderRecentcallBindingImpl extends ViewholderRecentcallBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views that carry ids but no bound expression the slots 10 and 11 in the array
     * filled by mapBindings; slots 0 to 9 hold views that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_contact_image, 10);
        sViewsWithIds.put(R.id.rel_content, 11);
    }
    /**
     * These views receive bound values but have no public field in the base class. View 1 is shown
     * only for the first call of a day, 2 gets the date text, 5 the success or failure icon, 7 the
     * duration and 8 the time.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewholderRecentcallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 9 for bound views plus the two id-only
        // views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderRecentcallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which is why onFieldChange
        // always returns false. The slots feed the base class's public fields: 9 call button, 3
        // divider, 4 contact image, 10 and 11 the layouts, 6 name text.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Each mapped view's tag is cleared once it has been found, so the lookup tags are not
        // left on the inflated views.
        this.btnCall.setTag(null);
        this.dividerView.setTag(null);
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtName.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then marks 0x40 so the
        // first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x40 alone matches every mask
                // tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // true again after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the values generated into the BR class.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id fails with ClassCastException at the cast.
        if (53 == variableId) {
            setIsFirstItem((java.lang.Boolean) variable);
        }
        else if (80 == variableId) {
            setRecentCallDestinationPhoneNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (102 == variableId) {
            setSimpleView((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setRecentCall((com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent) variable);
        }
        else if (47 == variableId) {
            setInEditMode((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsFirstForTheDay((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this binding does not hold that
            // variable; nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirstItem(@Nullable java.lang.Boolean IsFirstItem) {
        // Setters only store the value and mark a bit, here 0x1; the views change later, when the
        // requested executeBindings runs. notifyPropertyChanged uses the same id that setVariable
        // matches.
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRecentCallDestinationPhoneNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber RecentCallDestinationPhoneNumber) {
        this.mRecentCallDestinationPhoneNumber = RecentCallDestinationPhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setSimpleView(@Nullable java.lang.Boolean SimpleView) {
        this.mSimpleView = SimpleView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setRecentCall(@Nullable com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent RecentCall) {
        // Bit 0x8 drives the date, time, icon and duration views, and also the name text when
        // simpleView is true.
        this.mRecentCall = RecentCall;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setInEditMode(@Nullable java.lang.Boolean InEditMode) {
        this.mInEditMode = InEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsFirstForTheDay(@Nullable java.lang.Boolean IsFirstForTheDay) {
        this.mIsFirstForTheDay = IsFirstForTheDay;
        synchronized(this) {
            // Bit 0x20 feeds both the header visibility, under mask 0x60, and the divider, under
            // mask 0x61.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a setter that runs
        // during this pass re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once; the rest of the pass uses these even if a setter
        // replaces a field meanwhile.
        java.lang.Boolean isFirstItem = mIsFirstItem;
        com.melrizo.whitelabelng.data.PhoneNumber recentCallDestinationPhoneNumber = mRecentCallDestinationPhoneNumber;
        java.lang.Boolean simpleView = mSimpleView;
        java.lang.String recentCallMyCLIFlagUrl = null;
        java.lang.String recentCallDetailsTime = null;
        boolean simpleViewBoolean = false;
        boolean recentCallSuccess = false;
        com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent recentCall = mRecentCall;
        com.melrizo.recents.models.RecentCall recentCallDetails = null;
        java.lang.Boolean inEditMode = mInEditMode;
        boolean inEditModeBoolean = false;
        int btnCallVisibility = 0;
        boolean isFirstForTheDayBoolean = false;
        int mboundView1Visibility = 0;
        boolean isFirstItemBoolean = false;
        int dividerViewVisibility = 0;
        android.graphics.drawable.Drawable recentCallIsSuccessZero = null;
        java.lang.String recentCallMyCLIContactNameOrNumber = null;
        java.lang.String recentCallDetailsCorrespondingCLI = null;
        java.lang.String txtNameText = null;
        java.lang.Boolean isFirstForTheDay = mIsFirstForTheDay;

        // Mask 0x42 means the dialled number changed or a full rebind is due. A null number leaves
        // the flag URL null, and that null is still passed to the image helper.
        if ((dirtyFlags & 0x42L) != 0) {
                if (recentCallDestinationPhoneNumber != null) {
                    recentCallMyCLIFlagUrl = recentCallDestinationPhoneNumber.flagUrl();
            }
        }
        // Mask 0x4e covers everything the name text depends on. safeUnbox turns null into false,
        // so a null simpleView takes the contact-name branch, 0x800.
        if ((dirtyFlags & 0x4eL) != 0) {
                simpleViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(simpleView);
            if(simpleViewBoolean) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // A null recentCall leaves success false, so the failed icon is chosen while the details
        // and the time stay null.
        if ((dirtyFlags & 0x48L) != 0) {
                if (recentCall != null) {
                    recentCallDetails = recentCall.getDetails();
                    recentCallSuccess = recentCall.getSuccess();
            }
            if(recentCallSuccess) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

                if (recentCallDetails != null) {
                    recentCallDetailsTime = recentCallDetails.getTimeInRidiculousBadAndWrongFormat();
            }

            if (recentCallSuccess) {
                recentCallIsSuccessZero = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icn_call_success);
            } else {
                recentCallIsSuccessZero = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icn_call_failed);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                inEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(inEditMode);
            if(inEditModeBoolean) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
                // The call button is VISIBLE only when inEditMode is true; false or null gives
                // GONE.
                btnCallVisibility = (inEditModeBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x61 also fires for isFirstItem because the divider needs both flags. The header
        // visibility below is updated only under 0x60.
        if ((dirtyFlags & 0x61L) != 0) {
                isFirstForTheDayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstForTheDay);
            if(isFirstForTheDayBoolean) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(isFirstForTheDayBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The header container is VISIBLE only for the first call of a day.
            if((dirtyFlags & 0x60L) != 0) {
                    mboundView1Visibility = (isFirstForTheDayBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Bit 0x2000 means isFirstForTheDay is false, and only then does the divider need
        // isFirstItem. When it is true, isFirstItemBoolean stays false and is never read.
        if ((dirtyFlags & 0x2000L) != 0) {
                isFirstItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstItem);
        }

        if ((dirtyFlags & 0x800L) != 0) {
                if (recentCallDestinationPhoneNumber != null) {
                    recentCallMyCLIContactNameOrNumber = recentCallDestinationPhoneNumber.contactNameOrNumber();
            }
        }

        // Details are fetched again here because when only simpleView changed, bit 0x4, the 0x48
        // block did not run and recentCallDetails is still null.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (recentCall != null) {
                    recentCallDetails = recentCall.getDetails();
            }
                if (recentCallDetails != null) {
                    recentCallDetailsCorrespondingCLI = recentCallDetails.getCorrespondingCLI();
            }
        }

        if ((dirtyFlags & 0x4eL) != 0) {
                // For example, simpleView true with details holding a CLI shows that CLI.
                // simpleView false shows the number's contactNameOrNumber, or null if the number
                // is null.
                txtNameText = simpleViewBoolean ? recentCallDetailsCorrespondingCLI : recentCallMyCLIContactNameOrNumber;
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // the divider is hidden for the first call of a day and for the first item
                boolean dividerViewHidden = isFirstForTheDayBoolean ? true : isFirstItemBoolean;
            if(dividerViewHidden) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                // For example, isFirstForTheDay false and isFirstItem true gives hidden, so GONE.
                // Both false gives VISIBLE.
                dividerViewVisibility = (dividerViewHidden) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Each view is written only under the same mask used to compute its value, so a view whose
        // inputs did not change is left untouched.
        if ((dirtyFlags & 0x50L) != 0) {
            this.btnCall.setVisibility(btnCallVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.dividerView.setVisibility(dividerViewVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, recentCallMyCLIFlagUrl);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // The same raw time string feeds both the date view and the time view. The
                // duration helper takes the whole details object, which may be null.
                com.melrizo.whitelabelng.ui.utils.Utils.wrongFormatTimestampToReadableDateOrToday(this.mboundView2, recentCallDetailsTime);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, recentCallIsSuccessZero);
                com.melrizo.whitelabelng.ui.utils.Utils.callDuration(this.mboundView7, recentCallDetails);
                com.melrizo.whitelabelng.ui.utils.Utils.wrongFormatTimestampToReadableTime(this.mboundView8, recentCallDetailsTime);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameText);
        }
    }
    // dirty flag: bits 0x1 to 0x20 mark the six variables, 0x40 marks a full rebind,
    // higher bits record which branch each conditional expression took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
