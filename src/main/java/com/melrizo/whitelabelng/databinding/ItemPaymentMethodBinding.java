/*
 * Declares the typed handle for the payment-method row: the card-type image, the three-dots image
 * and the card-ending text as final fields, plus a bindable PaymentMethod whose setter a subclass
 * supplies. The static inflate overloads create the hierarchy from R.layout.item_payment_method,
 * and the bind overloads wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated variants.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.payment.api.models.PaymentMethod;
import com.melrizo.whitelabelng.R;

public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final ImageView imgThreeDots;

  @NonNull
  public final TextView txtCardEnding;

  /**
   * Holds the value stored by the subclass's setPm. getPm returns it directly, which is null
   * before any call.
   */
  @Bindable
  protected PaymentMethod mPm;

  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardType, ImageView imgThreeDots, TextView txtCardEnding) {
    // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardType = imgCardType;
    this.imgThreeDots = imgThreeDots;
    this.txtCardEnding = txtCardEnding;
  }

  public abstract void setPm(@Nullable PaymentMethod pm);

  @Nullable
  public PaymentMethod getPm() {
    return mPm;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id to this type.
    return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
  }
}
