/*
 * Binds a provider object to a row with a root RelativeLayout, a logo ImageView and a name
 * TextView. setProvider stores the provider, sets a dirty bit and schedules a rebind, and
 * executeBindings later copies and clears the bits under the instance lock before it pushes values
 * to the views. The logo view is shown only when the provider's logo string is non-null and
 * non-empty; otherwise the name view is shown in its place. The dirty-flag word is the state
 * shared between the setter and the rebind, and every access to it synchronizes on the instance.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderMatProviderBindingImpl extends ViewHolderMatProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ViewHolderMatProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a three-slot array, and the private
        // constructor reads it by index: 0 is the root, 1 is the image and 2 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderMatProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared after the view has been located, so the binding tags
        // are not left on the view tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Dirty bits are set at once, so the first rebind writes every view even if no provider is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "everything"; executeBindings tests 0x3, which covers this bit and the
                // provider bit 0x1.
                mDirtyFlags = 0x2L;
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
        // 76 is the only id this binding accepts, the same id that setProvider passes to
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable is
        // not handled here.
        if (76 == variableId) {
            setProvider((com.melrizo.mat.models.MatProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.melrizo.mat.models.MatProvider Provider) {
        // Only the flag update is synchronized; the provider reference itself is written outside
        // the lock.
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // frame lead to a single executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so field-change callbacks
        // never force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then zeroed under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String providerName = null;
        java.lang.String providerLogo = null;
        com.melrizo.mat.models.MatProvider provider = mProvider;
        int providerLogoVisibilityMboundView1AndroidViewVISIBLEAndroidViewGONE = 0;
        boolean providerLogoIsNull = false;
        int providerNameVisibilityMboundView2AndroidViewVISIBLEAndroidViewGONE = 0;
        boolean providerLogoLengthIs0 = false;
        boolean providerLogoMissing = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (provider != null) {
                    // read provider.name
                    providerName = provider.getName();
                }
                if (provider != null) {
                    // read provider.logo
                    providerLogo = provider.getLogo();
                }


                // read provider.logo == null
                providerLogoIsNull = (providerLogo) == (null);
            // The branch is recorded in the local flags, 0x80 for a null logo and 0x40 otherwise,
            // and only 0x40 leads to the length check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(providerLogoIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: a logo of "" is not null, so 0x40 is set, its length is 0 and the logo counts
        // as missing; a logo of "a.png" is present.
        if ((dirtyFlags & 0x40L) != 0) {
            // read provider.logo.length() == 0
            providerLogoLengthIs0 = (providerLogo != null ? providerLogo.length() : 0) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the logo counts as missing when it is null or empty
            providerLogoMissing = ((providerLogoIsNull) ? (true) : (providerLogoLengthIs0));
            if((dirtyFlags & 0x3L) != 0) {
                if(providerLogoMissing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // the name is shown only in place of a missing logo
                providerNameVisibilityMboundView2AndroidViewVISIBLEAndroidViewGONE = ((providerLogoMissing) ? (View.VISIBLE) : (View.GONE));
                // The two visibilities are always opposite, so exactly one of logo and name is
                // visible; a null provider gives a null logo, so the logo is GONE and the name
                // view is VISIBLE with null text.
                providerLogoVisibilityMboundView1AndroidViewVISIBLEAndroidViewGONE = ((providerLogoMissing) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set first, then imageMatProvider receives the whole provider, which
            // can be null.
            this.mboundView1.setVisibility(providerLogoVisibilityMboundView1AndroidViewVISIBLEAndroidViewGONE);
            com.melrizo.whitelabelng.ui.utils.Utils.imageMatProvider(this.mboundView1, provider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, providerName);
            this.mboundView2.setVisibility(providerNameVisibilityMboundView2AndroidViewVISIBLEAndroidViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
