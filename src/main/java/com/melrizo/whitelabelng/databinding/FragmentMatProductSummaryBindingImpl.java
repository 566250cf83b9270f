/*
 * Connects three model values to the product summary views and refreshes them in batches through a
 * dirty-bit mask. Each setter stores its value, marks one bit and asks the base class to rebind.
 * Later, executeBindings takes and clears the mask under the lock, reads only the model getters
 * whose bits are set, and pushes the results to the matching views. invalidateAll sets a separate
 * bit that makes every block run, and the constructor uses it for the first full fill. All reads
 * and writes of the mask happen inside synchronized(this).
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class FragmentMatProductSummaryBindingImpl extends FragmentMatProductSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No layouts are included; sViewsWithIds maps each view that has an id but no binding
     * expression to its slot in the bindings array, here slots 8 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_header, 8);
        sViewsWithIds.put(R.id.txt_lbl_title, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.btn_question, 11);
        sViewsWithIds.put(R.id.rel_selected_number, 12);
        sViewsWithIds.put(R.id.txt_number, 13);
        sViewsWithIds.put(R.id.txt_lbl_fee, 14);
        sViewsWithIds.put(R.id.rel_footer, 15);
        sViewsWithIds.put(R.id.btn_confirm, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views with no field in the base class are kept only here, reached by slot index;
     * mboundView0 is the root RelativeLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentMatProductSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an 18-slot array: slots 0 to 7 hold views
        // carrying binding expressions, and slots 8 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMatProductSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked; each cast slot must line up
        // with the base constructor's parameter order, e.g. slot 10 becomes btnBack and slot 1
        // becomes imgContact.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then ties the
        // root view to this binding.
        this.imgContact.setTag(null);
        this.imgSelectedProvider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtFee.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Schedules the first full refresh so every view shows the initial, possibly null, model
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 3 alone is enough because every block in
                // executeBindings also tests it (0x9, 0xa, 0xc and 0x8 all contain 0x8); this also
                // replaces the all-ones starting value of the mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked bits that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; an unknown id returns
        // false, while a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        if (92 == variableId) {
            setSelectedNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
        }
        else if (94 == variableId) {
            setSelectedProduct((com.melrizo.mat.models.MatProduct) variable);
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
        // Stores the value before marking bit 0 under the lock, so a pass that sees the bit also
        // sees the value; requestRebind only schedules work, so several setters in a row are
        // handled by one executeBindings pass.
        this.mSelectedNumber = SelectedNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setSelectedProduct(@Nullable com.melrizo.mat.models.MatProduct SelectedProduct) {
        this.mSelectedProduct = SelectedProduct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setSelectedProvider(@Nullable com.melrizo.mat.models.MatProvider SelectedProvider) {
        this.mSelectedProvider = SelectedProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask together; a setter that runs after this sets fresh bits and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber selectedNumber = mSelectedNumber;
        com.melrizo.mat.models.MatProduct selectedProduct = mSelectedProduct;
        java.lang.String selectedNumberGetDisplayString = null;
        com.melrizo.mat.models.MatProvider selectedProvider = mSelectedProvider;
        float selectedProductGetPayAmount = 0f;
        java.lang.String selectedNumberFlagUrl = null;
        java.lang.String selectedProductGetDescription = null;
        java.lang.String selectedProductGetName = null;

        // 0x9 is bit 0 or bit 3. For example, after setSelectedNumber the mask is 0x1 and 0x1 &
        // 0x9 = 0x1, so the flag URL and display string are read; a null number leaves both null,
        // and null is what the views receive.
        if ((dirtyFlags & 0x9L) != 0) {



                if (selectedNumber != null) {
                    // read selectedNumber.flagUrl()
                    selectedNumberFlagUrl = selectedNumber.flagUrl();
                    // read selectedNumber.getDisplayString()
                    selectedNumberGetDisplayString = selectedNumber.getDisplayString();
                }
        }
        // 0xa covers product bit 1 and the full-refresh bit; a null product leaves name and
        // description null and the pay amount at 0f.
        if ((dirtyFlags & 0xaL) != 0) {



                if (selectedProduct != null) {
                    // read selectedProduct.getDescription()
                    selectedProductGetDescription = selectedProduct.getDescription();
                    // read selectedProduct.getName()
                    selectedProductGetName = selectedProduct.getName();
                    // read selectedProduct.getPayAmount()
                    selectedProductGetPayAmount = selectedProduct.getPayAmount();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgContact, selectedNumberFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, selectedNumberGetDisplayString);
        }
        // 0xc is provider bit 2 or bit 3; the provider object itself is passed, not values read
        // from it, so null reaches imageMatProvider as is.
        if ((dirtyFlags & 0xcL) != 0) {

            com.melrizo.whitelabelng.ui.utils.Utils.imageMatProvider(this.imgSelectedProvider, selectedProvider);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, selectedProductGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, selectedProductGetDescription);
            com.melrizo.whitelabelng.ui.utils.Utils.floatCurrency(this.mboundView7, selectedProductGetPayAmount);
        }
        // Runs only when bit 3 is set, which only invalidateAll does, and always passes the
        // constant 0f; no model value feeds txtFee.
        if ((dirtyFlags & 0x8L) != 0) {

            com.melrizo.whitelabelng.ui.utils.Utils.floatCurrency(this.txtFee, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedNumber
        flag 1 (0x2L): selectedProduct
        flag 2 (0x4L): selectedProvider
        flag 3 (0x8L): null
    flag mapping end*/
}
