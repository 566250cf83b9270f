/*
 * Holds typed references to the views of the permission rationale dialog and four bindable
 * strings: title, message, positive and negative. The setters for those strings are abstract and
 * are implemented by a subclass. Instances come from the static inflate and bind overloads, which
 * all resolve to the dialog_permission_rationale layout and pass the work to ViewDataBinding. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent(). Each getter
 * returns its protected field, so before any setter has run it returns null.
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

public abstract class DialogPermissionRationaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View viewClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mPositive;

  @Bindable
  protected String mNegative;

  /**
   * The base class records the root and the local field count. The four view references arrive
   * already cast by the subclass from its bindings array.
   */
  protected DialogPermissionRationaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, LinearLayout llMenu, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llMenu = llMenu;
    this.viewClick = viewClick;
  }

  /**
   * Implementations must store the value in mTitle, because getTitle reads that field directly.
   */
  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String message);

  public String getMessage() {
    return mMessage;
  }

  public abstract void setPositive(@Nullable String positive);

  public String getPositive() {
    return mPositive;
  }

  public abstract void setNegative(@Nullable String negative);

  public String getNegative() {
    return mNegative;
  }

  /**
   * Forwards to the deprecated overload with the default component, so both paths inflate the same
   * layout.
   */
  @NonNull
  public static DialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionRationaleBinding>inflateInternal(inflater, R.layout.dialog_permission_rationale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<DialogPermissionRationaleBinding>inflateInternal(inflater, R.layout.dialog_permission_rationale, null, false, component);
  }

  @NonNull
  public static DialogPermissionRationaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionRationaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class lookup for this layout id and casts the result to this type.
    return (DialogPermissionRationaleBinding)bind(component, view, R.layout.dialog_permission_rationale);
  }
}
