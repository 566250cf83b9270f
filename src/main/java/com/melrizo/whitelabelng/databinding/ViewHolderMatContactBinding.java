/*
 * Declares the typed handle for the contact row layout. It exposes the contact image, the name
 * text and the nested number list, plus four bindable values (contact, display number, type,
 * expanded) whose setters a subclass supplies. The static inflate methods create an instance for
 * view_holder_mat_contact, and the bind methods attach one to an existing view. When no component
 * is passed, both use DataBindingUtil's default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.Contact;

public abstract class ViewHolderMatContactBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once in the constructor from views the subclass
   * has already located. They are never reassigned, so each instance stays tied to one inflated
   * row.
   */
  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final RecyclerView rvNumbersForContact;

  @NonNull
  public final TextView txtName;

  /**
   * Each bindable field stays null until its setter runs, and the getters return it exactly as
   * stored. Callers must therefore handle null for all four.
   */
  @Bindable
  protected Contact mContact;

  @Bindable
  protected String mDisplayNumber;

  @Bindable
  protected Integer mType;

  @Bindable
  protected Boolean mExpanded;

  /**
   * Receives the mapped child views from the subclass and forwards _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected ViewHolderMatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgContact, RecyclerView rvNumbersForContact, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContact = imgContact;
    this.rvNumbersForContact = rvNumbersForContact;
    this.txtName = txtName;
  }

  public Contact getContact() {
    return mContact;
  }

  public String getDisplayNumber() {
    return mDisplayNumber;
  }

  public Integer getType() {
    return mType;
  }

  public Boolean getExpanded() {
    return mExpanded;
  }

  /**
   * Implementations store the value and decide whether it marks anything for the next rebind.
   */
  public abstract void setContact(@Nullable Contact contact);

  public abstract void setDisplayNumber(@Nullable String displayNumber);

  public abstract void setType(@Nullable Integer type);

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ViewHolderMatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatContactBinding>inflateInternal(inflater, R.layout.view_holder_mat_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the row's root view.
   */
  @NonNull
  public static ViewHolderMatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatContactBinding>inflateInternal(inflater, R.layout.view_holder_mat_contact, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The cast in the overload below
   * assumes the view came from view_holder_mat_contact.
   */
  public static ViewHolderMatContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHolderMatContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderMatContactBinding)bind(component, view, R.layout.view_holder_mat_contact);
  }
}
