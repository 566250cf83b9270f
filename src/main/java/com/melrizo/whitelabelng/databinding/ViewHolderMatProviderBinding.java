/*
 * Defines the binding contract for the provider layout. It has one nullable provider variable,
 * with an abstract setter and a getter that returns the stored value, and it exposes no view
 * fields. The inflate and bind overloads resolve to view_holder_mat_provider, using the default
 * binding component unless one is passed, and return an instance typed as this class.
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

import com.melrizo.mat.models.MatProvider;
import com.melrizo.whitelabelng.R;

public abstract class ViewHolderMatProviderBinding extends ViewDataBinding {
  /**
   * Starts null and stays null until setProvider runs, so getProvider can return null.
   */
  @Bindable
  protected MatProvider mProvider;

  /**
   * Takes no view arguments; only the binding component, the root and the observed-field count go
   * to the base.
   */
  protected ViewHolderMatProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProvider(@Nullable MatProvider provider);

  @Nullable
  public MatProvider getProvider() {
    return mProvider;
  }

  /**
   * With a parent and attachToRoot false, the view takes that parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static ViewHolderMatProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMatProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProviderBinding>inflateInternal(inflater, R.layout.view_holder_mat_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMatProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so no layout params come from a container.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProviderBinding>inflateInternal(inflater, R.layout.view_holder_mat_provider, null, false, component);
  }

  /**
   * Wraps an already inflated provider view rather than inflating a new one.
   */
  public static ViewHolderMatProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMatProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderMatProviderBinding)bind(component, view, R.layout.view_holder_mat_provider);
  }
}
