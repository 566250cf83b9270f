/*
 * Holds the delete-account dialog's close button and slide control, and gives the ways to get one:
 * inflate builds the layout and bind wraps an already inflated root. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that do the work.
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
import com.melrizo.whitelabelng.ui.utils.slidetoaction.SlideToActView;

/**
 * Binding for R.layout.deleteacc_dialog: the close button and the slide-to-delete control. The layout has no bindable variables.
 */
public abstract class DeleteaccDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SlideToActView staDelete;

  /**
   * The views arrive already found and cast by the subclass's slot array, and are stored final, so
   * they stay fixed for the life of the binding.
   */
  protected DeleteaccDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      SlideToActView staDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.staDelete = staDelete;
  }

  @NonNull
  public static DeleteaccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteaccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteaccDialogBinding>inflateInternal(inflater, R.layout.deleteacc_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself, for example as dialog content.
   */
  @NonNull
  public static DeleteaccDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteaccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteaccDialogBinding>inflateInternal(inflater, R.layout.deleteacc_dialog, null, false, component);
  }

  @NonNull
  public static DeleteaccDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteaccDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.deleteacc_dialog.
    return (DeleteaccDialogBinding)bind(component, view, R.layout.deleteacc_dialog);
  }
}
