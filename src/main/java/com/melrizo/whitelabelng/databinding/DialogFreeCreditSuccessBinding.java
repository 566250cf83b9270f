/*
 * Exposes the close button, the menu container and the click overlay of the free-credit dialog,
 * plus one bindable message string. Static factories inflate the layout or wrap an existing tree.
 * The message is stored here as mMessage, but only the subclass setter writes it, marks it dirty
 * and schedules the view update. getMessage returns the last value set, which is null until
 * setMessage is called. The inflate and bind overloads without a component forward to the default
 * component and then to the ViewDataBinding helpers that create the concrete subclass.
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
 * Binding for R.layout.dialog_free_credit_success: the welcome-credit message and its close button.
 */
public abstract class DialogFreeCreditSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mMessage;

  protected DialogFreeCreditSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBlack,
      LinearLayout llMenu,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlack = btnBlack;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  /**
   * Abstract so that the subclass can also set its dirty bit and request a rebind. Assigning
   * mMessage directly from elsewhere in the package would change getMessage but leave the view
   * showing the old text.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogFreeCreditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both overloads share one inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeCreditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeCreditSuccessBinding>inflateInternal(inflater, R.layout.dialog_free_credit_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFreeCreditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeCreditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment: the root is returned detached, and the caller
    // places it.
    return ViewDataBinding.<DialogFreeCreditSuccessBinding>inflateInternal(inflater, R.layout.dialog_free_credit_success, null, false, component);
  }

  @NonNull
  public static DialogFreeCreditSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeCreditSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_free_credit_success layout for this cast to succeed.
    return (DialogFreeCreditSuccessBinding)bind(component, view, R.layout.dialog_free_credit_success);
  }
}
