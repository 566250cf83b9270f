/*
 * Gives typed access to the four views of the unsaved-changes dialog and provides static factories
 * that create or attach the binding. Each inflate overload without a component forwards to the
 * matching overload that takes DataBindingUtil.getDefaultComponent(). Those overloads pass the
 * layout to ViewDataBinding.inflateInternal, which builds the concrete subclass. bind works the
 * same way on a view tree that already exists. The fields are final and are assigned once by the
 * subclass constructor, so a caller reads them after inflation to attach click handlers.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

/**
 * Binding for R.layout.dialog_back: the unsaved-changes question with its ok and discard buttons. The layout has no bindable variables.
 */
public abstract class DialogBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView txtDiscard;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final View viewClick;

  /**
   * Only the generated subclass calls this. It resolves each view from its mapped slots and passes
   * them in this fixed order, with 0 as the local field count because the layout observes nothing.
   */
  protected DialogBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu,
      TextView txtDiscard,
      TextView txtOk,
      View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.txtDiscard = txtDiscard;
    this.txtOk = txtOk;
    this.viewClick = viewClick;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload so that every inflation goes through the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBackBinding>inflateInternal(inflater, R.layout.dialog_back, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the root comes back detached and the
    // caller must add it to a dialog or container.
    return ViewDataBinding.<DialogBackBinding>inflateInternal(inflater, R.layout.dialog_back, null, false, component);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View view) {
    // Use this when the dialog_back tree was inflated some other way and only the typed view
    // handles are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_back layout; a root from any other
    // layout cannot yield this binding type.
    return (DialogBackBinding)bind(component, view, R.layout.dialog_back);
  }
}
