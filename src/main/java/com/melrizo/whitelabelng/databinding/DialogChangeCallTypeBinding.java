/*
 * Exposes the views of the change-call-type dialog layout as final fields and holds four bindable
 * inputs: the selected CallType and three Boolean availability flags that a concrete subclass
 * turns into view state. Callers get an instance through the static inflate or bind factories,
 * then push inputs through the abstract setters. The getters only return whatever was last stored.
 * Every factory overload ends in inflateInternal or the base bind with
 * R.layout.dialog_change_call_type, so the layout id appears in just those three calls.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public abstract class DialogChangeCallTypeBinding extends ViewDataBinding {

  public final ImageView imgIcnData;

  public final ImageView imgIcnPstn;

  public final ImageView imgIcnWifi;

  public final LinearLayout llMenu;

  public final RelativeLayout relData;

  public final RelativeLayout relPstn;

  public final RelativeLayout relWifi;

  public final TextView txtLblData;

  public final TextView txtLblPstn;

  public final TextView txtLblWifi;

  public final View viewClick;

  /**
   * Last value given to setCallType, possibly null. The next binding pass reads it to pick each
   * row's background.
   */
  @Bindable
  protected CallType mCallType;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false and hides the row.
   */
  @Bindable
  protected Boolean mPstnAvailable;

  @Bindable
  protected Boolean mWifiAvailable;

  @Bindable
  protected Boolean mDataAvailable;

  /**
   * Receives each view already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected DialogChangeCallTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcnData, ImageView imgIcnPstn, ImageView imgIcnWifi, LinearLayout llMenu,
      RelativeLayout relData, RelativeLayout relPstn, RelativeLayout relWifi, TextView txtLblData,
      TextView txtLblPstn, TextView txtLblWifi, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcnData = imgIcnData;
    this.imgIcnPstn = imgIcnPstn;
    this.imgIcnWifi = imgIcnWifi;
    this.llMenu = llMenu;
    this.relData = relData;
    this.relPstn = relPstn;
    this.relWifi = relWifi;
    this.txtLblData = txtLblData;
    this.txtLblPstn = txtLblPstn;
    this.txtLblWifi = txtLblWifi;
    this.viewClick = viewClick;
  }

  public abstract void setCallType(CallType callType);

  public CallType getCallType() {
    return mCallType;
  }

  public abstract void setPstnAvailable(Boolean pstnAvailable);

  public Boolean getPstnAvailable() {
    return mPstnAvailable;
  }

  public abstract void setWifiAvailable(Boolean wifiAvailable);

  public Boolean getWifiAvailable() {
    return mWifiAvailable;
  }

  public abstract void setDataAvailable(Boolean dataAvailable);

  public Boolean getDataAvailable() {
    return mDataAvailable;
  }

  /**
   * Uses the app-wide default component. When attachToRoot is false, root only supplies layout
   * parameters and the returned binding's root is not added to it.
   */
  public static DialogChangeCallTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCallTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogChangeCallTypeBinding>inflateInternal(inflater, R.layout.dialog_change_call_type, root, attachToRoot, component);
  }

  public static DialogChangeCallTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCallTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogChangeCallTypeBinding>inflateInternal(inflater, R.layout.dialog_change_call_type, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogChangeCallTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCallTypeBinding bind(View view, Object component) {
    return (DialogChangeCallTypeBinding)bind(component, view, R.layout.dialog_change_call_type);
  }
}
