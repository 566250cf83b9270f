/*
 * Gives typed access to the three views of the invalid-number dialog and provides static factories
 * that inflate the layout or wrap an existing tree. Each inflate and bind overload without a
 * component forwards to the matching one that takes DataBindingUtil.getDefaultComponent(). Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.dialog_invalid_number. The
 * fields are final and are set once by the subclass constructor, so callers use them after
 * inflation to attach behavior.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binding for R.layout.dialog_invalid_number: the invalid-number notice and its single button. The layout has no bindable variables.
 */
public abstract class DialogInvalidNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final View viewClick;

  /**
   * Only the subclass calls this, passing the views in this order and 0 as the local field count
   * because nothing in the layout is observed.
   */
  protected DialogInvalidNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu,
      TextView txtDefault,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.txtDefault = txtDefault;
    this.viewClick = viewClick;
  }

  @NonNull
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that every inflation follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvalidNumberBinding>inflateInternal(inflater, R.layout.dialog_invalid_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment: the root is returned detached, and the caller
    // must add it somewhere.
    return ViewDataBinding.<DialogInvalidNumberBinding>inflateInternal(inflater, R.layout.dialog_invalid_number, null, false, component);
  }

  @NonNull
  public static DialogInvalidNumberBinding bind(@NonNull View view) {
    // Use this to get typed view handles for a dialog_invalid_number tree that was inflated
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvalidNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a dialog_invalid_number layout.
    return (DialogInvalidNumberBinding)bind(component, view, R.layout.dialog_invalid_number);
  }
}
