/*
 * Exposes the three views of one row in the contact phone-number selector (a number text, a flag
 * image and the row layout) and holds the bindable PhoneNumber shown in that row. Rows come from
 * the static inflate or bind factories, all resolving to
 * R.layout.dialog_contact_phone_no_selector_row. The subclass implements setNumber, and getNumber
 * only returns the last stored value.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class DialogContactPhoneNoSelectorRowBinding extends ViewDataBinding {

  public final TextView btnContactNumber;

  public final ImageView imgFlag;

  public final LinearLayout llContactPhoneNumber;

  /**
   * Set per row. It may be null, in which case the subclass passes null to both the text and the
   * flag image.
   */
  @Bindable
  protected PhoneNumber mNumber;

  /**
   * Receives views already found in the inflated row.
   */
  protected DialogContactPhoneNoSelectorRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContactNumber, ImageView imgFlag,
      LinearLayout llContactPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactNumber = btnContactNumber;
    this.imgFlag = imgFlag;
    this.llContactPhoneNumber = llContactPhoneNumber;
  }

  public abstract void setNumber(PhoneNumber number);

  public PhoneNumber getNumber() {
    return mNumber;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  public static DialogContactPhoneNoSelectorRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogContactPhoneNoSelectorRowBinding>inflateInternal(inflater, R.layout.dialog_contact_phone_no_selector_row, root, attachToRoot, component);
  }

  public static DialogContactPhoneNoSelectorRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorRowBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogContactPhoneNoSelectorRowBinding>inflateInternal(inflater, R.layout.dialog_contact_phone_no_selector_row, null, false, component);
  }

  /**
   * Wraps an existing view of the row layout instead of inflating a new one.
   */
  public static DialogContactPhoneNoSelectorRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorRowBinding bind(View view,
      Object component) {
    return (DialogContactPhoneNoSelectorRowBinding)bind(component, view, R.layout.dialog_contact_phone_no_selector_row);
  }
}
