/*
 * Declares the binding for the payment options screen. It holds fourteen views of
 * R.layout.activity_payment_options plus three bindable values: whether payment options exist, the
 * auto top-up data, and whether to show auto top-up. The setters for those values are abstract, so
 * a concrete subclass decides how storing a value updates the views. The getters here only return
 * the protected fields that the subclass writes. The static inflate and bind methods create or
 * attach the binding, and each non-deprecated overload supplies DataBindingUtil's default
 * component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.payment.models.AutoTopUpData;
import com.melrizo.whitelabelng.R;

public abstract class ActivityPaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final ImageView img3dsSecure;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final LinearLayout layoutHasPaymentMethod;

  @NonNull
  public final LinearLayout layoutNoPaymentMethod;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rcvAutoAmounts;

  @NonNull
  public final RecyclerView rcvMethods;

  @NonNull
  public final RelativeLayout relAutoTopupDenomSelect;

  @NonNull
  public final SwitchCompat switchData;

  @NonNull
  public final TextView txtAddMethod;

  @NonNull
  public final TextView txtLblAutoTopUp;

  @NonNull
  public final TextView txtLblAutoTopupInfo;

  /**
   * A boxed Boolean, so null is possible and differs from false; it stays null until the subclass
   * setter stores a value.
   */
  @Bindable
  protected Boolean mHasPaymentOptions;

  @Bindable
  protected AutoTopUpData mAutoTopUpData;

  @Bindable
  protected Boolean mShouldShowAutoTopup;

  /**
   * The parameters follow the alphabetical order of the field names and are stored one to one. A
   * subclass must pass them in exactly this order: several share a type, so swapping two
   * RecyclerViews or two LinearLayouts would still compile.
   */
  protected ActivityPaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddCard, ImageView img3dsSecure, ImageButton imgBack,
      ImageView imgShadow, LinearLayout layoutHasPaymentMethod, LinearLayout layoutNoPaymentMethod,
      RelativeLayout layoutTitleBar, RecyclerView rcvAutoAmounts, RecyclerView rcvMethods,
      RelativeLayout relAutoTopupDenomSelect, SwitchCompat switchData, TextView txtAddMethod,
      TextView txtLblAutoTopUp, TextView txtLblAutoTopupInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.img3dsSecure = img3dsSecure;
    this.imgBack = imgBack;
    this.imgShadow = imgShadow;
    this.layoutHasPaymentMethod = layoutHasPaymentMethod;
    this.layoutNoPaymentMethod = layoutNoPaymentMethod;
    this.layoutTitleBar = layoutTitleBar;
    this.rcvAutoAmounts = rcvAutoAmounts;
    this.rcvMethods = rcvMethods;
    this.relAutoTopupDenomSelect = relAutoTopupDenomSelect;
    this.switchData = switchData;
    this.txtAddMethod = txtAddMethod;
    this.txtLblAutoTopUp = txtLblAutoTopUp;
    this.txtLblAutoTopupInfo = txtLblAutoTopupInfo;
  }

  /**
   * Implemented by the concrete binding; the annotation allows a null argument.
   */
  public abstract void setHasPaymentOptions(@Nullable Boolean hasPaymentOptions);

  @Nullable
  public Boolean getHasPaymentOptions() {
    // Returns the last value the subclass setter stored, or null if none has been set.
    return mHasPaymentOptions;
  }

  public abstract void setAutoTopUpData(@Nullable AutoTopUpData autoTopUpData);

  @Nullable
  public AutoTopUpData getAutoTopUpData() {
    return mAutoTopUpData;
  }

  public abstract void setShouldShowAutoTopup(@Nullable Boolean shouldShowAutoTopup);

  @Nullable
  public Boolean getShouldShowAutoTopup() {
    // Like the other getters, this reflects only what the subclass setter last wrote.
    return mShouldShowAutoTopup;
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end here with the payment options layout id. A null root with
    // attachToRoot false returns a detached tree.
    return ViewDataBinding.<ActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.activity_payment_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.activity_payment_options, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result, so the view must be the root of the payment options layout.
    return (ActivityPaymentOptionsBinding)bind(bindingComponent, view, R.layout.activity_payment_options);
  }
}
