/*
 * Declares the binding type for the help_support_dialog layout: the twelve views it exposes, two
 * bindable strings and static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal with
 * this layout's id. bind casts the binding returned for an existing view. The setters are abstract
 * and get their dirty-bit and rebind handling from the implementing subclass, while the getters
 * return the last stored value.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class HelpSupportDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgCallUs;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final ImageView imgHelpSupport;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final RelativeLayout relCallUs;

  @NonNull
  public final RelativeLayout relFaq;

  @NonNull
  public final RelativeLayout relSupport;

  @NonNull
  public final RelativeLayout relTerms;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final WebView wvServiceStatus;

  /**
   * Holds the call-us number; the implementation hides relCallUs while it is null.
   */
  @Bindable
  protected String mCallUsNumber;

  /**
   * Holds the open-hours text; the implementation writes it into an unnamed TextView and hides
   * that view while the text is null.
   */
  @Bindable
  protected String mOpenHoursText;

  protected HelpSupportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView imgCallUs, ImageView imgFaq, ImageView imgHelpSupport,
      ImageView imgLogo, ImageView imgSettings, RelativeLayout relCallUs, RelativeLayout relFaq,
      RelativeLayout relSupport, RelativeLayout relTerms, TextView txtTerms, WebView wvServiceStatus) {
    // The local field count goes straight to the base class; the implementation passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgCallUs = imgCallUs;
    this.imgFaq = imgFaq;
    this.imgHelpSupport = imgHelpSupport;
    this.imgLogo = imgLogo;
    this.imgSettings = imgSettings;
    this.relCallUs = relCallUs;
    this.relFaq = relFaq;
    this.relSupport = relSupport;
    this.relTerms = relTerms;
    this.txtTerms = txtTerms;
    this.wvServiceStatus = wvServiceStatus;
  }

  public abstract void setCallUsNumber(@Nullable String CallUsNumber);

  @Nullable
  public String getCallUsNumber() {
    return mCallUsNumber;
  }

  public abstract void setOpenHoursText(@Nullable String OpenHoursText);

  @Nullable
  public String getOpenHoursText() {
    return mOpenHoursText;
  }

  @NonNull
  public static HelpSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpSupportDialogBinding>inflateInternal(inflater, R.layout.help_support_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HelpSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<HelpSupportDialogBinding>inflateInternal(inflater, R.layout.help_support_dialog, null, false, component);
  }

  public static HelpSupportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpSupportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a help_support_dialog layout; the binding found for it is
    // cast to this type.
    return (HelpSupportDialogBinding)bind(component, view, R.layout.help_support_dialog);
  }
}
