/*
 * Concrete binding for the insufficient-balance dialog. Each of setTitle, setBlack and setRed
 * stores its string, ORs in its own dirty bit (0x1, 0x2, 0x4) and schedules a pass. invalidateAll
 * sets bit 0x8, which every view also accepts. executeBindings swaps the flags out under the
 * instance lock and then rewrites only the views whose bit, or the invalidate bit, is set. txtMsg
 * is captured but never written here.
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
 * Binds the title and both button labels; txtMsg is set by the caller directly.
 */
public class DialogInsuffBalanceBindingImpl extends DialogInsuffBalanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the message, the overlay and the menu have id entries. The buttons at indices 4 and 3
    // and the title view at index 1 are still placed in the array by mapBindings, as the
    // constructor casts show.
    sViewsWithIds.put(R.id.txt_msg, 2);
    sViewsWithIds.put(R.id.view_click, 5);
    sViewsWithIds.put(R.id.ll_menu, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogInsuffBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 7 slots: the root, the title view, txtMsg, both buttons, the overlay and the menu.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogInsuffBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    // Clears the tags only on the views that this binding writes to: both buttons, the root and
    // the title view. The unbound views keep their tags.
    this.btnBlack.setTag(null);
    this.btnRed.setTag(null);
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
      // Bit 0x8 is the "everything" bit, one position above the three variable bits.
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
    // The three ids map to the three setters. Any other id returns false and leaves all state
    // unchanged.
    if (109 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (4 == variableId) {
      setBlack((java.lang.String) variable);
    }
    else if (83 == variableId) {
      setRed((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Each setter reports its own id, which is the same id that setVariable matches for that
    // setter.
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setBlack(@Nullable java.lang.String Black) {
    this.mBlack = Black;
    synchronized(this) {
      // OR keeps bits that are already pending, so two setters called before a pass are both
      // applied in one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setRed(@Nullable java.lang.String Red) {
    this.mRed = Red;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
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
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String black = mBlack;
    java.lang.String red = mRed;

    // Each view tests its own bit together with 0x8. For example, setRed alone leaves the flags at
    // 0x4, so only mask 0xc matches and only btnRed is rewritten; after construction the flags are
    // 0x8 and all three masks match.
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBlack, black);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRed, red);
    }
    // Mask 0x9 is the title bit 0x1 plus invalidate 0x8, and it drives the title view at index 1.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): black
      flag 2 (0x4L): red
      flag 3 (0x8L): null
  flag mapping end*/
}
