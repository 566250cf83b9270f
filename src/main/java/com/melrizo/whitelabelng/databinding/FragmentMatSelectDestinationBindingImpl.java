/*
 * Keeps the views of the destination-selection layout in step with seven nullable inputs: hasTop5,
 * errorDialingCode, selectedCountry, hasContactsPermission, errorBadNumber, shouldShowClose and
 * stateContactsList. Each setter stores its value, marks one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of those bits and clears them, recomputes only the
 * values whose inputs are marked, and writes visibilities, text, an icon and a flag URL into the
 * views. Bit 0x80 stands for a full refresh and is part of every mask, so the invalidateAll call
 * at the end of construction makes the first pass set every view. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class FragmentMatSelectDestinationBindingImpl extends FragmentMatSelectDestinationBinding  {

    /**
     * No included layouts are declared for mapping, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 24-entry array filled by mapBindings. Slots 17 to
        // 23 hold views found by id only, while slots 0 to 16 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_loading_container, 17);
        sViewsWithIds.put(R.id.txt_lbl_keypad_desc, 18);
        sViewsWithIds.put(R.id.et_number, 19);
        sViewsWithIds.put(R.id.mat_error_message, 20);
        sViewsWithIds.put(R.id.btn_continue, 21);
        sViewsWithIds.put(R.id.rcv_top_5, 22);
        sViewsWithIds.put(R.id.txt_settings, 23);
    }
    /**
     * Private views that executeBindings writes to; only their slot indexes in the constructor
     * locate them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMatSelectDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 24 slots; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMatSelectDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The slot indexes passed here must line up with the
        // parent constructor's parameter order, or a field will point at the wrong view or fail
        // its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.melrizo.whitelabelng.ui.utils.SearchBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag on the root container and on every view that executeBindings updates,
        // after mapBindings has located them.
        this.btnClose.setTag(null);
        this.btnKeypadToggle.setTag(null);
        this.imgClear.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rcvCountriesList.setTag(null);
        this.relContainer.setTag(null);
        this.relTop.setTag(null);
        this.rvContacts.setTag(null);
        this.sbContacts.setTag(null);
        this.txtCountryCode.setTag(null);
        this.txtLblTitle.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is inside every mask in executeBindings,
                // so any other pending bits add nothing to the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter, and each id equals the one that setter
        // passes to notifyPropertyChanged. An unknown id leaves every field untouched and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setHasTop5((Boolean) variable);
        }
        else if (24 == variableId) {
            setErrorDialingCode((Boolean) variable);
        }
        else if (91 == variableId) {
            setSelectedCountry((com.melrizo.whitelabelng.data.PhoneNumberCountry) variable);
        }
        else if (33 == variableId) {
            setHasContactsPermission((Boolean) variable);
        }
        else if (23 == variableId) {
            setErrorBadNumber((Boolean) variable);
        }
        else if (98 == variableId) {
            setShouldShowClose((Boolean) variable);
        }
        else if (103 == variableId) {
            setStateContactsList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasTop5(@Nullable Boolean HasTop5) {
        // Every setter follows the same order: store the field, set its own bit under the lock
        // (0x1 here, then 0x2 and so on up to 0x40 in declaration order), notify observers of the
        // property id, and request a rebind. A value set twice before the rebind is applied once,
        // with its latest value.
        this.mHasTop5 = HasTop5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setErrorDialingCode(@Nullable Boolean ErrorDialingCode) {
        this.mErrorDialingCode = ErrorDialingCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelectedCountry(@Nullable com.melrizo.whitelabelng.data.PhoneNumberCountry SelectedCountry) {
        this.mSelectedCountry = SelectedCountry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setHasContactsPermission(@Nullable Boolean HasContactsPermission) {
        this.mHasContactsPermission = HasContactsPermission;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setErrorBadNumber(@Nullable Boolean ErrorBadNumber) {
        this.mErrorBadNumber = ErrorBadNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setShouldShowClose(@Nullable Boolean ShouldShowClose) {
        this.mShouldShowClose = ShouldShowClose;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setStateContactsList(@Nullable Boolean StateContactsList) {
        this.mStateContactsList = StateContactsList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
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
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // this pass marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local; the rest of the pass uses only these locals.
        java.lang.Boolean hasTop5 = mHasTop5;
        java.lang.Boolean errorDialingCode = mErrorDialingCode;
        boolean errorDialingCodeBoolean = false;
        boolean selectedCountryEquate = false;
        com.melrizo.whitelabelng.data.PhoneNumberCountry selectedCountry = mSelectedCountry;
        boolean hasContactsPermissionBoolean = false;
        java.lang.Boolean hasContactsPermission = mHasContactsPermission;
        java.lang.Boolean errorBadNumber = mErrorBadNumber;
        java.lang.Boolean shouldShowClose = mShouldShowClose;
        java.lang.Boolean stateContactsList = mStateContactsList;
        boolean stateContactsListBoolean = false;
        int hasTop5View8 = 0;

        // Mask 0x81 is hasTop5 or a full refresh. safeUnbox turns a null Boolean into false, so a
        // null hasTop5 shows mboundView14.
        if ((dirtyFlags & 0x81L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasTop5)
            boolean hasTop5Boolean = androidx.databinding.ViewDataBinding.safeUnbox(hasTop5);

                if((dirtyFlags & 0x81L) != 0) {
                    if(hasTop5Boolean) {
                            // Branch bits above 0x80 record which side of a condition was taken;
                            // later checks test some of them to decide whether a dependent input
                            // must be read.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read hasTop5 ? View.GONE : View.VISIBLE
            hasTop5View8 = ((hasTop5Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // errorDialingCode is unboxed when it or selectedCountry changes (0x86), since mboundView9
        // depends on both. Its true branch sets 0x200000, which the check further down uses to
        // recompute selectedCountryEquate.
        if ((dirtyFlags & 0x86L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(errorDialingCode)
            errorDialingCodeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(errorDialingCode);
            if((dirtyFlags & 0x86L) != 0) {
                if(errorDialingCodeBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        java.lang.String selectedCountryPrettyDialingCode = null;
        int selectedCountryEquateView6 = 0;
        java.lang.String selectedCountryFlagUrl = null;
        int selectedCountryEquateView = 0;
        // Example: with selectedCountry null, selectedCountryEquate is true, the dialing code and
        // flag URL stay null, selectedCountryEquateView6 is GONE and selectedCountryEquateView is
        // VISIBLE. With a country set, the two visibilities swap.
        if ((dirtyFlags & 0x84L) != 0) {

                // read selectedCountry == null
            selectedCountryEquate = (selectedCountry) == (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(selectedCountryEquate) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if (selectedCountry != null) {
                // read selectedCountry.prettyDialingCode()
                selectedCountryPrettyDialingCode = selectedCountry.prettyDialingCode();
                // read selectedCountry.getFlagUrl()
                selectedCountryFlagUrl = selectedCountry.getFlagUrl();
            }

                // read selectedCountry == null ? View.GONE : View.VISIBLE
            selectedCountryEquateView6 = ((selectedCountryEquate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read selectedCountry == null ? View.VISIBLE : View.GONE
            selectedCountryEquateView = ((selectedCountryEquate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int errorBadNumberView11 = 0;
        // Mask 0x90 covers errorBadNumber; a null value counts as false and hides mboundView10.
        if ((dirtyFlags & 0x90L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(errorBadNumber)
            boolean errorBadNumberBoolean = androidx.databinding.ViewDataBinding.safeUnbox(errorBadNumber);
                if((dirtyFlags & 0x90L) != 0) {
                    if(errorBadNumberBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read errorBadNumber ? View.VISIBLE : View.GONE
            errorBadNumberView11 = ((errorBadNumberBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int shouldShowClose5 = 0;
        // Mask 0xa0 covers shouldShowClose; btnClose is VISIBLE only when it is true, so null
        // hides it.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(shouldShowClose)
            boolean shouldShowCloseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowClose);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(shouldShowCloseBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read shouldShowClose ? View.VISIBLE : View.GONE
            shouldShowClose5 = ((shouldShowCloseBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int stateContactsListView2View3View4 = 0;
        int stateContactsListView1View2View3View4 = 0;
        boolean stateContactsListView1 = false;
        java.lang.String stateContactsListView1BtnKeypadToggleAndroidStringEnterMobileNumberBtnKeypadToggleAndroidStringSendTxtLblTitleAndroidStringSend = null;
        android.graphics.drawable.Drawable stateContactsListView1BtnKeypadToggleAndroi = null;

        // This block runs when stateContactsList or hasContactsPermission changes (0xc8), because
        // mboundView16 depends on both. The title, icon and list visibilities below are recomputed
        // only under 0xc0, which means stateContactsList itself changed.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(stateContactsList)
            stateContactsListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateContactsList);
            if((dirtyFlags & 0xc0L) != 0) {
                if(stateContactsListBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {

                    // read stateContactsList ? @string/send : @string/enter_mobile_number
                stateContactsListView1BtnKeypadToggleAndroidStringEnterMobileNumberBtnKeypadToggleAndroidStringSendTxtLblTitleAndroidStringSend = txtLblTitle.getResources().getString((stateContactsListBoolean) ? (R.string.send) : (R.string.enter_mobile_number));
                // read stateContactsList ? @drawable/keypad_icn_show : @drawable/contacts_icn_show
                if (stateContactsListBoolean) {
                    stateContactsListView1BtnKeypadToggleAndroi = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnKeypadToggle.getContext(), R.drawable.keypad_icn_show);
                }
                else {
                    stateContactsListView1BtnKeypadToggleAndroi = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnKeypadToggle.getContext(), R.drawable.contacts_icn_show);
                }
                // read stateContactsList ? View.GONE : View.VISIBLE
                stateContactsListView2View3View4 = ((stateContactsListBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read stateContactsList ? View.VISIBLE : View.GONE
                stateContactsListView1View2View3View4 = ((stateContactsListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(stateContactsList)
            stateContactsListView1 = !stateContactsListBoolean;
            // Bit 0x40000 is set only when stateContactsList is true, which is the one case where
            // hasContactsPermission is read below.
            if((dirtyFlags & 0xc8L) != 0) {
                if((stateContactsListView1)) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // Reached when errorDialingCode is true. selectedCountryEquate is recomputed here because
        // the earlier block sets it only under 0x84; in a pass where only errorDialingCode changed
        // (0x2), it would otherwise stay at its default of false.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read selectedCountry == null
            selectedCountryEquate = (selectedCountry) == (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(selectedCountryEquate) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // hasContactsPermission is unboxed only when the list state is true; otherwise it stays
        // false and is never consulted.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasContactsPermission)
            hasContactsPermissionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasContactsPermission);
        }
        int stateContactsListView1HasContactsPermissionView = 0;

        // Example: stateContactsList true and hasContactsPermission false give false here, so
        // mboundView16 is VISIBLE. If the list state is false or null, or permission is true,
        // mboundView16 is GONE.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read !stateContactsList ? true : hasContactsPermission
            boolean stateContactsListView1HasContactsPermission = ((stateContactsListView1) ? (true) : (hasContactsPermissionBoolean));
            if((dirtyFlags & 0xc8L) != 0) {
                if(stateContactsListView1HasContactsPermission) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read (!stateContactsList ? true : hasContactsPermission) ? View.GONE : View.VISIBLE
            stateContactsListView1HasContactsPermissionView = ((stateContactsListView1HasContactsPermission) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int errorDialingCodeView2View5View6 = 0;

        // mboundView9 is VISIBLE only when errorDialingCode is true and no country is selected;
        // for example, errorDialingCode true with a country set gives GONE.
        if ((dirtyFlags & 0x86L) != 0) {

                // read errorDialingCode ? selectedCountry == null : false
            boolean errorDialingCodeSelectedCountryEquate = ((errorDialingCodeBoolean) ? (selectedCountryEquate) : (false));
            if((dirtyFlags & 0x86L) != 0) {
                if(errorDialingCodeSelectedCountryEquate) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (errorDialingCode ? selectedCountry == null : false) ? View.VISIBLE : View.GONE
            errorDialingCodeView2View5View6 = ((errorDialingCodeSelectedCountryEquate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.btnClose.setVisibility(shouldShowClose5);
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only in a pass where its value was computed and never receives a local's
        // default.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnKeypadToggle, stateContactsListView1BtnKeypadToggleAndroi);
            this.mboundView4.setVisibility(stateContactsListView2View3View4);
            this.relTop.setVisibility(stateContactsListView1View2View3View4);
            this.rvContacts.setVisibility(stateContactsListView1View2View3View4);
            this.sbContacts.setVisibility(stateContactsListView1View2View3View4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLblTitle, stateContactsListView1BtnKeypadToggleAndroidStringEnterMobileNumberBtnKeypadToggleAndroidStringSendTxtLblTitleAndroidStringSend);
        }
        // Updates the country views together; the flag URL passed to Utils.imageUrl is null when
        // no country is selected.
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            this.imgClear.setVisibility(selectedCountryEquateView6);
            this.mboundView5.setVisibility(selectedCountryEquateView);
            this.mboundView6.setVisibility(selectedCountryEquateView6);
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.mboundView6, selectedCountryFlagUrl);
            this.rcvCountriesList.setVisibility(selectedCountryEquateView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCountryCode, selectedCountryPrettyDialingCode);
            this.txtCountryCode.setVisibility(selectedCountryEquateView6);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(errorBadNumberView11);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            this.mboundView14.setVisibility(hasTop5View8);
        }
        // mboundView16 is refreshed when either contacts input changes (0xc8), not only when the
        // list state changes.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(stateContactsListView1HasContactsPermissionView);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(errorDialingCodeView2View5View6);
        }
    }
}
