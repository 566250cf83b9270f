/*
 * Declares the view handles and the bindable isEnabled flag for the activity_mgm_intro layout,
 * plus static factories that inflate or bind that layout. A concrete subclass fills the final view
 * fields through the protected constructor and implements setIsEnabled, while getIsEnabled only
 * returns the last stored value. Overloads without a component delegate to the deprecated ones
 * using DataBindingUtil's default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityMgmIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageFilterView mgmIconView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView txtLblDesc;

  @NonNull
  public final TextView txtLblMainText;

  /**
   * Boxed, so it stays null until set; the subclass's rebind treats null as false.
   */
  @Bindable
  protected Boolean mIsEnabled;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored once in a
   * final field and cannot be replaced later.
   */
  protected ActivityMgmIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageButton imgBack, ImageFilterView mgmIconView,
      RelativeLayout relTitle, TextView txtLblDesc, TextView txtLblMainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgBack = imgBack;
    this.mgmIconView = mgmIconView;
    this.relTitle = relTitle;
    this.txtLblDesc = txtLblDesc;
    this.txtLblMainText = txtLblMainText;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @NonNull
  public static ActivityMgmIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityMgmIntroBinding>inflateInternal(inflater, R.layout.activity_mgm_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMgmIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMgmIntroBinding>inflateInternal(inflater, R.layout.activity_mgm_intro, null, false, component);
  }

  @NonNull
  public static ActivityMgmIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes that view came from
    // activity_mgm_intro.
    return (ActivityMgmIntroBinding)bind(component, view, R.layout.activity_mgm_intro);
  }
}
