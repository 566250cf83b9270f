/*
 * Declares the binding for the settings_dialog layout. It exposes thirty-two views of that layout
 * as final public fields. It also holds eight bindable values: a CallType, three availability
 * Booleans, version, number, email and a marketing Boolean. A concrete subclass supplies the views
 * through the long constructor and implements the abstract setters, while the getters only return
 * the protected fields the subclass writes. Every static inflate and bind method goes through
 * ViewDataBinding with R.layout.settings_dialog, using DataBindingUtil's default component when
 * none is given.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public abstract class SettingsDialogBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding instance always
   * refers to the views it was built with.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgIcnAbout;

  @NonNull
  public final ImageView imgIcnData;

  @NonNull
  public final ImageView imgIcnDelete;

  @NonNull
  public final ImageView imgIcnEmail;

  @NonNull
  public final ImageView imgIcnMarketing;

  @NonNull
  public final ImageView imgIcnPhone;

  @NonNull
  public final ImageView imgIcnPstn;

  @NonNull
  public final ImageView imgIcnSwitch;

  @NonNull
  public final ImageView imgIcnWifi;

  @NonNull
  public final LinearLayout llCallType;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final RelativeLayout relAbout;

  @NonNull
  public final RelativeLayout relDeleteAcc;

  @NonNull
  public final RelativeLayout relEmail;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final RelativeLayout relSwitchAcc;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * The switches are typed as SwitchCompat, so callers can attach listeners or read the checked
   * state without casting.
   */
  @NonNull
  public final SwitchCompat switchData;

  @NonNull
  public final SwitchCompat switchMarketing;

  @NonNull
  public final SwitchCompat switchPstn;

  @NonNull
  public final SwitchCompat switchWifi;

  @NonNull
  public final TextView txtLblAbout;

  @NonNull
  public final TextView txtLblData;

  @NonNull
  public final TextView txtLblDelete;

  @NonNull
  public final TextView txtLblEmail;

  @NonNull
  public final TextView txtLblMarketing;

  @NonNull
  public final TextView txtLblPstn;

  @NonNull
  public final TextView txtLblSwitch;

  @NonNull
  public final TextView txtLblTitle;

  @NonNull
  public final TextView txtLblWifi;

  @NonNull
  public final TextView txtLlPhone;

  @Bindable
  protected CallType mCallType;

  /**
   * The availability and marketing flags are Boolean rather than boolean. Their getters may
   * therefore return null, and callers must check before unboxing.
   */
  @Bindable
  protected Boolean mPstnAvailable;

  @Bindable
  protected Boolean mWifiAvailable;

  @Bindable
  protected Boolean mDataAvailable;

  /**
   * Version, number and email are kept exactly as passed to the setters; this class does no
   * formatting or validation of them.
   */
  @Bindable
  protected String mVersion;

  @Bindable
  protected String mNumber;

  @Bindable
  protected String mEmail;

  @Bindable
  protected Boolean mIsMarketing;

  /**
   * The views arrive in a fixed positional order that the subclass must match. Many parameters
   * share a type, so swapping two TextViews or ImageViews would still compile but wire the wrong
   * view to a field.
   */
  protected SettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView imgIcnAbout, ImageView imgIcnData, ImageView imgIcnDelete,
      ImageView imgIcnEmail, ImageView imgIcnMarketing, ImageView imgIcnPhone,
      ImageView imgIcnPstn, ImageView imgIcnSwitch, ImageView imgIcnWifi,
      LinearLayout llCallType, LinearLayout llMarketing, RelativeLayout relAbout,
      RelativeLayout relDeleteAcc, RelativeLayout relEmail, RelativeLayout relPhone,
      RelativeLayout relSwitchAcc, ScrollView scrollView2, SwitchCompat switchData,
      SwitchCompat switchMarketing, SwitchCompat switchPstn, SwitchCompat switchWifi,
      TextView txtLblAbout, TextView txtLblData, TextView txtLblDelete, TextView txtLblEmail,
      TextView txtLblMarketing, TextView txtLblPstn, TextView txtLblSwitch, TextView txtLblTitle,
      TextView txtLblWifi, TextView txtLlPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgIcnAbout = imgIcnAbout;
    this.imgIcnData = imgIcnData;
    this.imgIcnDelete = imgIcnDelete;
    this.imgIcnEmail = imgIcnEmail;
    this.imgIcnMarketing = imgIcnMarketing;
    this.imgIcnPhone = imgIcnPhone;
    this.imgIcnPstn = imgIcnPstn;
    this.imgIcnSwitch = imgIcnSwitch;
    this.imgIcnWifi = imgIcnWifi;
    this.llCallType = llCallType;
    this.llMarketing = llMarketing;
    this.relAbout = relAbout;
    this.relDeleteAcc = relDeleteAcc;
    this.relEmail = relEmail;
    this.relPhone = relPhone;
    this.relSwitchAcc = relSwitchAcc;
    this.scrollView2 = scrollView2;
    this.switchData = switchData;
    this.switchMarketing = switchMarketing;
    this.switchPstn = switchPstn;
    this.switchWifi = switchWifi;
    this.txtLblAbout = txtLblAbout;
    this.txtLblData = txtLblData;
    this.txtLblDelete = txtLblDelete;
    this.txtLblEmail = txtLblEmail;
    this.txtLblMarketing = txtLblMarketing;
    this.txtLblPstn = txtLblPstn;
    this.txtLblSwitch = txtLblSwitch;
    this.txtLblTitle = txtLblTitle;
    this.txtLblWifi = txtLblWifi;
    this.txtLlPhone = txtLlPhone;
  }

  /**
   * Abstract: storing the value in mCallType and updating any views is left to the subclass, and
   * getCallType returns only what that implementation stored.
   */
  public abstract void setCallType(@Nullable CallType callType);

  @Nullable
  public CallType getCallType() {
    return mCallType;
  }

  public abstract void setPstnAvailable(@Nullable Boolean pstnAvailable);

  @Nullable
  public Boolean getPstnAvailable() {
    return mPstnAvailable;
  }

  public abstract void setWifiAvailable(@Nullable Boolean wifiAvailable);

  @Nullable
  public Boolean getWifiAvailable() {
    return mWifiAvailable;
  }

  public abstract void setDataAvailable(@Nullable Boolean dataAvailable);

  @Nullable
  public Boolean getDataAvailable() {
    return mDataAvailable;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setIsMarketing(@Nullable Boolean isMarketing);

  @Nullable
  public Boolean getIsMarketing() {
    return mIsMarketing;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result matches calling the four-argument overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.settings_dialog, adds it to root only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<SettingsDialogBinding>inflateInternal(inflater, R.layout.settings_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached, so the caller must attach it wherever it
    // is shown.
    return ViewDataBinding.<SettingsDialogBinding>inflateInternal(inflater, R.layout.settings_dialog, null, false, component);
  }

  public static SettingsDialogBinding bind(@NonNull View view) {
    // For a view that already exists; only the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.settings_dialog so the binding is looked up for that layout specifically,
    // and casts the result to this type.
    return (SettingsDialogBinding)bind(component, view, R.layout.settings_dialog);
  }
}
