/*
 * Keeps the message text view in step with message. setMessage stores the value, sets bit 0x1 and
 * requests a rebind; executeBindings takes and clears the bits and rewrites text and visibility
 * when the message bit or the refresh bit 0x2 is set. The other views are only captured.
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
 * Binds message to the text under the title; a null message hides it.
 */
public class DialogAddPaymentMethodResultBindingImpl extends DialogAddPaymentMethodResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views with ids take slots 2 to 4. Slot 1 is the message view bound without an id and
    // slot 0 is the root, five slots in all.
    sViewsWithIds.put(R.id.txt_default, 2);
    sViewsWithIds.put(R.id.view_click, 3);
    sViewsWithIds.put(R.id.ll_menu, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAddPaymentMethodResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogAddPaymentMethodResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the refresh bit is set, so the first pass still runs the message branch and hides the
      // view while message is null.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 63 is the id setMessage notifies. A non-String value throws ClassCastException, and any
    // other id returns false.
    if (63 == variableId) {
      setMessage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable java.lang.String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The field is set first, then the bit, then the notice, so anything reacting to the notice or
    // to the pass already sees the new value.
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
      // Reading and zeroing together keeps a setMessage made during the pass from being lost,
      // since it sets a new bit and gets a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String message = mMessage;
    int messageJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // Mask 0x3 is message or refresh. For example, setMessage(null) after a shown message gives
    // flags 0x1, so the text is cleared and the view goes GONE.
    if ((dirtyFlags & 0x3L) != 0) {
        // read message == null ? View.GONE : View.VISIBLE
        messageJavaLangObjectNullViewGONEViewVISIBLE = ((message == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        this.mboundView1.setVisibility(messageJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
  flag mapping end*/
}
