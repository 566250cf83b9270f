/*
 * Base type for the help dialog binding. It exposes the close image as btnClose and offers static
 * factories that inflate R.layout.mat_help_dialog or bind a view already inflated from it. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind to create the generated subclass.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binding for R.layout.mat_help_dialog: what sending airtime is, with a close button. The layout has no bindable variables.
 */
public abstract class MatHelpDialogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the slot the subclass maps by id, so code holding the binding
   * reaches the close image without a view lookup.
   */
  @NonNull
  public final ImageView btnClose;

  protected MatHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static MatHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatHelpDialogBinding>inflateInternal(inflater, R.layout.mat_help_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MatHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<MatHelpDialogBinding>inflateInternal(inflater, R.layout.mat_help_dialog, null, false, component);
  }

  @NonNull
  public static MatHelpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatHelpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a mat_help_dialog layout.
    return (MatHelpDialogBinding)bind(component, view, R.layout.mat_help_dialog);
  }
}
