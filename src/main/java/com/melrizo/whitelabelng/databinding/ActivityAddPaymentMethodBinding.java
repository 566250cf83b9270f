/*
 * Declares the binding for the activity_add_payment_method layout. Its public final fields expose
 * the card entry fields, their labels, the save button and the back button, each set once by the
 * constructor. It has no bindable variables, so screen code reads and writes these views directly.
 * The static inflate and bind methods go through ViewDataBinding with the layout id, and the forms
 * without a component pass DataBindingUtil's default component to the deprecated forms that take
 * one.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityAddPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveCard;

  @NonNull
  public final EditText etCardCvv;

  @NonNull
  public final EditText etCardExp;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final TextView txtLblCard;

  @NonNull
  public final TextView txtLblCvv;

  @NonNull
  public final TextView txtLblExpiry;

  @NonNull
  public final TextView txtLblName;

  /**
   * Only stores the views it is given; several parameters share a type (EditText, TextView), so a
   * caller that swaps two of them still compiles but binds the wrong view.
   */
  protected ActivityAddPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveCard, EditText etCardCvv, EditText etCardExp,
      EditText etCardName, EditText etCardNumber, ImageButton imgBack, TextView txtLblCard,
      TextView txtLblCvv, TextView txtLblExpiry, TextView txtLblName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveCard = btnSaveCard;
    this.etCardCvv = etCardCvv;
    this.etCardExp = etCardExp;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.imgBack = imgBack;
    this.txtLblCard = txtLblCard;
    this.txtLblCvv = txtLblCvv;
    this.txtLblExpiry = txtLblExpiry;
    this.txtLblName = txtLblName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not yet
   * added to it.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_add_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_add_payment_method, null, false, component);
  }

  public static ActivityAddPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_add_payment_method layout, since the lookup
   * is keyed by that layout id.
   */
  @Deprecated
  public static ActivityAddPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPaymentMethodBinding)bind(component, view, R.layout.activity_add_payment_method);
  }
}
