/*
 * Declares the typed handle for the phone-number row: a divider view and a LinearLayout container
 * as final fields, plus two bindable values, a PhoneNumber and a DelimitedCode rate, whose setters
 * a subclass must supply. The static inflate overloads create the hierarchy from
 * R.layout.item_phone_number, and the bind overloads wrap a view that already exists. Every
 * overload without a component passes DataBindingUtil's default component to its deprecated
 * counterpart.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.voice.api.models.DelimitedCode;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ItemPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final View borderDivider;

  @NonNull
  public final LinearLayout llNumber;

  /**
   * Holds the value stored by the subclass's setPhoneNumber. getPhoneNumber returns it directly,
   * which is null until it is set.
   */
  @Bindable
  protected PhoneNumber mPhoneNumber;

  /**
   * Holds the DelimitedCode stored by setRate. getRate returns it as it is.
   */
  @Bindable
  protected DelimitedCode mRate;

  protected ItemPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderDivider, LinearLayout llNumber) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderDivider = borderDivider;
    this.llNumber = llNumber;
  }

  public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);

  @Nullable
  public PhoneNumber getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setRate(@Nullable DelimitedCode rate);

  @Nullable
  public DelimitedCode getRate() {
    return mRate;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ItemPhoneNumberBinding>inflateInternal(inflater, R.layout.item_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ItemPhoneNumberBinding>inflateInternal(inflater, R.layout.item_phone_number, null, false, component);
  }

  @NonNull
  public static ItemPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding's bind returns for this layout id to this type.
    return (ItemPhoneNumberBinding)bind(component, view, R.layout.item_phone_number);
  }
}
