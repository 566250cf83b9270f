/*
 * Fills a feed card from three strings. Each setter stores its value, sets its own dirty bit,
 * notifies listeners and requests a rebind. executeBindings then updates only the views whose bit,
 * or the all-views bit 0x8, is set. The image goes through Utils.imageUrlRoundedRect, and the
 * title and description go through TextViewBindingAdapter.setText. mDirtyFlags, guarded by the
 * object lock, is the state the setters and the pass share.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binds the card image (rounded, loaded from imageUrl), the headline and the description.
 */
public class LayoutPulsateFeedItemBindingImpl extends LayoutPulsateFeedItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are mapped by id: all four are found through their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPulsateFeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 holds the card root, 1 the image, 2 the title and 3 the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutPulsateFeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.cardImage.setTag(null);
    this.cardTitle.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of all three masks (0x9, 0xa and 0xc), so it forces the image, title and
      // description to be re-applied.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than the three the setters notify with returns false and leaves the binding
    // unchanged.
    if (46 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else if (109 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (18 == variableId) {
      setDescription((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable java.lang.String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable java.lang.String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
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
      // Copy, then clear, under the lock: a setter that runs during this pass sets its bit again
      // and gets its own later pass.
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;
    java.lang.String title = mTitle;
    java.lang.String description = mDescription;

    if ((dirtyFlags & 0x9L) != 0) {
        com.melrizo.whitelabelng.ui.utils.Utils.imageUrlRoundedRect(this.cardImage, imageUrl);
    }
    // Example: after setTitle alone, dirtyFlags is 0x2. 0x2 & 0x9 and 0x2 & 0xc are both 0, so
    // only this branch runs and the image is not reloaded.
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
    }
  }
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): title
      flag 2 (0x4L): description
      flag 3 (0x8L): null
  flag mapping end*/
}
