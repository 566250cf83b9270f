/*
 * Binds a selected phone number and a has-providers flag onto the provider selection layout. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the affected views. Bit 0x1 is
 * the number and 0x2 the flag, while 0x4, set by invalidateAll, refreshes everything. The
 * constructor calls invalidateAll, so the first pass fills every view.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class FragmentMatSelectProviderBindingImpl extends FragmentMatSelectProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids fill slots 7 to 12; slots 0 to 6 come from views the layout tags as bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_lbl_title, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.btn_question, 9);
        sViewsWithIds.put(R.id.txt_number, 10);
        sViewsWithIds.put(R.id.txt_change, 11);
        sViewsWithIds.put(R.id.img_no_providers, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public FragmentMatSelectProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are one more than the highest index, 12, read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMatSelectProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tags on the bound views once they are stored in fields.
        this.imgContact.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rvMatProviders.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just the full-refresh bit before scheduling the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 92 and 39 are accepted. Any other id leaves the state unchanged and returns
        // false, and a value of the wrong type fails at the cast.
        if (92 == variableId) {
            setSelectedNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (39 == variableId) {
            setHasProviders((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber SelectedNumber) {
        this.mSelectedNumber = SelectedNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setHasProviders(@Nullable java.lang.Boolean HasProviders) {
        this.mHasProviders = HasProviders;
        synchronized(this) {
            // Bit 0x2 affects only the four visibility updates, not the number views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter racing this pass leaves its bit
        // for a following pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber selectedNumber = mSelectedNumber;
        java.lang.Boolean hasProviders = mHasProviders;
        java.lang.String selectedNumberFlagUrl = null;
        java.lang.String selectedNumberDisplayString = null;
        int hasProvidersViewVisibleViewGone = 0;
        int hasProvidersViewVisibleInt0Int8 = 0;
        int hasProvidersViewGoneInt8Int0 = 0;

        // Mask 0x5 is the number bit or the full-refresh bit, so the first pass always reaches
        // these views.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no number, both strings stay null and are still applied, passing null to
                // the name text and to the image helper.
                if (selectedNumber != null) {
                    // read selectedNumber.flagUrl()
                    selectedNumberFlagUrl = selectedNumber.flagUrl();
                    // read selectedNumber.getDisplayString()
                    selectedNumberDisplayString = selectedNumber.getDisplayString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag unboxes to false and is treated as no providers.
            boolean androidDatabindingViewDataBindingSafeUnboxHasProviders = ViewDataBinding.safeUnbox(hasProviders);

            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxHasProviders) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // View.VISIBLE is 0 and View.GONE is 8, so these three values are forms of one
                // choice. True shows mboundView3, mboundView5 and the list, and hides mboundView6.
                hasProvidersViewVisibleViewGone = (androidDatabindingViewDataBindingSafeUnboxHasProviders) ? View.VISIBLE : View.GONE;
                hasProvidersViewVisibleInt0Int8 = (androidDatabindingViewDataBindingSafeUnboxHasProviders) ? 0 : 8;
                // Example: false or null gives mboundView3, mboundView5 and rvMatProviders 8
                // (gone) and mboundView6 0 (visible), so the list and mboundView6 are never shown
                // together.
                hasProvidersViewGoneInt8Int0 = (androidDatabindingViewDataBindingSafeUnboxHasProviders) ? 8 : 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, selectedNumberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, selectedNumberDisplayString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(hasProvidersViewVisibleViewGone);
            this.mboundView5.setVisibility(hasProvidersViewVisibleViewGone);
            this.mboundView6.setVisibility(hasProvidersViewGoneInt8Int0);
            this.rvMatProviders.setVisibility(hasProvidersViewVisibleInt0Int8);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so no field change is
        // ever handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
