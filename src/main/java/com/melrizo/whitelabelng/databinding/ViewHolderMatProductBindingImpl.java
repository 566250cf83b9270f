/*
 * Binds one product row to its views by recording changed variables as bits in a mask and updating
 * only the views that depend on them. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings then takes and clears the mask under the lock and runs each block whose
 * mask it hits. Selection chooses text colors, background colors and the arrow tint. Expansion
 * chooses the arrow icon and the visibility of the description. The product supplies both texts
 * and decides whether the arrow shows at all.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.melrizo.mat.models.MatProduct;
import com.melrizo.whitelabelng.R;

public class ViewHolderMatProductBindingImpl extends ViewHolderMatProductBinding  {

    /**
     * Both are null, which tells mapBindings that the layout has no included layouts and no extra
     * views to collect by id.
     */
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
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView3 shows the formatted price, and mboundView5 takes a color background and the
     * expanded visibility. Both, like the LinearLayout mboundView1, are reached only through the
     * bindings array and have no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    /**
     * Collects the seven marked views of the inflated root into an array, indexed as the layout
     * assigns them, and passes it to the private constructor.
     */
    public ViewHolderMatProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHolderMatProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 0, 4, 6 and 2 become the public card, arrow, description and name fields. A
        // local field count of 0 matches onFieldChange, which never observes anything.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view carried from the layout so it no longer holds the binding
        // marker.
        this.cardviewMatProduct.setTag(null);
        this.imgExpand.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.txtDescription.setTag(null);
        this.txtName.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then makes the first
        // executeBindings pass update every view, even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings (0x11, 0x14, 0x18,
                // 0x12) includes it, so one pass reruns all four blocks. Assigning rather than
                // ORing replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones start value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id picks one of the four setters. An unknown id returns false and leaves state
        // untouched. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (57 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (26 == variableId) {
            setFormattedPrice((String) variable);
        }
        else if (51 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (62 == variableId) {
            setMatProduct((com.melrizo.mat.models.MatProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit under the lock (0x1 here,
     * then 0x2, 0x4 and 0x8 in the next three), notify listeners of the property id, then request
     * a rebind. Bits from back-to-back calls accumulate until the next executeBindings handles
     * them together.
     */
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setFormattedPrice(@Nullable String FormattedPrice) {
        this.mFormattedPrice = FormattedPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setMatProduct(@Nullable MatProduct MatProduct) {
        this.mMatProduct = MatProduct;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Returns false because no variable here is an observable field, so changes reach the views
     * only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask together inside the lock means a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every block of this pass uses the same values
        // even if a setter changes a field meanwhile.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String formattedPrice = mFormattedPrice;
        java.lang.Boolean isExpanded = mIsExpanded;
        com.melrizo.mat.models.MatProduct matProduct = mMatProduct;
        int isSelectedViewHolderMatProductInt0View1ColorPrimaryViewHolderMatProductInt0View1White = 0;
        int isSelectedTxtName = 0;
        int isSelectedImgExpandViewHolderMatProductInt0ImgExpandWhiteViewHolderMatProductInt0ImgExpandSwitchGray = 0;
        int isSelectedMboundView3 = 0;
        int isSelectedMboundView5ViewHolderMatProductInt0View5WhiteViewHolderMatProductInt0View5Black = 0;
        int isSelectedTxtDescription = 0;
        java.lang.String matProductName = null;
        java.lang.String matProductDescription = null;
        int isExpandedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable isExpandedDrawableIcnArrowExpandedDrawableIcnArrowNotExpanded = null;
        int matProductDescriptionViewVISIBLEViewGONE = 0;

        // Runs on 0x1 or 0x10. For example, after only setIsSelected(true) the mask is 0x1, so
        // this block and its apply block run, while the expansion, product and price blocks are
        // skipped. When selected, the texts and arrow turn white, the price white_80, mboundView1
        // color_primary and mboundView5 white. When unselected they take txt_color_primary,
        // txt_color_mat_gray, switch_gray, white and black.
        if ((dirtyFlags & 0x11L) != 0) {

                // read isSelected, null counts as false
                boolean isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);

            if ((dirtyFlags & 0x11L) != 0) {
                if (isSelectedUnboxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }

                // read isSelected ? @color/white : @color/switch_gray
                isSelectedImgExpandViewHolderMatProductInt0ImgExpandWhiteViewHolderMatProductInt0ImgExpandSwitchGray = ((isSelectedUnboxed) ? (getColorFromResource(imgExpand, R.color.white)) : (getColorFromResource(imgExpand, R.color.switch_gray)));
                // read isSelected ? @color/white : @color/black
                isSelectedMboundView5ViewHolderMatProductInt0View5WhiteViewHolderMatProductInt0View5Black = ((isSelectedUnboxed) ? (getColorFromResource(mboundView5, R.color.white)) : (getColorFromResource(mboundView5, R.color.black)));
                // read isSelected ? @color/white : @color/txt_color_primary
                isSelectedTxtName = ((isSelectedUnboxed) ? (getColorFromResource(txtName, R.color.white)) : (getColorFromResource(txtName, R.color.txt_color_primary)));
                // read isSelected ? @color/white : @color/txt_color_primary
                isSelectedTxtDescription = ((isSelectedUnboxed) ? (getColorFromResource(txtDescription, R.color.white)) : (getColorFromResource(txtDescription, R.color.txt_color_primary)));
                // read isSelected ? @color/white_80 : @color/txt_color_mat_gray
                isSelectedMboundView3 = ((isSelectedUnboxed) ? (getColorFromResource(mboundView3, R.color.white_80)) : (getColorFromResource(mboundView3, R.color.txt_color_mat_gray)));
                // read isSelected ? @color/color_primary : @color/white
                isSelectedViewHolderMatProductInt0View1ColorPrimaryViewHolderMatProductInt0View1White = ((isSelectedUnboxed) ? (getColorFromResource(mboundView1, R.color.color_primary)) : (getColorFromResource(mboundView1, R.color.white)));
        }

        // Runs on 0x4 or 0x10. A null or false isExpanded collapses the row: the arrow shows
        // icn_arrow_not_expanded, and mboundView5 and txtDescription become GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read isExpanded, null counts as false
                boolean isExpandedUnboxed = ViewDataBinding.safeUnbox(isExpanded);

            if ((dirtyFlags & 0x14L) != 0) {
                if (isExpandedUnboxed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read isExpanded ? @drawable/icn_arrow_expanded : @drawable/icn_arrow_not_expanded
                isExpandedDrawableIcnArrowExpandedDrawableIcnArrowNotExpanded = ((isExpandedUnboxed) ? (AppCompatResources.getDrawable(imgExpand.getContext(), R.drawable.icn_arrow_expanded)) : (AppCompatResources.getDrawable(imgExpand.getContext(), R.drawable.icn_arrow_not_expanded)));
                // read isExpanded ? View.VISIBLE : View.GONE
                isExpandedViewVISIBLEViewGONE = ((isExpandedUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs on 0x8 or 0x10. A null product leaves name and description null, so both texts are
        // cleared and the arrow is hidden. Any non-null description, even an empty one, makes the
        // arrow visible.
        if ((dirtyFlags & 0x18L) != 0) {
                if (matProduct != null) {
                    matProductName = matProduct.getName();
                    matProductDescription = matProduct.getDescription();
                }
            if ((dirtyFlags & 0x18L) != 0) {
                if (matProductDescription != null) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read matProduct.description != null ? View.VISIBLE : View.GONE
                matProductDescriptionViewVISIBLEViewGONE = ((matProductDescription != null) ? (View.VISIBLE) : (View.GONE));
        }
        // Each apply block uses the same mask as the block that computed its values, so a value is
        // never applied without being computed in this pass.
        if ((dirtyFlags & 0x11L) != 0) {

            // ImageView.setImageTintList exists only from API 21, so on older devices the arrow
            // keeps no tint from this binding.
            if (getBuildSdkInt() >= 21) {
                this.imgExpand.setImageTintList(Converters.convertColorToColorStateList(isSelectedImgExpandViewHolderMatProductInt0ImgExpandWhiteViewHolderMatProductInt0ImgExpandSwitchGray));
            }
            // Colors are wrapped as a ColorDrawable for backgrounds and as a single-color
            // ColorStateList for the tint.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(isSelectedViewHolderMatProductInt0View1ColorPrimaryViewHolderMatProductInt0View1White));
            this.mboundView3.setTextColor(isSelectedMboundView3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(isSelectedMboundView5ViewHolderMatProductInt0View5WhiteViewHolderMatProductInt0View5Black));
            this.txtDescription.setTextColor(isSelectedTxtDescription);
            this.txtName.setTextColor(isSelectedTxtName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgExpand, isExpandedDrawableIcnArrowExpandedDrawableIcnArrowNotExpanded);
            // mboundView5 and txtDescription share one visibility value. The arrow's own
            // visibility comes from the product block instead, so a product with a description can
            // show the arrow while the text stays collapsed.
            this.mboundView5.setVisibility(isExpandedViewVISIBLEViewGONE);
            this.txtDescription.setVisibility(isExpandedViewVISIBLEViewGONE);
        }
        // txtDescription gets its text even while collapsed, so a later expansion, which sets only
        // 0x4, shows it without another product update.
        if ((dirtyFlags & 0x18L) != 0) {

            this.imgExpand.setVisibility(matProductDescriptionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, matProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, matProductName);
        }
        // The price text depends only on 0x2 or a full refresh. A null formattedPrice clears the
        // text.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formattedPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
