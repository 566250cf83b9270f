/*
 * Exposes the views of the rate-app dialog: two LinearLayout buttons, a menu container and a click
 * view. It also carries one bindable title string whose setter is left abstract for a subclass.
 * The static inflate and bind overloads all target the dialog_rate_app layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call into ViewDataBinding.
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

import com.melrizo.whitelabelng.R;

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mTitle;

  /**
   * The base class keeps the root and the field count. The view references come already cast from
   * the subclass.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnNo, LinearLayout btnYes, LinearLayout llMenu, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  /**
   * Implementations must write mTitle, because getTitle returns that field and yields null until
   * the setter runs.
   */
  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, with component used during inflation of this
    // layout id.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so a container's layout parameters are not
    // applied.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup for dialog_rate_app and casts the result to this type.
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
