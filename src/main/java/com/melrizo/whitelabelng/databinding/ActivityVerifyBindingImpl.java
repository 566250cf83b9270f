/*
 * Keeps a verification screen's views in step with four variables: number, remaining,
 * timerfinished and message. Each setter stores its value, marks one dirty bit and asks for a
 * rebind. executeBindings later takes and clears all bits at once and updates only the views whose
 * bits are set, with bit 0x10 standing for a full refresh. The digit fields, back button and
 * wrong-number text are only captured, never bound.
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
 * Shows the number the code went to, the countdown until a new code may be asked for, and the wrong-code message. The resend link shows once the countdown has finished.
 */
public class ActivityVerifyBindingImpl extends ActivityVerifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // mapBindings puts the views found by id into slots 5 to 12, while slots 0 to 4 hold the root
    // and the views bound without an id; the constructor casts each slot to its view type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 5);
    sViewsWithIds.put(R.id.et_verification_dgt_1, 6);
    sViewsWithIds.put(R.id.et_verification_dgt_2, 7);
    sViewsWithIds.put(R.id.et_verification_dgt_3, 8);
    sViewsWithIds.put(R.id.et_verification_dgt_4, 9);
    sViewsWithIds.put(R.id.et_verification_dgt_5, 10);
    sViewsWithIds.put(R.id.et_verification_dgt_6, 11);
    sViewsWithIds.put(R.id.txt_wrong_number, 12);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count, one past the highest slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        );
    this.txtResendCode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the refresh bit is set, replacing the all-ones start value, so the first pass runs
      // every branch because each mask includes 0x10.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit, including the refresh bit, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids are the ones each setter passes to notifyPropertyChanged. A value of the wrong
    // type throws ClassCastException, and an unknown id returns false so the caller knows the
    // layout lacks that variable.
    if (67 == variableId) {
      setNumber((java.lang.String) variable);
    }
    else if (87 == variableId) {
      setRemaining((java.lang.Integer) variable);
    }
    else if (108 == variableId) {
      setTimerfinished((java.lang.Boolean) variable);
    }
    else if (63 == variableId) {
      setMessage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumber(@Nullable java.lang.String Number) {
    this.mNumber = Number;
    synchronized(this) {
      // The field is written first and the bit is then set under the lock, so the next pass sees
      // this value; requestRebind schedules that pass rather than touching views now.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setRemaining(@Nullable java.lang.Integer Remaining) {
    this.mRemaining = Remaining;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setTimerfinished(@Nullable java.lang.Boolean Timerfinished) {
    this.mTimerfinished = Timerfinished;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable java.lang.String Message) {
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
      // Taking and zeroing the bits together means a setter that runs during this pass sets a
      // fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read once so that every branch below works from the same snapshot.
    java.lang.String number = mNumber;
    java.lang.Integer remaining = mRemaining;
    java.lang.Boolean timerfinished = mTimerfinished;
    java.lang.String message = mMessage;
    java.lang.String remainingText = null;
    boolean timerfinishedUnboxed = false;
    int timerfinishedViewVISIBLEViewGONE = 0;
    int timerfinishedViewGONEViewVISIBLE = 0;
    int messageJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // Mask 0x12 is remaining or the refresh bit. For example, after setRemaining(30) alone the
    // flags are 0x2, so only this text is rebuilt from the remaining string, 30 and the seconds
    // string, and visibility stays as it was.
    if ((dirtyFlags & 0x12L) != 0) {
        // read remaining + " " + R.string.seconds; a null remaining reads as 0
        remainingText = mboundView3.getResources().getString(R.string.remaining) + " " + androidx.databinding.ViewDataBinding.safeUnbox(remaining) + " " + mboundView3.getResources().getString(R.string.seconds);
    }
    // A true value gives VISIBLE to the first variable and GONE to the second; false or null gives
    // the reverse.
    if ((dirtyFlags & 0x14L) != 0) {
        // read safeUnbox(timerfinished); null counts as still running
        timerfinishedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(timerfinished);
        timerfinishedViewVISIBLEViewGONE = ((timerfinishedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        timerfinishedViewGONEViewVISIBLE = ((timerfinishedUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // read message == null ? View.GONE : View.VISIBLE
        messageJavaLangObjectNullViewGONEViewVISIBLE = ((message == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, number);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null message clears the text and hides the view; any other value shows it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
        this.mboundView2.setVisibility(messageJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, remainingText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // The countdown and the resend link swap places. While the timer runs, the countdown shows
        // and the link is disabled and gone; once it has finished, the countdown goes and the link
        // is enabled and shown.
        this.mboundView3.setVisibility(timerfinishedViewGONEViewVISIBLE);
        this.txtResendCode.setEnabled(timerfinishedUnboxed);
        this.txtResendCode.setVisibility(timerfinishedViewVISIBLEViewGONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): number
      flag 1 (0x2L): remaining
      flag 2 (0x4L): timerfinished
      flag 3 (0x8L): message
      flag 4 (0x10L): null
  flag mapping end*/
}
