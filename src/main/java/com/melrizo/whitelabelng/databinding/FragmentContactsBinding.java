/*
 * Declares the view references and the bindable isSelectedContacts and title values for the
 * fragment_contacts layout. Static inflate and bind factories create a binding for that layout
 * through ViewDataBinding. The fragment holder, contacts icon and keypad icon are set once in the
 * constructor. Subclasses implement the setters that push values into the views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contactsFragmentHolder;

  @NonNull
  public final ImageView imgContacts;

  @NonNull
  public final ImageView imgKeypad;

  /**
   * This is a nullable Boolean, so readers must not unbox it directly.
   */
  @Bindable
  protected Boolean mIsSelectedContacts;

  @Bindable
  protected String mTitle;

  /**
   * The fields are final and are set from the subclass's bindings array in this argument order.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contactsFragmentHolder, ImageView imgContacts, ImageView imgKeypad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsFragmentHolder = contactsFragmentHolder;
    this.imgContacts = imgContacts;
    this.imgKeypad = imgKeypad;
  }

  public abstract void setIsSelectedContacts(@Nullable Boolean IsSelectedContacts);

  @Nullable
  public Boolean getIsSelectedContacts() {
    return mIsSelectedContacts;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_contacts. When attachToRoot is true, the new views are added to
   * root.
   */
  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  /**
   * The view must come from fragment_contacts, because the result is cast to this type.
   */
  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
