/*
 * Declares the recents screen's binding type: public handles to its ten views, four nullable
 * Boolean variables with getters, and abstract setters that a concrete binding supplies. Every
 * static inflate and bind overload ends in the data-binding library with the fragment_recents
 * layout, using the default component when none is given. Callers get the views and variables
 * through this type without knowing the concrete class.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrizo.whitelabelng.R;

public abstract class FragmentRecentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoEntries;

  @NonNull
  public final LinearLayout llTabSelector;

  @NonNull
  public final RecyclerView rcvRecentsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutNoEntries;

  @NonNull
  public final TextView txtCallsTab;

  @NonNull
  public final TextView txtDeleteAll;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtImtuTab;

  @NonNull
  public final TextView txtLblTitle;

  /**
   * These values are written only by the subclass's setters; the getters here just return them,
   * null until set.
   */
  @Bindable
  protected Boolean mInEditMode;

  @Bindable
  protected Boolean mHasCallsEntries;

  @Bindable
  protected Boolean mHasMatsEntries;

  @Bindable
  protected Boolean mCallsSelected;

  /**
   * The subclass passes the views it found in the layout; the fields are final, so the view set is
   * fixed for the binding's life.
   */
  protected FragmentRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoEntries, LinearLayout llTabSelector, RecyclerView rcvRecentsList,
      SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout swipeRefreshLayoutNoEntries,
      TextView txtCallsTab, TextView txtDeleteAll, TextView txtEdit, TextView txtImtuTab,
      TextView txtLblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoEntries = imgNoEntries;
    this.llTabSelector = llTabSelector;
    this.rcvRecentsList = rcvRecentsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutNoEntries = swipeRefreshLayoutNoEntries;
    this.txtCallsTab = txtCallsTab;
    this.txtDeleteAll = txtDeleteAll;
    this.txtEdit = txtEdit;
    this.txtImtuTab = txtImtuTab;
    this.txtLblTitle = txtLblTitle;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits and schedule a rebind when the value
   * changes.
   */
  public abstract void setInEditMode(@Nullable Boolean inEditMode);

  @Nullable
  public Boolean getInEditMode() {
    return mInEditMode;
  }

  public abstract void setHasCallsEntries(@Nullable Boolean hasCallsEntries);

  @Nullable
  public Boolean getHasCallsEntries() {
    return mHasCallsEntries;
  }

  public abstract void setHasMatsEntries(@Nullable Boolean hasMatsEntries);

  @Nullable
  public Boolean getHasMatsEntries() {
    return mHasMatsEntries;
  }

  public abstract void setCallsSelected(@Nullable Boolean callsSelected);

  @Nullable
  public Boolean getCallsSelected() {
    return mCallsSelected;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_recents, so each overload inflates the same layout.
    return ViewDataBinding.<FragmentRecentsBinding>inflateInternal(inflater, R.layout.fragment_recents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach match the one-argument inflate.
    return ViewDataBinding.<FragmentRecentsBinding>inflateInternal(inflater, R.layout.fragment_recents, null, false, component);
  }

  @NonNull
  public static FragmentRecentsBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRecentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from the fragment_recents
    // layout.
    return (FragmentRecentsBinding)bind(component, view, R.layout.fragment_recents);
  }
}
