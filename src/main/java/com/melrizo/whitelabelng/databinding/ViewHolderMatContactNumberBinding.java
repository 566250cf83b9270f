/*
 * Typed handle for a single phone-number row layout. It holds one bindable PhoneNumber whose
 * setter a subclass supplies, and it exposes no view fields, so callers work only through that
 * value. The static inflate and bind methods create or attach an instance for
 * view_holder_mat_contact_number. When no component is passed, they substitute DataBindingUtil's
 * default component.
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
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ViewHolderMatContactNumberBinding extends ViewDataBinding {
  /**
   * Stays null until setNumber runs, and getNumber returns it exactly as stored.
   */
  @Bindable
  protected PhoneNumber mNumber;

  /**
   * Forwards _localFieldCount unchanged. No child views are handed up because this class exposes
   * none.
   */
  protected ViewHolderMatContactNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public PhoneNumber getNumber() {
    return mNumber;
  }

  public abstract void setNumber(@Nullable PhoneNumber number);

  /**
   * With attachToRoot false, the caller adds the returned root view to root itself; root still
   * supplies layout parameters.
   */
  @NonNull
  public static ViewHolderMatContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatContactNumberBinding>inflateInternal(inflater, R.layout.view_holder_mat_contact_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ViewHolderMatContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatContactNumberBinding>inflateInternal(inflater, R.layout.view_holder_mat_contact_number, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the overload below assumes it came from
   * view_holder_mat_contact_number.
   */
  public static ViewHolderMatContactNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHolderMatContactNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderMatContactNumberBinding)bind(component, view, R.layout.view_holder_mat_contact_number);
  }
}
