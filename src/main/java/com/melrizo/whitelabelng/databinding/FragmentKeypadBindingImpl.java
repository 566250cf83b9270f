/*
 * Concrete keypad binding. It maps a 13-slot view array and keeps six extra bound views. Of its
 * eight variables, only hasResults, rate and number affect the views, through visibility, the flag
 * image and the rate texts. The other five setters only store their value, so they never trigger a
 * refresh. Dirty bits are 0x10 for hasResults, 0x40 for rate, 0x80 for number and 0x100 for a full
 * refresh. executeBindings computes each group whose mask (0x110, 0x140 or 0x180) is hit, then
 * applies the results to the views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.whitelabelng.R;

public class FragmentKeypadBindingImpl extends com.melrizo.whitelabelng.databinding.FragmentKeypadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 come from view ids. Slots 0 to 9 are the root and the views the
        // constructor casts by index.
        sViewsWithIds.put(R.id.ll_number, 10);
        sViewsWithIds.put(R.id.et_keypad, 11);
        sViewsWithIds.put(R.id.rcv_number_results, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, which covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: imgCall comes from slot 1, imgAddContact from slot 2 and imgFlag from
        // slot 3, and relContainer is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.imgAddContact.setTag(null);
        this.imgCall.setTag(null);
        this.imgFlag.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.relContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 falls inside all three masks (0x110, 0x140 and 0x180), so the first bind
                // recomputes every view.
                mDirtyFlags = 0x100L;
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
        // Routes each variable id to its setter. Ids 40, 78 and 67 match the ids passed to
        // notifyPropertyChanged. Unknown ids return false, and a value of the wrong type throws at
        // the cast.
        if (8 == variableId) {
            setCallType((com.melrizo.voice.models.CallType) variable);
        }
        else if (16 == variableId) {
            setDataAvailable((java.lang.Boolean) variable);
        }
        else if (92 == variableId) {
            setSelectedNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (77 == variableId) {
            setPstnAvailable((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setHasResults((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setWifiAvailable((java.lang.Boolean) variable);
        }
        else if (78 == variableId) {
            setRate((com.melrizo.voice.api.models.DelimitedCode) variable);
        }
        else if (67 == variableId) {
            setNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads this field.
     */
    public void setCallType(@Nullable com.melrizo.voice.models.CallType CallType) {
        this.mCallType = CallType;
    }
    public void setDataAvailable(@Nullable java.lang.Boolean DataAvailable) {
        this.mDataAvailable = DataAvailable;
    }
    public void setSelectedNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber SelectedNumber) {
        this.mSelectedNumber = SelectedNumber;
    }
    public void setPstnAvailable(@Nullable java.lang.Boolean PstnAvailable) {
        this.mPstnAvailable = PstnAvailable;
    }
    public void setHasResults(@Nullable java.lang.Boolean HasResults) {
        this.mHasResults = HasResults;
        synchronized(this) {
            // Bit 0x10 sits inside mask 0x110, so only mboundView9's visibility is recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setWifiAvailable(@Nullable java.lang.Boolean WifiAvailable) {
        this.mWifiAvailable = WifiAvailable;
    }
    public void setRate(@Nullable com.melrizo.voice.api.models.DelimitedCode Rate) {
        this.mRate = Rate;
        synchronized(this) {
            // Bit 0x40 sits inside mask 0x140, which covers the two rate TextViews.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber Number) {
        this.mNumber = Number;
        synchronized(this) {
            // Bit 0x80 sits inside mask 0x180, which covers the call, flag, add-contact and
            // placeholder views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter called mid-bind queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasResults = mHasResults;
        com.melrizo.voice.api.models.DelimitedCode rate = mRate;
        com.melrizo.whitelabelng.data.PhoneNumber number = mNumber;
        int hasResultsViewINVISIBLEViewVISIBLE = 0;
        int rateViewGONEViewVISIBLE = 0;
        boolean rateNull = false;
        boolean numberNull = false;
        int numberViewGONEViewVISIBLE = 0;
        int numberViewINVISIBLEViewVISIBLE = 0;
        int numberViewVISIBLEViewINVISIBLE = 0;
        int realContactViewINVISIBLEViewVISIBLE = 0;
        int numberNullOrRealContactViewGONEViewVISIBLE = 0;
        com.melrizo.whitelabelng.data.Contact numberGetContact = null;
        boolean realContactBoolean = false;
        java.lang.String numberFlagUrl = null;
        boolean numberGetContactIsRealContact = false;
        boolean numberNullOrRealContact = true;

        if ((dirtyFlags & 0x110L) != 0) {
            // read hasResults
            boolean hasResults_ = androidx.databinding.ViewDataBinding.safeUnbox(hasResults);
            if ((dirtyFlags & 0x110L) != 0) {
                if (hasResults_) {
                        // Records the branch in bits 0x1000 and 0x800; nothing in this method
                        // reads them afterwards.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read hasResults ? View.VISIBLE : View.INVISIBLE
            hasResultsViewINVISIBLEViewVISIBLE = ((hasResults_) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x140L) != 0) {


            if ((dirtyFlags & 0x140L) != 0) {

                // A null rate hides both rate TextViews with GONE. Any non-null rate shows them,
                // whatever the rate contains.
                rateNull = (rate) == (null);
                if ((dirtyFlags & 0x140L) != 0) {
                    if (rateNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }


            // read rate == null ? View.GONE : View.VISIBLE
            rateViewGONEViewVISIBLE = ((rateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null number, getContact and flagUrl are skipped, so numberGetContact and
            // numberFlagUrl stay null.
            if (number != null) {
                // read number.getContact(false)
                numberGetContact = number.getContact(false);
                // read number.flagUrl()
                numberFlagUrl = number.flagUrl();
            }

            numberNull = (number) == (null);
            if ((dirtyFlags & 0x180L) != 0) {
                if (numberNull) {
                        // These bits only record the branch taken. Of them, only 0x20000 (number
                        // not null) is tested later, at the second isRealContact read.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }


            // read number.getContact(false).isRealContact()
            if (numberGetContact != null) {
                // Stays false when there is no contact, so a number without a contact is treated
                // as not a real contact.
                realContactBoolean = numberGetContact.isRealContact();
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (realContactBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read (number) == (null) ? View.GONE : View.VISIBLE
            numberViewGONEViewVISIBLE = ((numberNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (number) == (null) ? View.INVISIBLE : View.VISIBLE
            numberViewINVISIBLEViewVISIBLE = ((numberNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read (number) == (null) ? View.VISIBLE : View.INVISIBLE
            numberViewVISIBLEViewINVISIBLE = ((numberNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read real_contact ? View.INVISIBLE : View.VISIBLE
            realContactViewINVISIBLEViewVISIBLE = ((realContactBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Set only when number is non-null during this pass. isRealContact is called a second time
        // here to feed numberNullOrRealContact.
        if ((dirtyFlags & 0x20000L) != 0 && numberGetContact != null) {
            // read number.getContact(false).isRealContact()
            numberGetContactIsRealContact = numberGetContact.isRealContact();
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // (number) == (null) || number.getContact(false).isRealContact()
            if (!numberNull) {
                // Defaults to true, so a null number hides imgAddContact. Example: a non-null
                // number whose contact is not real gives false, and imgAddContact becomes VISIBLE.
                numberNullOrRealContact = numberGetContactIsRealContact;
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (numberNullOrRealContact) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            numberNullOrRealContactViewGONEViewVISIBLE = ((numberNullOrRealContact) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x180L) != 0) {

            // With a null number, imgCall is GONE, imgFlag is INVISIBLE and mboundView7 and
            // mboundView8 are VISIBLE; a non-null number reverses each of these.
            this.imgAddContact.setVisibility(numberNullOrRealContactViewGONEViewVISIBLE);
            this.imgCall.setVisibility(numberViewGONEViewVISIBLE);
            this.imgFlag.setVisibility(numberViewINVISIBLEViewVISIBLE);
            // Called even when the number is null, in which case it receives a null URL.
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrlRoundedRect(this.imgFlag, numberFlagUrl);
            this.mboundView6.setVisibility(realContactViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(numberViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(numberViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView4.setVisibility(rateViewGONEViewVISIBLE);
            // The rate helpers run on every rate change, including a null rate. Their TextViews
            // have already been set to GONE in that case.
            com.melrizo.whitelabelng.ui.utils.Utils.ratePerMin(this.mboundView4, rate);
            this.mboundView5.setVisibility(rateViewGONEViewVISIBLE);
            com.melrizo.whitelabelng.ui.utils.Utils.rateRemaining(this.mboundView5, rate);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Uses only the hasResults value, so it changes only on bit 0x10 or a full refresh.
            this.mboundView9.setVisibility(hasResultsViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0), so the method always returns
        // false.
        return false;
    }
}
