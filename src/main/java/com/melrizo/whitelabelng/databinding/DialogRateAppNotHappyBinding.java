/*
 * Provides typed access to the views of the dialog_rate_app_not_happy layout: feedback and later
 * TextView buttons, a menu container and a click view. This layout has no bindable values. The
 * static inflate and bind overloads are the entry points. The ones without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or the base bind lookup for this layout id.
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

public abstract class DialogRateAppNotHappyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  /**
   * Stores the four view handles after the base class records the root. The subclass passes them
   * already cast.
   */
  protected DialogRateAppNotHappyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFeedback, TextView btnLater, LinearLayout llMenu, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.btnLater = btnLater;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  @NonNull
  public static DialogRateAppNotHappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppNotHappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to inflation of this layout.
    return ViewDataBinding.<DialogRateAppNotHappyBinding>inflateInternal(inflater, R.layout.dialog_rate_app_not_happy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppNotHappyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppNotHappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no container layout parameters.
    return ViewDataBinding.<DialogRateAppNotHappyBinding>inflateInternal(inflater, R.layout.dialog_rate_app_not_happy, null, false, component);
  }

  @NonNull
  public static DialogRateAppNotHappyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppNotHappyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup for this layout id and casts the result to this type.
    return (DialogRateAppNotHappyBinding)bind(component, view, R.layout.dialog_rate_app_not_happy);
  }
}
