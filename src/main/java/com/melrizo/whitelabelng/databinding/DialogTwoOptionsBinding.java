/*
 * Declares the view handles and five bindable values of the two-options dialog: the title,
 * message, black and red strings, plus a nullable Boolean bottomTextRed. Each setter is abstract
 * and each getter returns its protected field. A subclass must therefore write the field in its
 * setter for the getter to see the value. Instances come from the static inflate and bind
 * overloads, all tied to dialog_two_options. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogTwoOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnRed;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mBlack;

  @Bindable
  protected String mRed;

  /**
   * A boxed Boolean, so null stays distinct from false. Callers that unbox getBottomTextRed must
   * handle null.
   */
  @Bindable
  protected Boolean mBottomTextRed;

  /**
   * The base class records the root and field count. The four views arrive already cast from the
   * subclass.
   */
  protected DialogTwoOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBlack, TextView btnRed, LinearLayout llMenu, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlack = btnBlack;
    this.btnRed = btnRed;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String message);

  public String getMessage() {
    return mMessage;
  }

  /**
   * Implementations must store into mBlack, which getBlack reads back directly.
   */
  public abstract void setBlack(@Nullable String black);

  public String getBlack() {
    return mBlack;
  }

  public abstract void setRed(@Nullable String red);

  public String getRed() {
    return mRed;
  }

  /**
   * Accepts null. getBottomTextRed returns whatever was stored, and returns null before any call.
   */
  public abstract void setBottomTextRed(@Nullable Boolean bottomTextRed);

  public Boolean getBottomTextRed() {
    return mBottomTextRed;
  }

  @NonNull
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to inflation of dialog_two_options.
    return ViewDataBinding.<DialogTwoOptionsBinding>inflateInternal(inflater, R.layout.dialog_two_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no container layout parameters are applied to the root.
    return ViewDataBinding.<DialogTwoOptionsBinding>inflateInternal(inflater, R.layout.dialog_two_options, null, false, component);
  }

  @NonNull
  public static DialogTwoOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTwoOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup for this layout id and casts the result to this type.
    return (DialogTwoOptionsBinding)bind(component, view, R.layout.dialog_two_options);
  }
}
