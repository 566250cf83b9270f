/*
 * Locates the not-happy dialog's views and tracks a single refresh bit, since the layout has no
 * variables. The constructor has mapBindings fill five slots, hands the four views found by id to
 * the superclass and clears the root's tag. executeBindings only resets mDirtyFlags, because there
 * are no values to write.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogRateAppNotHappyBindingImpl extends DialogRateAppNotHappyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are the views reached by id. Slot 0 is the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 1);
    sViewsWithIds.put(R.id.ll_menu, 2);
    sViewsWithIds.put(R.id.btn_later, 3);
    sViewsWithIds.put(R.id.btn_feedback, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  private long mDirtyFlags = -1L;

  public DialogRateAppNotHappyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are needed because the highest index read is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogRateAppNotHappyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the sole bit. hasPendingBindings reports true until the first executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the entire pass, because no bound values exist to push into views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
