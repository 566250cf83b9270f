/*
 * Declares the view references for the fragment_contacts_list layout (two RecyclerViews, two
 * RelativeLayouts, a SearchBar and a settings TextView) plus two bindable Boolean values,
 * hasContactsPermission and hasTop5. The static inflate overloads create the views from that
 * layout through ViewDataBinding.inflateInternal. The bind overloads attach to a view already
 * inflated from it. Both return this abstract type, whose setters a subclass implements.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.ui.utils.SearchBar;

public abstract class FragmentContactsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvTop5;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchBar sbContacts;

  @NonNull
  public final TextView txtSettings;

  /**
   * Both bindable values are nullable Booleans. The getters return exactly what was last stored,
   * null included.
   */
  @Bindable
  protected Boolean mHasContactsPermission;

  @Bindable
  protected Boolean mHasTop5;

  /**
   * Each view reference is final and is assigned once here, in argument order.
   */
  protected FragmentContactsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvTop5, RelativeLayout relContainer,
      RelativeLayout relTop, RecyclerView rvContacts, SearchBar sbContacts,
      TextView txtSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvTop5 = rcvTop5;
    this.relContainer = relContainer;
    this.relTop = relTop;
    this.rvContacts = rvContacts;
    this.sbContacts = sbContacts;
    this.txtSettings = txtSettings;
  }

  public abstract void setHasContactsPermission(@Nullable Boolean HasContactsPermission);

  @Nullable
  public Boolean getHasContactsPermission() {
    return mHasContactsPermission;
  }

  public abstract void setHasTop5(@Nullable Boolean HasTop5);

  @Nullable
  public Boolean getHasTop5() {
    return mHasTop5;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_contacts_list. root supplies layout parameters, and it becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the result is not attached and has no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, null, false, component);
  }

  public static FragmentContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view was inflated from fragment_contacts_list.
   */
  @Deprecated
  public static FragmentContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsListBinding)bind(component, view, R.layout.fragment_contacts_list);
  }
}
