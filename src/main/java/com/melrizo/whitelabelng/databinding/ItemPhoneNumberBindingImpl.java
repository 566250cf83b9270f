/*
 * Binds one phone-number row. The constructor captures five tagged views plus two views found by
 * id. Each setter stores its value, marks a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock and pushes only the changed values into the
 * views: the number goes to the image and two texts, and the rate goes to the last text.
 * mDirtyFlags is the shared state, and the bit set by invalidateAll forces every view to refresh.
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
 * Shows a contact number: its flag or contact image, its type, the number and the rate per minute.
 */
public class ItemPhoneNumberBindingImpl extends ItemPhoneNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by binding tag get fixed slots after the five tagged ones:
    // ll_number goes to slot 5 and border_divider to slot 6, which matches the casts in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_number, 5);
    sViewsWithIds.put(R.id.border_divider, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 to 4 hold the tagged views and 5 and 6 hold the views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is part of both masks in executeBindings (0x5 and 0x6), so the next pass refreshes
      // every view whatever the two variables hold.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
    // false, so the caller learns the variable is not part of this layout.
    if (69 == variableId) {
      setPhoneNumber((com.melrizo.whitelabelng.data.PhoneNumber) variable);
    }
    else if (78 == variableId) {
      setRate((com.melrizo.voice.api.models.DelimitedCode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoneNumber(@Nullable com.melrizo.whitelabelng.data.PhoneNumber PhoneNumber) {
    this.mPhoneNumber = PhoneNumber;
    synchronized(this) {
      // Only the number bit is set, so the next pass leaves the rate text alone unless its own bit
      // or 0x4 is also set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setRate(@Nullable com.melrizo.voice.api.models.DelimitedCode Rate) {
    this.mRate = Rate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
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
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
      // its bit again for a later pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrizo.whitelabelng.data.PhoneNumber phoneNumber = mPhoneNumber;
    com.melrizo.voice.api.models.DelimitedCode rate = mRate;
    java.lang.String phoneNumberTypeLabel = null;
    java.lang.String phoneNumberRawNumber = null;

    if ((dirtyFlags & 0x5L) != 0) {
        // With a null number both texts are cleared and the image is left as it is.
        if (phoneNumber != null) {
            // read phoneNumber.getTypeLabel()
            phoneNumberTypeLabel = phoneNumber.getTypeLabel();
            // read phoneNumber.getRawNumber()
            phoneNumberRawNumber = phoneNumber.getRawNumber();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.melrizo.whitelabelng.ui.utils.Utils.contactImageOrFlag(this.mboundView1, phoneNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneNumberTypeLabel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneNumberRawNumber);
    }
    // Example: after only setRate, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the image and texts are
    // skipped, while 0x2 & 0x6 is 0x2, so the rate text is refreshed.
    if ((dirtyFlags & 0x6L) != 0) {
        com.melrizo.whitelabelng.ui.utils.Utils.ratePerMin(this.mboundView4, rate);
    }
  }
  /* flag mapping
      flag 0 (0x1L): phoneNumber
      flag 1 (0x2L): rate
      flag 2 (0x4L): null
  flag mapping end*/
}
