/*
 * Fills a number row from a PhoneNumber. setNumber stores it, sets bit 0x1 and requests a rebind,
 * and executeBindings copies the raw number into the text view and hands the flag URL to
 * Utils.imageUrl for the image view. invalidateAll sets bit 0x2, and the mask 0x3 makes either bit
 * run the same update.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.melrizo.whitelabelng.data.PhoneNumber;

public class DialogContactPhoneNoSelectorRowBindingImpl extends DialogContactPhoneNoSelectorRowBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map is needed because all three views come through binding slots: 0 is the row layout, 1
   * the flag and 2 the number text.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so the row counts as pending until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1;

  public DialogContactPhoneNoSelectorRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogContactPhoneNoSelectorRowBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.btnContactNumber.setTag(null);
    this.imgFlag.setTag(null);
    this.llContactPhoneNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 67, the one setNumber reports, is recognized; any other id returns false.
    if (67 == variableId) {
      setNumber((PhoneNumber) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumber(PhoneNumber Number) {
    this.mNumber = Number;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock so a number set mid-pass triggers another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhoneNumber number = mNumber;
    java.lang.String numberRawNumber = null;
    java.lang.String numberFlagUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null number leaves both strings null, so the text view and the image receive
                // null rather than keeping the values from a previous number.
                if (number != null) {
                    // read number.getRawNumber()
                    numberRawNumber = number.getRawNumber();
                    // read number.flagUrl()
                    numberFlagUrl = number.flagUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContactNumber, numberRawNumber);
      com.melrizo.whitelabelng.ui.utils.Utils.imageUrl(this.imgFlag, numberFlagUrl);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
