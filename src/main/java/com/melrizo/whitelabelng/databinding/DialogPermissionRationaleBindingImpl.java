/*
 * Pushes the four dialog strings into their TextViews when a rebind runs. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object lock, notifies observers with its property
 * id and requests a rebind. executeBindings later takes a snapshot of the flags, clears them and
 * writes only the texts whose bit is set. Bit 0x10 is the full-refresh bit, set by invalidateAll
 * from the constructor, so the first pass writes all four texts.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogPermissionRationaleBindingImpl extends DialogPermissionRationaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 5 and 6 hold the views found only by id. Slot 0 is the root, and slots 1 to 4 hold the
    // views the constructor casts to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 5);
    sViewsWithIds.put(R.id.ll_menu, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public DialogPermissionRationaleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 entries, one per slot index read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogPermissionRationaleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[5]
        );
    this.btnNegative.setTag(null);
    this.btnPositive.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every text, null ones included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: any pending single-field bits are replaced, because
        // every mask in executeBindings already includes 0x10.
        mDirtyFlags = 0x10L;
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
    // Ids 109, 71, 66 and 63 route to the title, positive, negative and message setters. A
    // non-String value for one of these ids throws ClassCastException.
    if (109 == variableId) {
      setTitle((String) variable);
    }
    else if (71 == variableId) {
      setPositive((String) variable);
    }
    else if (66 == variableId) {
      setNegative((String) variable);
    }
    else if (63 == variableId) {
      setMessage((String) variable);
    }
    else {
      // Any other id returns false and leaves all state unchanged.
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
    // Uses the same id that setVariable maps to the title. Repeated setter calls before the rebind
    // runs just OR the same bit again.
    notifyPropertyChanged(109);
    super.requestRebind();
  }
  @Override
  public void setPositive(@Nullable String Positive) {
    this.mPositive = Positive;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setNegative(@Nullable String Negative) {
    this.mNegative = Negative;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(63);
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
      // Reading and clearing under one lock means a setter racing with this pass sets its bit
      // afresh and gets another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String positive = mPositive;
    java.lang.String negative = mNegative;
    java.lang.String message = mMessage;
    // Each mask is the field's own bit plus 0x10. For example, after only setNegative dirtyFlags
    // is 0x4; 0x4 & 0x14 is nonzero, so only btnNegative is written, while 0x12, 0x11 and 0x18
    // each give zero.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNegative, negative);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, positive);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
    }
  }
}
