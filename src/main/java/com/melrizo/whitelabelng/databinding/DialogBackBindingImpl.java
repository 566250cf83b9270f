/*
 * Builds the concrete binding for the unsaved-changes dialog by mapping the inflated tree into
 * slots and handing four of them to the base constructor. The layout binds no expressions. The
 * single dirty bit therefore exists only so that invalidateAll and hasPendingBindings keep their
 * contract: the constructor sets it, and the first executeBindings clears it.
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
 * Only captures views; a binding pass just clears the flags.
 */
public class DialogBackBindingImpl extends DialogBackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array. Index 0 is not listed because the
    // constructor always reads the root from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_ok, 1);
    sViewsWithIds.put(R.id.txt_discard, 2);
    sViewsWithIds.put(R.id.view_click, 3);
    sViewsWithIds.put(R.id.ll_menu, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 5 slots, one for the root and one for each of the four ids above. The array is used
    // only by the private constructor and is not stored.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag of the root layout after it has been mapped. setRootTag then records this
    // binding on the root so that it can be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing because bit 0x1 is the only flag this binding has. requestRebind
      // then schedules the pass that clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings runs, and afterwards only after
      // another invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This layout declares no variables, so every id is refused and the false result tells the
    // caller nothing was set.
    variableSet = false;
    return variableSet;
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
      // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false as soon
      // as this pass has started.
      mDirtyFlags = 0;
    }
    // No expressions to evaluate: the views carry their own texts.
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
