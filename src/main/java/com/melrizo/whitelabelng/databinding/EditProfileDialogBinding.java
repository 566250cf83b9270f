/*
 * Declares the typed view references and the two bindable values, email and message, for the
 * edit_profile_dialog layout, plus the static factories that create or attach a binding for it.
 * The inflate overloads build that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Subclasses supply the setters and decide how
 * each value reaches the views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class EditProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final LinearLayout relNumber;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final TextView txtLblTitle;

  /**
   * Holds the last value given to setEmail. getEmail returns it exactly as stored, null included.
   */
  @Bindable
  protected String mEmail;

  @Bindable
  protected String mMessage;

  /**
   * The view arguments arrive in the order the subclass reads them from its bindings array. Each
   * is kept in a final field, so every reference is set once per binding.
   */
  protected EditProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnSave, EditText etEmail, ImageView imgClear,
      RelativeLayout llEmail, LinearLayout relNumber, TextView txtEmailTitle,
      TextView txtLblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.imgClear = imgClear;
    this.llEmail = llEmail;
    this.relNumber = relNumber;
    this.txtEmailTitle = txtEmailTitle;
    this.txtLblTitle = txtLblTitle;
  }

  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself. This overload uses the default binding component.
   */
  @NonNull
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProfileDialogBinding>inflateInternal(inflater, R.layout.edit_profile_dialog, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view is created without parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileDialogBinding>inflateInternal(inflater, R.layout.edit_profile_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from edit_profile_dialog, because the binding found for it is cast to
   * this type.
   */
  public static EditProfileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditProfileDialogBinding)bind(component, view, R.layout.edit_profile_dialog);
  }
}
