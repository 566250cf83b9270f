/*
 * Declares the view handles for the activity_nav layout, a FrameLayout container and six
 * LinearLayouts, plus a bindable selected tab index and static factories that inflate or bind that
 * layout. A concrete subclass supplies the views through the protected constructor and implements
 * setSelectedTabIndex, while getSelectedTabIndex only returns the stored value. Overloads without
 * a component use DataBindingUtil's default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityNavBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRecents;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout tabView;

  /**
   * Boxed Integer, so it is null until a value is set; nothing in this class gives it a default.
   */
  @Bindable
  protected Integer mSelectedTabIndex;

  /**
   * The views are assigned once to final fields; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout llContacts, LinearLayout llHome,
      LinearLayout llProfile, LinearLayout llRecents, LinearLayout llSend, LinearLayout tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llContacts = llContacts;
    this.llHome = llHome;
    this.llProfile = llProfile;
    this.llRecents = llRecents;
    this.llSend = llSend;
    this.tabView = tabView;
  }

  public abstract void setSelectedTabIndex(@Nullable Integer selectedTabIndex);

  @Nullable
  public Integer getSelectedTabIndex() {
    return mSelectedTabIndex;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityNavBinding>inflateInternal(inflater, R.layout.activity_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNavBinding>inflateInternal(inflater, R.layout.activity_nav, null, false, component);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an already inflated view; it assumes that view was inflated from
    // activity_nav.
    return (ActivityNavBinding)bind(component, view, R.layout.activity_nav);
  }
}
