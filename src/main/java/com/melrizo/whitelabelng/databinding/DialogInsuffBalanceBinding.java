/*
 * Exposes the two buttons, the message text, the menu container and the click overlay of the
 * insufficient-balance dialog, plus three bindable strings. Static factories create the binding by
 * inflation or by wrapping an existing tree. Each string has its own abstract setter that the
 * subclass implements, so a change marks only that string dirty. The getters return the last
 * values set, which are null until the matching setter is called. The inflate and bind overloads
 * without a component forward through DataBindingUtil.getDefaultComponent() to the ViewDataBinding
 * helpers.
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
 * Binding for R.layout.dialog_insuff_balance: a title, a message the caller fills in and two buttons whose labels are bound.
 */
public abstract class DialogInsuffBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnRed;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Public so the caller can set the message directly. No bindable variable here ever writes to
   * it.
   */
  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final View viewClick;

  /**
   * Holds the last value passed to setTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the last value passed to setBlack.
   */
  @Bindable
  protected String mBlack;

  /**
   * Holds the last value passed to setRed.
   */
  @Bindable
  protected String mRed;

  /**
   * The subclass must pass the views in this parameter order. btnBlack, btnRed and txtMsg are all
   * TextViews, so swapping two of them would compile without error and bind the wrong view.
   */
  protected DialogInsuffBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBlack,
      TextView btnRed,
      LinearLayout llMenu,
      TextView txtMsg,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlack = btnBlack;
    this.btnRed = btnRed;
    this.llMenu = llMenu;
    this.txtMsg = txtMsg;
    this.viewClick = viewClick;
  }

  /**
   * Each of the three setters is abstract so that the subclass can set that string's own dirty bit
   * and schedule a rebind. An unset value stays null and is bound as null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBlack(@Nullable String black);

  @Nullable
  public String getBlack() {
    return mBlack;
  }

  public abstract void setRed(@Nullable String red);

  @Nullable
  public String getRed() {
    return mRed;
  }

  @NonNull
  public static DialogInsuffBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both three-argument overloads share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsuffBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInsuffBalanceBinding>inflateInternal(inflater, R.layout.dialog_insuff_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInsuffBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsuffBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment: the root is returned detached.
    return ViewDataBinding.<DialogInsuffBalanceBinding>inflateInternal(inflater, R.layout.dialog_insuff_balance, null, false, component);
  }

  @NonNull
  public static DialogInsuffBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsuffBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_insuff_balance layout for this cast to succeed.
    return (DialogInsuffBalanceBinding)bind(component, view, R.layout.dialog_insuff_balance);
  }
}
