/*
 * Typed handle for the country row layout. It exposes the flag image and name text plus two
 * bindable values, the country and an Integer type, whose setters a subclass supplies. The static
 * inflate and bind methods create or attach an instance for view_holder_mat_country. When no
 * component is supplied, they use DataBindingUtil's default component.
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

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumberCountry;

public abstract class ViewHolderMatCountryBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor from views the subclass
   * located.
   */
  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtName;

  /**
   * Both bindable values stay null until their setters run, and the getters return them exactly as
   * stored.
   */
  @Bindable
  protected PhoneNumberCountry mCountry;

  @Bindable
  protected Integer mType;

  /**
   * Receives the mapped image and text views and passes _localFieldCount through to
   * ViewDataBinding.
   */
  protected ViewHolderMatCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFlag, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFlag = imgFlag;
    this.txtName = txtName;
  }

  public PhoneNumberCountry getCountry() {
    return mCountry;
  }

  public Integer getType() {
    return mType;
  }

  public abstract void setCountry(@Nullable PhoneNumberCountry country);

  /**
   * The getter reports null until this setter has run.
   */
  public abstract void setType(@Nullable Integer type);

  /**
   * With attachToRoot false, the caller adds the returned root view to root, while root still
   * provides layout parameters.
   */
  @NonNull
  public static ViewHolderMatCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatCountryBinding>inflateInternal(inflater, R.layout.view_holder_mat_country, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root view.
   */
  @NonNull
  public static ViewHolderMatCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatCountryBinding>inflateInternal(inflater, R.layout.view_holder_mat_country, null, false, component);
  }

  /**
   * Attaches to an existing view. The overload below casts on the assumption that the view was
   * inflated from view_holder_mat_country.
   */
  public static ViewHolderMatCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHolderMatCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderMatCountryBinding)bind(component, view, R.layout.view_holder_mat_country);
  }
}
