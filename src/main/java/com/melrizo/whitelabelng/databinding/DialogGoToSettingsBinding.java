/*
 * Exposes both buttons, the menu container and the click overlay of the settings-permission
 * dialog, plus one bindable description string. Static factories inflate the layout or wrap an
 * existing tree. The description is stored here as mDesc, but only the subclass setDesc writes it,
 * flags it dirty and schedules the text update; getDesc returns the last value set, or null before
 * any call. The factories without a component forward to DataBindingUtil.getDefaultComponent(),
 * and the deprecated overloads call the ViewDataBinding helpers with
 * R.layout.dialog_go_to_settings.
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
 * Binding for R.layout.dialog_go_to_settings: why a permission is needed, with go-to-settings and cancel buttons.
 */
public abstract class DialogGoToSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGoSettings;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mDesc;

  protected DialogGoToSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnGoSettings,
      LinearLayout llMenu,
      View viewClick) {
    // The subclass passes the views in the order btnCancel, btnGoSettings, llMenu, viewClick. This
    // order must stay aligned with the parameter list, because all four are plain views of related
    // types.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGoSettings = btnGoSettings;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  /**
   * Abstract because the subclass must also mark the description dirty and request a rebind.
   * Without that step the view keeps its old text.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component so that every inflation shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoToSettingsBinding>inflateInternal(inflater, R.layout.dialog_go_to_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment: the root is returned detached, and the caller
    // must place it.
    return ViewDataBinding.<DialogGoToSettingsBinding>inflateInternal(inflater, R.layout.dialog_go_to_settings, null, false, component);
  }

  @NonNull
  public static DialogGoToSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoToSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_go_to_settings layout for this cast to succeed.
    return (DialogGoToSettingsBinding)bind(component, view, R.layout.dialog_go_to_settings);
  }
}
