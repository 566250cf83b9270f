/*
 * Writes the title into the one TextView of the rate-app dialog. There are only two dirty bits:
 * 0x1 for a title change and 0x2 for a full refresh set by invalidateAll. executeBindings consumes
 * both through mask 0x3. The button, menu and click views are found by id through sViewsWithIds
 * and have no expressions, so nothing in this class updates them.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogRateAppBindingImpl extends DialogRateAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 5 hold the views reached only by id. Slot 0 is the root and slot 1 is the title
    // TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 2);
    sViewsWithIds.put(R.id.ll_menu, 3);
    sViewsWithIds.put(R.id.btn_no, 4);
    sViewsWithIds.put(R.id.btn_yes, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  private long mDirtyFlags = -1L;

  public DialogRateAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are needed because the highest index read is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogRateAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order 4, 5, 3, 2 must match the superclass parameters btnNo, btnYes, llMenu and
    // viewClick.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing them, since 0x2 alone already makes the title
        // be written.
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
    // Only id 109 is accepted. Any other id returns false with no change.
    if (109 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(109);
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
      // Taking the snapshot and clearing together under the lock keeps a concurrent setTitle from
      // being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    // Either bit passes mask 0x3. For example, invalidateAll gives 0x2 and setTitle gives 0x1;
    // both write the title, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
}
