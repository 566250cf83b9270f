/*
 * Declares the view references and the four bindable values of the change-call-type layout, and
 * leaves the setters abstract for a subclass to implement. The inflate overloads without a
 * component pass DataBindingUtil's default component on to the overloads that take one. Those call
 * inflateInternal with the activity_change_call_type layout. bind follows the same route for a
 * view that is already inflated.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public abstract class ActivityChangeCallTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgIcnData;

  @NonNull
  public final ImageView imgIcnPstn;

  @NonNull
  public final ImageView imgIcnWifi;

  @NonNull
  public final LinearLayout llDecorPages;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout relData;

  @NonNull
  public final RelativeLayout relPstn;

  @NonNull
  public final RelativeLayout relWifi;

  @NonNull
  public final TextView txtLblData;

  @NonNull
  public final TextView txtLblPstn;

  @NonNull
  public final TextView txtLblWifi;

  @Bindable
  protected CallType mCallType;

  @Bindable
  protected Boolean mPstnAvailable;

  @Bindable
  protected Boolean mWifiAvailable;

  @Bindable
  protected Boolean mDataAvailable;

  /**
   * The subclass passes in the views it found in the layout, and this constructor only stores them
   * in the final fields. _localFieldCount is handed to the base class unchanged.
   */
  protected ActivityChangeCallTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageView imgIcnData, ImageView imgIcnPstn, ImageView imgIcnWifi,
      LinearLayout llDecorPages, LinearLayout llMenu, RelativeLayout relData,
      RelativeLayout relPstn, RelativeLayout relWifi, TextView txtLblData, TextView txtLblPstn,
      TextView txtLblWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgIcnData = imgIcnData;
    this.imgIcnPstn = imgIcnPstn;
    this.imgIcnWifi = imgIcnWifi;
    this.llDecorPages = llDecorPages;
    this.llMenu = llMenu;
    this.relData = relData;
    this.relPstn = relPstn;
    this.relWifi = relWifi;
    this.txtLblData = txtLblData;
    this.txtLblPstn = txtLblPstn;
    this.txtLblWifi = txtLblWifi;
  }

  /**
   * The implementation must store the value and schedule a rebind, or the views will not reflect
   * it.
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

  @NonNull
  public static ActivityChangeCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // used only for layout parameters if it is non-null.
    return ViewDataBinding.<ActivityChangeCallTypeBinding>inflateInternal(inflater, R.layout.activity_change_call_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeCallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityChangeCallTypeBinding>inflateInternal(inflater, R.layout.activity_change_call_type, null, false, component);
  }

  public static ActivityChangeCallTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeCallTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must be the root of an
    // activity_change_call_type layout.
    return (ActivityChangeCallTypeBinding)bind(component, view, R.layout.activity_change_call_type);
  }
}
