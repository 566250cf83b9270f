/*
 * Concrete binding for a country row. It maps the root RelativeLayout, the flag image and the name
 * text, and tracks changes to country and type in a bit mask. On rebind it loads the country's
 * flag URL into the image and picks the root's background drawable from type. Setters mark bits
 * and request a rebind. executeBindings takes and clears the mask, computes only the groups whose
 * bits are set, then applies them.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class ViewHolderMatCountryBindingImpl extends ViewHolderMatCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // txt_name is found by its id and stored in slot 2. Unlike imgFlag and the root, its tag
        // is not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_name, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 3 is the number of slots: 0 is the root layout, 1 the flag image and 2 the name text.
     */
    public ViewHolderMatCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderMatCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgFlag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of both masks 0x5 and 0x6, so the first
                // pass sets both the flag and the background.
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
        // Unknown ids return false without changing anything. A wrong value type for a known id
        // fails on the cast.
        if (14 == variableId) {
            setCountry((com.melrizo.whitelabelng.data.PhoneNumberCountry) variable);
        }
        else if (110 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.melrizo.whitelabelng.data.PhoneNumberCountry Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets 0x2. Only the background groups depend on this bit.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and zeroed under the lock, so a setter that runs during the pass
        // re-marks its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrizo.whitelabelng.data.PhoneNumberCountry country = mCountry;
        java.lang.Integer type = mType;
        java.lang.String countryFlagUrl = null;
        int typeValue = 0;
        boolean typeZero = false;
        android.graphics.drawable.Drawable otherBackground = null;
        android.graphics.drawable.Drawable background = null;

        // 0x5 is country or full rebind. A null country leaves the URL null, and Utils.imageUrl
        // receives null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (country != null) {
                    // read country.getFlagUrl()
                    countryFlagUrl = country.getFlagUrl();
                }
        }
        // safeUnbox maps a null type to 0, so an unset type picks the first-row background.
        if ((dirtyFlags & 0x6L) != 0) {
                // read type
                typeValue = androidx.databinding.ViewDataBinding.safeUnbox(type);
                // read type == 0
                typeZero = typeValue == 0;
                if (typeZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Bit 0x20 means type is not 0; only then are the type-1 test and its drawable lookup
        // needed. Example: type 2 sets 0x20, fails the type-1 test and loads
        // item_rcv_country_last.
        if ((dirtyFlags & 0x20L) != 0) {
                // read type == 1
                boolean typeOne = typeValue == 1;
                if (typeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read type == 1 ? @drawable/item_rcv_country_normal : @drawable/item_rcv_country_last
                otherBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), typeOne ? R.drawable.item_rcv_country_normal : R.drawable.item_rcv_country_last);
        }
        // Chooses item_rcv_country_first for 0, item_rcv_country_normal for 1, and
        // item_rcv_country_last for any other value, including negatives.
        if ((dirtyFlags & 0x6L) != 0) {
            if (typeZero) {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.item_rcv_country_first);
            } else {
                background = otherBackground;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgFlag, countryFlagUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The background is written only when type or a full rebind is marked, so a change to
            // the country alone leaves it as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: country
        0x2L: type
        0x4L: full rebind
        higher bits: branches taken while binding
    flag mapping end*/
}
