/*
 * Concrete binding for the country row. It locates the row's views and stores the three bound
 * values. On each rebind it writes the country name and prefix into two TextViews, hides or shows
 * a view according to the type, and loads the flag image. Each setter stores its value, sets one
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed; because the constructor
 * ends with invalidateAll, the first pass refreshes every view.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RcvItemCountryBindingImpl extends RcvItemCountryBinding {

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
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View mboundView4;

    public RcvItemCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array indexed 0 to 4, which the
        // private constructor below unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RcvItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each view's tag is cleared once the view is held in a field, leaving the tag free for
        // other uses.
        this.imgFlag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings refreshes the name, prefix,
        // visibility and flag image even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. That is enough because
                // bit 0x8 alone matches every mask tested in executeBindings (0x9, 0xa and 0xc).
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
        // Ids 14, 110 and 15 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false.
        if (14 == variableId) {
            setCountry((com.melrizo.core.api.models.Country) variable);
        }
        else if (110 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setCountryFlagUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.melrizo.core.api.models.Country Country) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit always
        // reads the new value.
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setCountryFlagUrl(@Nullable java.lang.String CountryFlagUrl) {
        this.mCountryFlagUrl = CountryFlagUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock matters when a setter runs during this
        // pass. The setter then sets fresh bits and triggers another rebind, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.core.api.models.Country country = mCountry;
        java.lang.Integer type = mType;
        java.lang.String countryFlagUrl = mCountryFlagUrl;
        java.lang.String countryPrefixJavaLangString = null;
        boolean countryPrefixBoolean = false;
        int typeViewINVISIBLEViewVISIBLE = 0;
        boolean typeOne = false;
        java.lang.String countryNameJavaLangString = null;
        boolean typeOneInteger = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // read country != null
                countryPrefixBoolean = (country) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(countryPrefixBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read country != null ? country.getName() : ""
                countryNameJavaLangString = ((countryPrefixBoolean) ? (country.getName()) : (""));


                // read country != null ? country.prefixToString() : ""
                countryPrefixJavaLangString = ((countryPrefixBoolean) ? (country.prefixToString()) : (""));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(type) == 1
                typeOneInteger = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(typeOneInteger) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(type) == 1
                typeOne = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
                // read safeUnbox(type) == 1 ? View.INVISIBLE : View.VISIBLE
                typeViewINVISIBLEViewVISIBLE = ((typeOne) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Worked example: after only setType runs, the flags are 0x2. That matches 0xa but neither
        // 0x9 nor 0xc, so only the visibility changes and the texts and flag image stay as they
        // were.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countryNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countryPrefixJavaLangString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(typeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The URL is passed on unchanged, including null, and Utils.imageUrl decides how the
            // image is loaded.
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgFlag, countryFlagUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): type
        flag 2 (0x4L): countryFlagUrl
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): safeUnbox(type) != 1
        flag 5 (0x20L): safeUnbox(type) == 1
        flag 6 (0x40L): country == null (name)
        flag 7 (0x80L): country != null (name)
        flag 8 (0x100L): country == null (prefix)
        flag 9 (0x200L): country != null (prefix)
    flag mapping end*/
}
