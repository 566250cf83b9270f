/*
 * Declares the typed handle for the recent-call row layout: four views exposed as final fields,
 * and a bindable RecentCall whose setter a subclass must supply. The static inflate overloads
 * build the hierarchy from R.layout.item_contact_recent_call, and the bind overloads wrap a view
 * that already exists. Each overload without a component forwards DataBindingUtil's default
 * component to its deprecated sibling.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.recents.models.RecentCall;
import com.melrizo.whitelabelng.R;

public abstract class ItemContactRecentCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final ImageView iconHourglass;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final ImageView numberTypeIcon;

  /**
   * Holds the value stored by the subclass's setRecentCall. getRecentCall returns it as it is,
   * which is null before any call.
   */
  @Bindable
  protected RecentCall mRecentCall;

  protected ItemContactRecentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconClock, ImageView iconHourglass, LinearLayout llRecent,
      ImageView numberTypeIcon) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClock = iconClock;
    this.iconHourglass = iconHourglass;
    this.llRecent = llRecent;
    this.numberTypeIcon = numberTypeIcon;
  }

  public abstract void setRecentCall(@Nullable RecentCall recentCall);

  @Nullable
  public RecentCall getRecentCall() {
    return mRecentCall;
  }

  @NonNull
  public static ItemContactRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemContactRecentCallBinding>inflateInternal(inflater, R.layout.item_contact_recent_call, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and the view is not attached, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemContactRecentCallBinding>inflateInternal(inflater, R.layout.item_contact_recent_call, null, false, component);
  }

  @NonNull
  public static ItemContactRecentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactRecentCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (ItemContactRecentCallBinding)bind(component, view, R.layout.item_contact_recent_call);
  }
}
