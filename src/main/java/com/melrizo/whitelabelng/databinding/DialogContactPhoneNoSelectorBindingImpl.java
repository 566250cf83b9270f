/*
 * Keeps one text view in step with the title input. setTitle stores the title, sets bit 0x1 and
 * requests a rebind, and executeBindings writes the text and hides the view when the title is
 * null. invalidateAll sets bit 0x2, and the mask 3L covers both bits, so a title change or a full
 * invalidation triggers the same update.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melrizo.whitelabelng.R;

public class DialogContactPhoneNoSelectorBindingImpl extends DialogContactPhoneNoSelectorBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 2 to 5. Slots 0 and 1 are the root and the title text view, which are held
   * directly in fields below.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 2);
    sViewsWithIds.put(R.id.ll_menu, 3);
    sViewsWithIds.put(R.id.ll_numbers_list, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
  }

  private final RelativeLayout mboundView0;

  private final TextView mboundView1;

  /**
   * Starts at -1 so a binding counts as pending until invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1;

  public DialogContactPhoneNoSelectorBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogContactPhoneNoSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // Clears the tag once the reference to the title view is stored.
    this.mboundView1.setTag(null);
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
    // Only id 109 is recognized, the same id setTitle reports; any other id returns false.
    if (109 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags in one locked step so a title set during this pass schedules a
    // new pass rather than being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    int titleNullViewGONEViewVISIBLE = 0;

    // For example, the title "Pick a number" gives VISIBLE, while null gives GONE so no empty
    // title row takes space.
    if ((dirtyFlags & 3L) != 0) {


            // read title == null
            java.lang.Boolean titleIsNull = title == null;
            // read title == null ? View.GONE : View.VISIBLE
            titleNullViewGONEViewVISIBLE = ((titleIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        if((dirtyFlags & 3L) != 0) {
            if(titleIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    if ((dirtyFlags & 3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
      this.mboundView1.setVisibility(titleNullViewGONEViewVISIBLE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
