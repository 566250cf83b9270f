/*
 * Binds a selected phone number, a has-products flag and a selected provider onto the views of the
 * product selection layout. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock, notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits under the same lock and updates only the views whose inputs changed. Bit 0x1 is the
 * number, 0x2 the flag and 0x4 the provider, while 0x8, set by invalidateAll, refreshes every
 * view. The constructor ends with invalidateAll, so the first pass fills all views even if no
 * setter has run.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.ui.utils.Utils;

public class FragmentMatSelectProductBindingImpl extends FragmentMatSelectProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_lbl_title, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.btn_question, 8);
        sViewsWithIds.put(R.id.rel_selected_number, 9);
        sViewsWithIds.put(R.id.txt_number, 10);
        sViewsWithIds.put(R.id.rcv_categories, 11);
        sViewsWithIds.put(R.id.rcv_products, 12);
        sViewsWithIds.put(R.id.btn_continue, 13);
        sViewsWithIds.put(R.id.img_no_products, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public FragmentMatSelectProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array and must exceed the highest slot read below,
        // which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMatSelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that marked these views for lookup, now that they are held in fields.
        this.imgContact.setTag(null);
        this.imgSelectedProvider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.relCategorySelect.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending single-variable bits, which loses
                // nothing because 0x8 already reaches every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id to the matching setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id stores nothing and returns false.
        if (92 == variableId) {
            setSelectedNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (38 == variableId) {
            setHasProducts((java.lang.Boolean) variable);
        }
        else if (95 == variableId) {
            setSelectedProvider((com.melrizo.mat.models.MatProvider) variable);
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
            // Bit 0x1 makes the next pass refresh the contact image and the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setHasProducts(@Nullable java.lang.Boolean HasProducts) {
        this.mHasProducts = HasProducts;
        synchronized(this) {
            // Bit 0x2 reaches only the two visibility updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSelectedProvider(@Nullable com.melrizo.mat.models.MatProvider SelectedProvider) {
        this.mSelectedProvider = SelectedProvider;
        synchronized(this) {
            // Bit 0x4 reaches only the provider image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber selectedNumber = mSelectedNumber;
        java.lang.Boolean hasProducts = mHasProducts;
        com.melrizo.mat.models.MatProvider selectedProvider = mSelectedProvider;
        java.lang.String selectedNumberFlagUrl = null;
        int hasProductsViewVISIBLEViewGONE = 0;
        java.lang.String selectedNumberDisplayString = null;
        int hasProductsViewGONEViewVISIBLE = 0;

        // Mask 0x9 is the number bit or the full-refresh bit. For example, after invalidateAll 0x8
        // & 0x9 is nonzero, so the number views are set even when no number was ever given.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null number leaves both strings null, and those nulls are still passed to the
                // image helper and the text view below.
                if (selectedNumber != null) {
                    // read selectedNumber.flagUrl()
                    selectedNumberFlagUrl = selectedNumber.flagUrl();
                    // read selectedNumber.getDisplayString()
                    selectedNumberDisplayString = selectedNumber.getDisplayString();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag hides the category selector
            // and shows mboundView5.
            boolean androidDatabindingViewDataBindingSafeUnboxHasProductsViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(hasProducts);

            if((dirtyFlags & 0xaL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxHasProductsViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: true gives relCategorySelect VISIBLE and mboundView5 GONE, while false
                // or null gives the reverse, so exactly one of the two is shown.
                hasProductsViewVISIBLEViewGONE = (androidDatabindingViewDataBindingSafeUnboxHasProductsViewVISIBLEViewGONE) ? View.VISIBLE : View.GONE;
                hasProductsViewGONEViewVISIBLE = (androidDatabindingViewDataBindingSafeUnboxHasProductsViewVISIBLEViewGONE) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            Utils.imageUrl(this.imgContact, selectedNumberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, selectedNumberDisplayString);
        }
        // Mask 0xc is the provider bit or the full-refresh bit. The provider object, null
        // included, is handed whole to the helper.
        if ((dirtyFlags & 0xcL) != 0) {

            Utils.imageMatProvider(this.imgSelectedProvider, selectedProvider);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView5.setVisibility(hasProductsViewGONEViewVISIBLE);
            this.relCategorySelect.setVisibility(hasProductsViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is registered and
        // there is no change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
