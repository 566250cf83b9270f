/*
 * Drives the set-up screen from three values: the selected country fills the country name and
 * prefix texts, acceptedTerms enables the continue button, and a non-null message shows the
 * message panel with its text. Each setter stores its value, sets its bit in mDirtyFlags under the
 * lock and requests a rebind. executeBindings swaps the flags out and applies only the changed
 * parts. Bit 0x8 is the full-refresh bit set by invalidateAll, and only that bit also styles the
 * terms text.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ActivitySetUpBindingImpl extends ActivitySetUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 11 are found by view id; slots 0 to 6 are the views that carry binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_country, 7);
        sViewsWithIds.put(R.id.txt_lbl_country, 8);
        sViewsWithIds.put(R.id.txt_lbl_phone, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.check_box_accept, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView countryNameView;
    @NonNull
    private final android.widget.LinearLayout messageContainer;
    @NonNull
    private final android.widget.TextView messageView;

    public ActivitySetUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters; 0 observable local fields are
        // registered, which agrees with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.btnContinue.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryNameView = (android.widget.TextView) bindings[1];
        this.countryNameView.setTag(null);
        this.messageContainer = (android.widget.LinearLayout) bindings[3];
        this.messageContainer.setTag(null);
        this.messageView = (android.widget.TextView) bindings[4];
        this.messageView.setTag(null);
        this.txtLblPrefix.setTag(null);
        this.txtTerms.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, replacing the all-ones starting value, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings, including the lone 0x8 check
                // for the terms text, so one bit refreshes everything.
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 91, 1 and 63 reach the three setters, and any other id returns false. A value of the
     * wrong type throws ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setSelectedCountry((com.melrizo.core.api.models.Country) variable);
        }
        else if (1 == variableId) {
            setAcceptedTerms((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes both country texts; notifyPropertyChanged gets the same id, 91, that
     * setVariable accepts.
     */
    @Override
    public void setSelectedCountry(@Nullable com.melrizo.core.api.models.Country SelectedCountry) {
        this.mSelectedCountry = SelectedCountry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only toggles the continue button.
     */
    @Override
    public void setAcceptedTerms(@Nullable java.lang.Boolean AcceptedTerms) {
        this.mAcceptedTerms = AcceptedTerms;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives both the message panel's visibility and its text.
     */
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.core.api.models.Country selectedCountry = mSelectedCountry;
        java.lang.Boolean acceptedTerms = mAcceptedTerms;
        java.lang.String message = mMessage;
        boolean selectedCountryJavaLangObjectNull = false;
        java.lang.String selectedCountryName = null;
        java.lang.String selectedCountryPrefixToString = null;
        java.lang.String selectedCountryJavaLangObjectNullSelectedCountryNameJavaLangString = null;
        java.lang.String selectedCountryJavaLangObjectNullSelectedCountryPrefixToStringJavaLangString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAcceptedTerms = false;
        boolean messageJavaLangObjectNull = false;
        int messageJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // A non-null country sets 0x20 and 0x80, the bits that let the getName and prefixToString
        // calls below run; a null country sets 0x10 and 0x40 instead, so neither getter runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // read selectedCountry != null
            selectedCountryJavaLangObjectNull = (selectedCountry) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedCountryJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // safeUnbox maps a null Boolean to false, so the continue button stays disabled until
        // acceptedTerms is true.
        if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(acceptedTerms)
            androidxDatabindingViewDataBindingSafeUnboxAcceptedTerms = androidx.databinding.ViewDataBinding.safeUnbox(acceptedTerms);
        }
        // Only null hides the panel; an empty string still makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read message == null
            messageJavaLangObjectNull = (message) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(messageJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read message == null ? View.GONE : View.VISIBLE
            messageJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((messageJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when the country was non-null in the check above, so the name is read once for
        // this pass.
        if ((dirtyFlags & 0x20L) != 0) {
            if (selectedCountry != null) {
                // read selectedCountry.getName()
                selectedCountryName = selectedCountry.getName();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (selectedCountry != null) {
                // read selectedCountry.prefixToString()
                selectedCountryPrefixToString = selectedCountry.prefixToString();
            }
        }
        // Example: setSelectedCountry(null) leaves dirty at 0x1; the 0x9 block records null, both
        // getter blocks are skipped, and both texts are set to the empty string.
        if ((dirtyFlags & 0x9L) != 0) {
            // read selectedCountry != null ? selectedCountry.getName() : ""
            selectedCountryJavaLangObjectNullSelectedCountryNameJavaLangString = ((selectedCountryJavaLangObjectNull) ? (selectedCountryName) : (""));
            // read selectedCountry != null ? selectedCountry.prefixToString() : ""
            selectedCountryJavaLangObjectNullSelectedCountryPrefixToStringJavaLangString = ((selectedCountryJavaLangObjectNull) ? (selectedCountryPrefixToString) : (""));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameView, selectedCountryJavaLangObjectNullSelectedCountryNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLblPrefix, selectedCountryJavaLangObjectNullSelectedCountryPrefixToStringJavaLangString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAcceptedTerms);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.messageContainer.setVisibility(messageJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE);
            // Under the same mask as the visibility, so the text and the panel's visibility always
            // change in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
        // Only the full-refresh bit reaches this, so the terms text is styled on the first pass
        // and after invalidateAll, never by a setter alone.
        if ((dirtyFlags & 0x8L) != 0) {
            com.melrizo.whitelabelng.ui.utils.Utils.textInPrimaryColorEnd(this.txtTerms, R.string.accept_terms_p1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedCountry
        flag 1 (0x2L): acceptedTerms
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
