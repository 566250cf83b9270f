/*
 * Binds one row view for a recent record from eleven nullable variables. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the lock and asks the base binding to schedule a
 * rebind. executeBindings takes and clears those bits, works out visibility constants, texts and
 * drawables only for the bits that are set, and then writes just the views that depend on them.
 * Bit 0x800, set by invalidateAll from the constructor, matches every mask tested here, so the
 * first pass fills the whole row. The m-prefixed fields and mDirtyFlags are the only state shared
 * between the setters and executeBindings.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melrizo.recents.api.models.RecentMatsResponse;
import com.melrizo.recents.models.RecentMat;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.Contact;
import com.melrizo.whitelabelng.data.PhoneNumber;

/**
 * Holds private references to sixteen row views besides those passed to the base constructor, and
 * maps each bound variable to the views it drives through the bit masks in executeBindings.
 */
public class ViewholderRecentmatBindingImpl extends ViewholderRecentmatBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag and land in slots 21 to 26 of the
        // bindings array. Any slot used here must stay below the array size of 27 passed in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_contact_image, 21);
        sViewsWithIds.put(R.id.rel_content, 22);
        sViewsWithIds.put(R.id.divider_viewTwo, 23);
        sViewsWithIds.put(R.id.img_copy, 24);
        sViewsWithIds.put(R.id.img_share, 25);
        sViewsWithIds.put(R.id.btn_send_air_time, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout firstForDayLayout;
    @NonNull
    private final android.widget.LinearLayout expandLayout;
    @NonNull
    private final android.widget.TextView productNameText;
    @NonNull
    private final android.widget.TextView productDescriptionText;
    @NonNull
    private final android.widget.LinearLayout needsActivationLayout;
    @NonNull
    private final android.widget.TextView activationTextLabel;
    @NonNull
    private final android.widget.TextView activationReceiptTextView;
    @NonNull
    private final android.widget.TextView activationPinLabel;
    @NonNull
    private final android.widget.TextView activationPinText;
    @NonNull
    private final android.widget.TextView activationSerialLabel;
    @NonNull
    private final android.widget.TextView activationSerialText;
    @NonNull
    private final android.widget.TextView storedAtText;
    @NonNull
    private final android.widget.ImageView expandIndicator;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView resultImage;
    @NonNull
    private final android.widget.TextView contactNameText;

    public ViewholderRecentmatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array: slots 0 to 20 are filled from tagged views and
        // slots 21 to 26 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout is expected to hold, so a different widget
     * type at that slot throws ClassCastException here. The 0 passed to super is the number of
     * observed local fields, which is why onFieldChange has nothing to handle.
     */
    private ViewholderRecentmatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[26]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the layout's binding tags frees the views' tags for other use. setRootTag below
        // then ties this binding to the root view.
        this.btnDelete.setTag(null);
        this.btnExpand.setTag(null);
        this.dividerView.setTag(null);
        this.imgContact.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstForDayLayout = (android.widget.RelativeLayout) bindings[1];
        this.firstForDayLayout.setTag(null);
        this.expandLayout = (android.widget.LinearLayout) bindings[10];
        this.expandLayout.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[11];
        this.productNameText.setTag(null);
        this.productDescriptionText = (android.widget.TextView) bindings[12];
        this.productDescriptionText.setTag(null);
        this.needsActivationLayout = (android.widget.LinearLayout) bindings[13];
        this.needsActivationLayout.setTag(null);
        this.activationTextLabel = (android.widget.TextView) bindings[14];
        this.activationTextLabel.setTag(null);
        this.activationReceiptTextView = (android.widget.TextView) bindings[15];
        this.activationReceiptTextView.setTag(null);
        this.activationPinLabel = (android.widget.TextView) bindings[16];
        this.activationPinLabel.setTag(null);
        this.activationPinText = (android.widget.TextView) bindings[17];
        this.activationPinText.setTag(null);
        this.activationSerialLabel = (android.widget.TextView) bindings[18];
        this.activationSerialLabel.setTag(null);
        this.activationSerialText = (android.widget.TextView) bindings[19];
        this.activationSerialText.setTag(null);
        this.storedAtText = (android.widget.TextView) bindings[2];
        this.storedAtText.setTag(null);
        this.expandIndicator = (android.widget.ImageView) bindings[20];
        this.expandIndicator.setTag(null);
        this.resultImage = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.resultImage.setTag(null);
        this.contactNameText = (android.widget.TextView) bindings[7];
        this.contactNameText.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind only runs once every view reference above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, which replaces the initial all-ones value.
                // 0x800 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // at all ones. It returns to false whenever a pass has cleared the bits and no setter
            // has run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for any id not listed, so the
     * caller can tell the variable is not part of this layout. Null is accepted for every id. A
     * value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setHasActivationText((Boolean) variable);
        }
        else if (102 == variableId) {
            setSimpleView((Boolean) variable);
        }
        else if (30 == variableId) {
            setHasActivationSerial((Boolean) variable);
        }
        else if (29 == variableId) {
            setHasActivationPin((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsFirstForTheDay((Boolean) variable);
        }
        else if (82 == variableId) {
            setRecentMatPhoneNumber((PhoneNumber) variable);
        }
        else if (53 == variableId) {
            setIsFirstItem((Boolean) variable);
        }
        else if (47 == variableId) {
            setInEditMode((Boolean) variable);
        }
        else if (51 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (65 == variableId) {
            setNeedsActivation((Boolean) variable);
        }
        else if (81 == variableId) {
            setRecentMat((RecentMatsResponse.MatUserEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasActivationText(@Nullable Boolean HasActivationText) {
        // The value is stored before bit 0x1 is set under the lock, so a pass that takes the bit
        // reads the new value. notifyPropertyChanged(31) informs property listeners, and
        // requestRebind schedules executeBindings instead of running it now.
        this.mHasActivationText = HasActivationText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSimpleView(@Nullable Boolean SimpleView) {
        // Bit 0x2 feeds btnExpand visibility, the txtName text and contactNameText visibility.
        this.mSimpleView = SimpleView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setHasActivationSerial(@Nullable Boolean HasActivationSerial) {
        // Bit 0x4 controls only the serial label and serial text visibility.
        this.mHasActivationSerial = HasActivationSerial;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setHasActivationPin(@Nullable Boolean HasActivationPin) {
        // Bit 0x8 controls only the pin label and pin text visibility.
        this.mHasActivationPin = HasActivationPin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIsFirstForTheDay(@Nullable Boolean IsFirstForTheDay) {
        // Bit 0x10 drives firstForDayLayout visibility and also takes part in the divider
        // decision.
        this.mIsFirstForTheDay = IsFirstForTheDay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setRecentMatPhoneNumber(@Nullable PhoneNumber RecentMatPhoneNumber) {
        // Bit 0x20 feeds the flag image, the contactNameText text, the txtName text and
        // contactNameText visibility.
        this.mRecentMatPhoneNumber = RecentMatPhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setIsFirstItem(@Nullable Boolean IsFirstItem) {
        // Bit 0x40 only affects the divider, through the isFirstItem read in executeBindings.
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setInEditMode(@Nullable Boolean InEditMode) {
        // Bit 0x80 controls only btnDelete visibility.
        this.mInEditMode = InEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        // Bit 0x100 drives the btnExpand arrow drawable, expandLayout and expandIndicator
        // visibility, and the divider.
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setNeedsActivation(@Nullable Boolean NeedsActivation) {
        // Bit 0x200 controls only needsActivationLayout visibility.
        this.mNeedsActivation = NeedsActivation;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setRecentMat(@Nullable RecentMatsResponse.MatUserEvent RecentMat) {
        // Bit 0x400 drives the product texts, the activation texts, the stored-at text and the
        // success or fail image.
        this.mRecentMat = RecentMat;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and requests another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one set of values, even
        // if a setter replaces a field midway.
        java.lang.Boolean hasActivationText = mHasActivationText;
        java.lang.Boolean simpleView = mSimpleView;
        java.lang.Boolean hasActivationSerial = mHasActivationSerial;
        java.lang.Boolean hasActivationPin = mHasActivationPin;
        java.lang.Boolean isFirstForTheDay = mIsFirstForTheDay;
        PhoneNumber recentMatPhoneNumber = mRecentMatPhoneNumber;
        java.lang.Boolean isFirstItem = mIsFirstItem;
        java.lang.Boolean inEditMode = mInEditMode;
        java.lang.Boolean isExpanded = mIsExpanded;
        java.lang.Boolean needsActivation = mNeedsActivation;
        RecentMatsResponse.MatUserEvent recentMat = mRecentMat;
        // Defaults matter only for values that are never written to a view unless their mask
        // matched. 0 equals View.VISIBLE, and hideDivider starts true so the divider stays hidden
        // when expanded.
        int hasActivationTextViewVISIBLEViewGONE = 0;
        boolean simpleViewBoolean = false;
        int simpleViewViewGONEViewVISIBLE = 0;
        boolean recentMatPhoneNumberIsRealContact = false;
        java.lang.String recentMatPhoneNumberFlagUrl = null;
        java.lang.String recentMatPhoneNumberRawNumber = null;
        int hasActivationSerialViewVISIBLEViewGONE = 0;
        int hasActivationPinViewVISIBLEViewGONE = 0;
        boolean isFirstForTheDayBoolean = false;
        int isFirstForTheDayViewVISIBLEViewGONE = 0;
        int inEditModeViewVISIBLEViewGONE = 0;
        boolean isExpandedBoolean = false;
        int isExpandedViewVISIBLEViewGONE = 0;
        Drawable btnExpandDrawable = null;
        int needsActivationViewVISIBLEViewGONE = 0;
        java.lang.String recentMatStoredAt = null;
        java.lang.String recentMatDetailsActivationPin = null;
        java.lang.String recentMatDetailsProductDescription = null;
        java.lang.String recentMatDetailsActivationReceiptText = null;
        java.lang.String recentMatDetailsProductName = null;
        java.lang.String recentMatDetailsActivationSerial = null;
        Drawable resultImageDrawable = null;
        java.lang.String recentMatPhoneNumberContactNameOrNumber = null;
        boolean isExpandedOrFirstItem = false;
        boolean showContactNumber = false;
        java.lang.String contactNumberText = null;
        java.lang.String txtNameText = null;
        int contactNumberVisibility = 0;
        boolean hideDivider = true;
        int dividerVisibility = 0;

        // safeUnbox turns null into false. For example, a null hasActivationText yields GONE for
        // both the receipt label and the receipt text.
        if ((dirtyFlags & 0x801L) != 0) {
            // read hasActivationText
            boolean hasActivationTextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasActivationText);
            if (hasActivationTextBoolean) {
                    // Bits above 0x800 only record branch outcomes in the local copy and are never
                    // written back to mDirtyFlags. Of these, 0x40000, 0x80000, 0x1000000,
                    // 0x20000000 and 0x400000000 are tested further down.
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            // read hasActivationText ? VISIBLE : GONE
            hasActivationTextViewVISIBLEViewGONE = ((hasActivationTextBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when simpleView, the phone number or everything changed, because txtName and the
        // contactNameText visibility depend on both variables.
        if ((dirtyFlags & 0x822L) != 0) {
            // read simpleView
            simpleViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(simpleView);
            if (simpleViewBoolean) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // The 0x802 check separates a simpleView change from a phone-number-only change. In
            // the second case btnExpand visibility is neither recomputed nor applied.
            if ((dirtyFlags & 0x802L) != 0) {
                if (simpleViewBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // A null phone number or a null contact leaves isRealContact false, which sets
            // 0x10000000 and later forces the number line to INVISIBLE.
            Contact recentMatPhoneNumberContact = null;
            if (recentMatPhoneNumber != null) {
                // read recentMatPhoneNumber.getContact(false)
                recentMatPhoneNumberContact = recentMatPhoneNumber.getContact(false);
            }
            // read simpleView ? GONE : VISIBLE
            simpleViewViewGONEViewVISIBLE = ((((dirtyFlags & 0x802L) != 0) && simpleViewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if (recentMatPhoneNumberContact != null) {
                // read recentMatPhoneNumber.getContact(false).isRealContact()
                recentMatPhoneNumberIsRealContact = recentMatPhoneNumberContact.isRealContact();
            }
            if (recentMatPhoneNumberIsRealContact) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
            // The flag URL and raw number are read only when the phone number or everything
            // changed. Otherwise they stay null, and the views that use them are skipped under the
            // same 0x820 mask.
            if ((dirtyFlags & 0x820L) != 0 && recentMatPhoneNumber != null) {
                // read recentMatPhoneNumber.flagUrl()
                recentMatPhoneNumberFlagUrl = recentMatPhoneNumber.flagUrl();
                // read recentMatPhoneNumber.getRawNumber()
                recentMatPhoneNumberRawNumber = recentMatPhoneNumber.getRawNumber();
            }
        }
        // Same pattern as the receipt text: a null or false serial flag hides both serial views.
        if ((dirtyFlags & 0x804L) != 0) {
            // read hasActivationSerial
            boolean hasActivationSerialBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasActivationSerial);
            if (hasActivationSerialBoolean) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            // read hasActivationSerial ? VISIBLE : GONE
            hasActivationSerialViewVISIBLEViewGONE = ((hasActivationSerialBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null or false pin flag hides both the pin label and the pin text.
        if ((dirtyFlags & 0x808L) != 0) {
            // read hasActivationPin
            boolean hasActivationPinBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasActivationPin);
            if (hasActivationPinBoolean) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
            // read hasActivationPin ? VISIBLE : GONE
            hasActivationPinViewVISIBLEViewGONE = ((hasActivationPinBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // read isFirstForTheDay
            isFirstForTheDayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstForTheDay);
            if (isFirstForTheDayBoolean) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            // read isFirstForTheDay ? VISIBLE : GONE
            isFirstForTheDayViewVISIBLEViewGONE = ((isFirstForTheDayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null inEditMode counts as false, so btnDelete is GONE until edit mode is set to true.
        if ((dirtyFlags & 0x880L) != 0) {
            // read inEditMode
            boolean inEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(inEditMode);
            if (inEditModeBoolean) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // read inEditMode ? VISIBLE : GONE
            inEditModeViewVISIBLEViewGONE = ((inEditModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The 0x950 mask also matches isFirstItem and isFirstForTheDay changes, because the
        // divider needs isExpanded even when only those changed.
        if ((dirtyFlags & 0x950L) != 0) {
            // read isExpanded
            isExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isExpanded);
            // The arrow drawable and expand visibility are computed only when isExpanded itself or
            // everything changed, which matches the 0x900 check where they are applied.
            if ((dirtyFlags & 0x900L) != 0) {
                if (isExpandedBoolean) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if (isExpandedBoolean) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            if ((dirtyFlags & 0x900L) != 0) {
                // read isExpanded ? VISIBLE : GONE
                isExpandedViewVISIBLEViewGONE = ((isExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isExpanded ? @drawable/icn_arrow_expanded : @drawable/icn_arrow_not_expanded
                btnExpandDrawable = ((isExpandedBoolean) ? (AppCompatResources.getDrawable(this.btnExpand.getContext(), R.drawable.icn_arrow_expanded)) : (AppCompatResources.getDrawable(this.btnExpand.getContext(), R.drawable.icn_arrow_not_expanded)));
            }
        }
        // A null or false needsActivation hides the whole activation block.
        if ((dirtyFlags & 0xa00L) != 0) {
            // read needsActivation
            boolean needsActivationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(needsActivation);
            if (needsActivationBoolean) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // read needsActivation ? VISIBLE : GONE
            needsActivationViewVISIBLEViewGONE = ((needsActivationBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null recentMat leaves success false, which selects the fail icon, and leaves every
        // text null, so the product, activation and stored-at views receive null.
        if ((dirtyFlags & 0xc00L) != 0) {
            RecentMat recentMatDetails = null;
            boolean recentMatSuccess = false;
            if (recentMat != null) {
                // read recentMat.storedAt
                recentMatStoredAt = recentMat.getStoredAt();
                // read recentMat.details
                recentMatDetails = recentMat.getDetails();
                // read recentMat.success
                recentMatSuccess = recentMat.getSuccess();
            }
            if (recentMatSuccess) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            // A null details object leaves all five product and activation texts null, while
            // storedAt and the icon still come from recentMat.
            if (recentMatDetails != null) {
                // read recentMat.details.activationPin
                recentMatDetailsActivationPin = recentMatDetails.getActivationPin();
                // read recentMat.details.productDescription
                recentMatDetailsProductDescription = recentMatDetails.getProductDescription();
                // read recentMat.details.activationReceiptText
                recentMatDetailsActivationReceiptText = recentMatDetails.getActivationReceiptText();
                // read recentMat.details.productName
                recentMatDetailsProductName = recentMatDetails.getProductName();
                // read recentMat.details.activationSerial
                recentMatDetailsActivationSerial = recentMatDetails.getActivationSerial();
            }
            // read recentMat.success ? @drawable/icn_mat_success_recents : @drawable/icn_mat_fail_recents
            resultImageDrawable = ((recentMatSuccess) ? (AppCompatResources.getDrawable(this.resultImage.getContext(), R.drawable.icn_mat_success_recents)) : (AppCompatResources.getDrawable(this.resultImage.getContext(), R.drawable.icn_mat_fail_recents)));
        }
        // contactNameOrNumber is needed only when simpleView is false, because only then does
        // txtName show it.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (recentMatPhoneNumber != null) {
                // read recentMatPhoneNumber.contactNameOrNumber()
                recentMatPhoneNumberContactNameOrNumber = recentMatPhoneNumber.contactNameOrNumber();
            }
        }
        // Reached only when not expanded, since being expanded already hides the divider whatever
        // isFirstItem holds.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read isFirstItem (only needed when not expanded)
            isExpandedOrFirstItem = androidx.databinding.ViewDataBinding.safeUnbox(isFirstItem);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // the number line is shown for real contacts outside the simple view
            showContactNumber = !simpleViewBoolean;
        }
        // Starts from the raw number read under 0x820. When simpleView is true the number is
        // re-read, so txtName gets it even when only simpleView changed.
        contactNumberText = recentMatPhoneNumberRawNumber;
        if ((dirtyFlags & 0x80000L) != 0 && recentMatPhoneNumber != null) {
            // read recentMatPhoneNumber.getRawNumber()
            contactNumberText = recentMatPhoneNumber.getRawNumber();
        }
        // Examples: simpleView false with a real contact gives txtName the name-or-number and
        // shows the number line. simpleView true gives txtName the raw number and makes the number
        // line INVISIBLE. A contact that is not real always makes the number line INVISIBLE.
        if ((dirtyFlags & 0x822L) != 0) {
            // read simpleView ? recentMatPhoneNumber.getRawNumber() : recentMatPhoneNumber.contactNameOrNumber()
            txtNameText = ((simpleViewBoolean) ? (contactNumberText) : (recentMatPhoneNumberContactNameOrNumber));
            if (!recentMatPhoneNumberIsRealContact) {
                showContactNumber = false;
            }
            if (showContactNumber) {
                    dirtyFlags |= 0x80000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000L;
            }
            // INVISIBLE rather than GONE, so the number line keeps its space in the layout when it
            // is hidden.
            contactNumberVisibility = ((showContactNumber) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Expanded forces the flag true. When the 0x950 mask did not match, the value is unused
        // because the divider is not written.
        if ((dirtyFlags & 0x950L) != 0) {
            if (isExpandedBoolean) {
                isExpandedOrFirstItem = true;
            }
            if (isExpandedOrFirstItem) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        else {
            isExpandedOrFirstItem = false;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read isFirstForTheDay
            isFirstForTheDayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstForTheDay);
            if ((dirtyFlags & 0x810L) != 0) {
                if (isFirstForTheDayBoolean) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // Worked cases: expanded gives GONE. Not expanded and first item gives GONE. Neither of
        // those, with isFirstForTheDay true, gives GONE. Neither, with isFirstForTheDay false or
        // null, gives VISIBLE.
        if ((dirtyFlags & 0x950L) != 0) {
            // the divider is hidden when expanded, on the first item or on the first item of a day
            if (!isExpandedOrFirstItem) {
                hideDivider = isFirstForTheDayBoolean;
            }
            if (hideDivider) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
            dividerVisibility = ((hideDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // From here each view is written only when a bit it depends on is set, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0x880L) != 0) {
            this.btnDelete.setVisibility(inEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The arrow drawable and the two expand views share the same isExpanded result, so
            // they always switch together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnExpand, btnExpandDrawable);
            this.expandLayout.setVisibility(isExpandedViewVISIBLEViewGONE);
            this.expandIndicator.setVisibility(isExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.btnExpand.setVisibility(simpleViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x950L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // The flag URL may be null when the phone number is null. It is handed to
            // Utils.imageUrl as is.
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, recentMatPhoneNumberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameText, contactNumberText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.firstForDayLayout.setVisibility(isFirstForTheDayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, recentMatDetailsProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescriptionText, recentMatDetailsProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationReceiptTextView, recentMatDetailsActivationReceiptText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationPinText, recentMatDetailsActivationPin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationSerialText, recentMatDetailsActivationSerial);
            // The raw storedAt string, possibly null, is passed to the Utils method that writes
            // storedAtText.
            com.melrizo.whitelabelng.ui.utils.Utils.wrongFormatTimestampToReadableDateOrToday(this.storedAtText, recentMatStoredAt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.resultImage, resultImageDrawable);
        }
        // Written only when needsActivation or everything changed, using the value computed under
        // the same 0xa00 mask.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.needsActivationLayout.setVisibility(needsActivationViewVISIBLEViewGONE);
        }
        // The receipt label and receipt text share one visibility, so they always appear together.
        if ((dirtyFlags & 0x801L) != 0) {
            this.activationTextLabel.setVisibility(hasActivationTextViewVISIBLEViewGONE);
            this.activationReceiptTextView.setVisibility(hasActivationTextViewVISIBLEViewGONE);
        }
        // The pin label and pin text share one visibility, so they always appear together.
        if ((dirtyFlags & 0x808L) != 0) {
            this.activationPinLabel.setVisibility(hasActivationPinViewVISIBLEViewGONE);
            this.activationPinText.setVisibility(hasActivationPinViewVISIBLEViewGONE);
        }
        // The serial label and serial text share one visibility, so they always appear together.
        if ((dirtyFlags & 0x804L) != 0) {
            this.activationSerialLabel.setVisibility(hasActivationSerialViewVISIBLEViewGONE);
            this.activationSerialText.setVisibility(hasActivationSerialViewVISIBLEViewGONE);
        }
        // Both values come from the 0x822 block, so a change to simpleView or the phone number
        // updates the name text and the number-line visibility together.
        if ((dirtyFlags & 0x822L) != 0) {
            this.contactNameText.setVisibility(contactNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameText);
        }
    }

    /**
     * No observable local fields are registered, so changes inside a bound object do not trigger a
     * rebind here. The setter must be called again with the updated value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
