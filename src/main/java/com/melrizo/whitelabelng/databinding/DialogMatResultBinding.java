/*
 * Exposes the menu container, two buttons and the click overlay of the airtime result dialog, plus
 * two bindable values: a MatTransactionStatus and a Boolean activation flag. Static factories
 * inflate the layout or wrap an existing tree. The values are held here, but the setters are
 * abstract, so the concrete subclass must store them and schedule the view update; the getters
 * return the last values set. The factories without a component forward to
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads call the ViewDataBinding
 * helpers with R.layout.dialog_mat_result.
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
import com.melrizo.whitelabelng.ui.mat.fragments.MatTransactionStatus;

/**
 * Binding for R.layout.dialog_mat_result: the airtime result icon, title and description, the activation hint and the two buttons.
 */
public abstract class DialogMatResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final TextView txtGoToRecents;

  @NonNull
  public final View viewClick;

  /**
   * Holds whatever setStatus last received. It is null until then, and getStatus returns it
   * unchanged.
   */
  @Bindable
  protected MatTransactionStatus mStatus;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before any setHasActivation
   * call. Unboxing it while it is null throws a NullPointerException.
   */
  @Bindable
  protected Boolean mHasActivation;

  /**
   * The subclass passes the views in this order. txtDefault and txtGoToRecents are both TextViews,
   * so swapping them would compile without error and attach behavior to the wrong button.
   */
  protected DialogMatResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu,
      TextView txtDefault,
      TextView txtGoToRecents,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.txtDefault = txtDefault;
    this.txtGoToRecents = txtGoToRecents;
    this.viewClick = viewClick;
  }

  /**
   * Abstract so that the subclass can combine storing the value with marking it dirty and
   * requesting a rebind.
   */
  public abstract void setStatus(@Nullable MatTransactionStatus status);

  @Nullable
  public MatTransactionStatus getStatus() {
    return mStatus;
  }

  /**
   * Like setStatus, this is implemented by the subclass. Passing null is allowed and is stored as
   * null.
   */
  public abstract void setHasActivation(@Nullable Boolean hasActivation);

  @Nullable
  public Boolean getHasActivation() {
    return mHasActivation;
  }

  @NonNull
  public static DialogMatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that every inflation follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMatResultBinding>inflateInternal(inflater, R.layout.dialog_mat_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMatResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment: the root is returned detached.
    return ViewDataBinding.<DialogMatResultBinding>inflateInternal(inflater, R.layout.dialog_mat_result, null, false, component);
  }

  @NonNull
  public static DialogMatResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMatResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a dialog_mat_result layout.
    return (DialogMatResultBinding)bind(component, view, R.layout.dialog_mat_result);
  }
}
