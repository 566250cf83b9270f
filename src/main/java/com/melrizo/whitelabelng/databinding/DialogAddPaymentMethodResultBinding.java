/*
 * Holds the add-payment-method result dialog's menu, default-text view and click view, plus one
 * bindable message. The static inflate and bind methods create the binding for
 * R.layout.dialog_add_payment_method_result, and the overloads without a component pass
 * DataBindingUtil's default one. setMessage is left to the subclass, which stores the value and
 * schedules the view update.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binding for R.layout.dialog_add_payment_method_result: a message and one button. The message shows only after a rebind.
 */
public abstract class DialogAddPaymentMethodResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mMessage;

  /**
   * The three views arrive already found and cast by the subclass.
   */
  protected DialogAddPaymentMethodResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu,
      TextView txtDefault,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.txtDefault = txtDefault;
    this.viewClick = viewClick;
  }

  /**
   * Implementations store the value in mMessage and mark it dirty; the view changes on the next
   * binding pass, not during this call.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    // Null until setMessage is first called.
    return mMessage;
  }

  @NonNull
  public static DialogAddPaymentMethodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPaymentMethodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddPaymentMethodResultBinding>inflateInternal(inflater, R.layout.dialog_add_payment_method_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddPaymentMethodResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPaymentMethodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddPaymentMethodResultBinding>inflateInternal(inflater, R.layout.dialog_add_payment_method_result, null, false, component);
  }

  @NonNull
  public static DialogAddPaymentMethodResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPaymentMethodResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (DialogAddPaymentMethodResultBinding)bind(component, view, R.layout.dialog_add_payment_method_result);
  }
}
