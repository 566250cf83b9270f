/*
 * Exposes the views of the contact phone-number selector dialog, among them the cancel button and
 * the llNumbersList layout, plus one bindable String title that a concrete subclass shows or
 * hides. Instances come from the static inflate or bind factories, which all resolve to
 * R.layout.dialog_contact_phone_no_selector. setTitle is implemented by the subclass, and getTitle
 * only returns the stored value.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class DialogContactPhoneNoSelectorBinding extends ViewDataBinding {

  public final TextView btnCancel;

  public final LinearLayout llMenu;

  public final LinearLayout llNumbersList;

  public final View viewClick;

  /**
   * Null matters here: the subclass hides the title view when the title is null.
   */
  @Bindable
  protected String mTitle;

  /**
   * Receives views already found in the inflated hierarchy.
   */
  protected DialogContactPhoneNoSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, LinearLayout llMenu, LinearLayout llNumbersList,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.llMenu = llMenu;
    this.llNumbersList = llNumbersList;
    this.viewClick = viewClick;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  public static DialogContactPhoneNoSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogContactPhoneNoSelectorBinding>inflateInternal(inflater, R.layout.dialog_contact_phone_no_selector, root, attachToRoot, component);
  }

  public static DialogContactPhoneNoSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogContactPhoneNoSelectorBinding>inflateInternal(inflater, R.layout.dialog_contact_phone_no_selector, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout rather than inflating one.
   */
  public static DialogContactPhoneNoSelectorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactPhoneNoSelectorBinding bind(View view,
      Object component) {
    return (DialogContactPhoneNoSelectorBinding)bind(component, view, R.layout.dialog_contact_phone_no_selector);
  }
}
