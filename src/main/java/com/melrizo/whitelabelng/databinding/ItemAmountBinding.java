/*
 * Declares the binding type for the item_amount layout. It carries three bindable values (a
 * selection flag, a Float balance and a display string) and no view references, since its
 * constructor receives no views. The setters are abstract and left to a subclass, while the
 * getters return the stored values, which remain null until set. The inflate and bind factories
 * pass the default component to their deprecated overloads, which inflate or bind
 * R.layout.item_amount.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ItemAmountBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSelected;

  /**
   * A nullable Float; unboxing a null balance into a float throws a NullPointerException, so
   * callers must check for null first.
   */
  @Bindable
  protected Float mBalance;

  @Bindable
  protected String mDisplay;

  protected ItemAmountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setBalance(@Nullable Float Balance);

  @Nullable
  public Float getBalance() {
    return mBalance;
  }

  public abstract void setDisplay(@Nullable String Display);

  @Nullable
  public String getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAmountBinding>inflateInternal(inflater, R.layout.item_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAmountBinding>inflateInternal(inflater, R.layout.item_amount, null, false, component);
  }

  public static ItemAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_amount layout; the binding found for it is cast to this
    // type.
    return (ItemAmountBinding)bind(component, view, R.layout.item_amount);
  }
}
