/*
 * Drives a step-by-step selection screen by showing one of four fragment containers, chosen by
 * which selections are still null. Destination shows while no phone number is set; then provider,
 * then product, then the summary once all three are set. Each setter stores its value, sets its
 * own dirty bit (phone 0x1, product 0x2, provider 0x4; 0x8 means invalidate all) and requests a
 * rebind. executeBindings takes and clears the mask, evaluates the null checks in dependency
 * order, and updates only the containers whose inputs changed. Bits above 0xf record which branch
 * each condition took and decide whether provider and product are read at all.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrizo.mat.models.MatProvider;
import com.melrizo.whitelabelng.data.PhoneNumber;

public class ActivityMatBindingImpl extends ActivityMatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    public ActivityMatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four containers at 1 to 4; no id map is needed because
        // every view is located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, not parameter order: slot 3 goes to the product container and
        // slot 2 to the provider container.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        this.fragmentSelectDestination.setTag(null);
        this.fragmentSelectProduct.setTag(null);
        this.fragmentSelectProvider.setTag(null);
        this.fragmentSummary.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0x9, 0xd, 0xf), so a full
                // invalidation updates all four containers.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 93, 94 and 95 are the same ids the matching setters pass to notifyPropertyChanged;
        // any other id returns false.
        if (93 == variableId) {
            setSelectedPhoneNumber((PhoneNumber) variable);
        }
        else if (94 == variableId) {
            setSelectedProduct((com.melrizo.mat.models.MatProduct) variable);
        }
        else if (95 == variableId) {
            setSelectedProvider((MatProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedPhoneNumber(@Nullable PhoneNumber SelectedPhoneNumber) {
        this.mSelectedPhoneNumber = SelectedPhoneNumber;
        synchronized(this) {
            // Only the phone bit is set, so containers that do not depend on the phone number are
            // left alone unless another bit is also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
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
    public void setSelectedProvider(@Nullable MatProvider SelectedProvider) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumber selectedPhoneNumber = mSelectedPhoneNumber;
        com.melrizo.mat.models.MatProduct selectedProduct = mSelectedProduct;
        MatProvider selectedProvider = mSelectedProvider;
        int fragmentSelectDestinationVisibility = 0;
        boolean selectedPhoneNumberNull = false;
        boolean selectedPhoneNumberNotNull = false;
        boolean selectedProviderNotNull = false;
        boolean selectedProviderNull = false;
        boolean selectProviderShown = false;
        int fragmentSelectProviderVisibility = 0;
        boolean phoneNumberAndProviderSelected = false;
        boolean selectedProductNotNull = false;
        boolean selectedProductNull = false;
        boolean selectProductShown = false;
        boolean summaryShown = false;
        int fragmentSelectProductVisibility = 0;
        int summaryVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Destination visibility depends only on the phone number, so it is recomputed just
            // for bit 0x1 or 0x8.
            if ((dirtyFlags & 0x9L) != 0) {
                    // read selectedPhoneNumber == null
                    selectedPhoneNumberNull = (selectedPhoneNumber) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(selectedPhoneNumberNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read selectedPhoneNumber == null ? View.VISIBLE : View.GONE
                    fragmentSelectDestinationVisibility = ((selectedPhoneNumberNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read selectedPhoneNumber != null
                selectedPhoneNumberNotNull = (selectedPhoneNumber) != (null);
            // Phone-not-null feeds the provider step (mask 0xd) and the product/summary chain
            // (mask 0xf). 0x80 or 0x40 and 0x2000 or 0x1000 record its outcome for each.
            if((dirtyFlags & 0xdL) != 0) {
                if(selectedPhoneNumberNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(selectedPhoneNumberNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Provider is read only when a later condition needs it: 0x80 means the phone is set and
        // the provider step is being recomputed, while 0x2000 means the phone is set for the
        // product/summary chain. With no phone, both results stay false, as the && conditions
        // would give.
        if ((dirtyFlags & 0x2080L) != 0) {

                // read selectedProvider != null
                selectedProviderNotNull = ((dirtyFlags & 0x2000L) != 0) && ((selectedProvider) != (null));
                // read selectedProvider == null
                selectedProviderNull = ((dirtyFlags & 0x80L) != 0) && ((selectedProvider) == (null));
        }

        // Example: phone set and provider null makes selectProviderShown true, so the provider
        // container becomes VISIBLE; once a provider is set it turns GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read selectedPhoneNumber != null && selectedProvider == null
                selectProviderShown = (selectedPhoneNumberNotNull) && (selectedProviderNull);
            if((dirtyFlags & 0xdL) != 0) {
                if(selectProviderShown) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read selectedPhoneNumber != null && selectedProvider == null ? View.VISIBLE : View.GONE
                fragmentSelectProviderVisibility = ((selectProviderShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x20 and 0x200 are set only when both phone and provider are present, and they gate the
        // product reads below.
        if ((dirtyFlags & 0xfL) != 0) {

                // read selectedPhoneNumber != null && selectedProvider != null
                phoneNumberAndProviderSelected = (selectedPhoneNumberNotNull) && (selectedProviderNotNull);
            if((dirtyFlags & 0xfL) != 0) {
                if(phoneNumberAndProviderSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x220L) != 0) {

                // read selectedProduct != null
                selectedProductNotNull = ((dirtyFlags & 0x200L) != 0) && ((selectedProduct) != (null));
                // read selectedProduct == null
                selectedProductNull = ((dirtyFlags & 0x20L) != 0) && ((selectedProduct) == (null));
        }

        // Example: with phone and provider set, setSelectedProduct(p) gives mask 0x2. The 0xf
        // checks set 0x2000 and then 0x20/0x200, so productNull is false and productNotNull is
        // true. The product container goes GONE and the summary goes VISIBLE, while destination
        // (0x9) and provider (0xd) are not touched.
        if ((dirtyFlags & 0xfL) != 0) {

                // read selectedPhoneNumber != null && selectedProvider != null && selectedProduct == null
                selectProductShown = (phoneNumberAndProviderSelected) && (selectedProductNull);
                // read selectedPhoneNumber != null && selectedProvider != null && selectedProduct != null
                summaryShown = (phoneNumberAndProviderSelected) && (selectedProductNotNull);
            if((dirtyFlags & 0xfL) != 0) {
                if(selectProductShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(summaryShown) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                fragmentSelectProductVisibility = ((selectProductShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                summaryVisibility = ((summaryShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each container is written only when one of its input bits is set; skipped containers
        // keep their last visibility, which stays correct because their inputs did not change.
        if ((dirtyFlags & 0x9L) != 0) {

            this.fragmentSelectDestination.setVisibility(fragmentSelectDestinationVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.fragmentSelectProduct.setVisibility(fragmentSelectProductVisibility);
            this.fragmentSummary.setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.fragmentSelectProvider.setVisibility(fragmentSelectProviderVisibility);
        }
    }

}
