/*
 * Declares the binding for the rcv_item_country layout. It exposes the flag ImageView and holds
 * three bindable values: a Country, a flag URL string and an Integer type. Their setters are
 * abstract, so a concrete subclass implements them. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.rcv_item_country, using DataBindingUtil's default component when
 * the caller passes none. The getters return whatever the subclass last stored in the protected
 * fields.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.core.api.models.Country;
import com.melrizo.whitelabelng.R;

public abstract class RcvItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFlag;

  /**
   * Protected so the subclass setters can write it, and getCountry hands it back as it is.
   */
  @Bindable
  protected Country mCountry;

  @Bindable
  protected String mCountryFlagUrl;

  @Bindable
  protected Integer mType;

  /**
   * The subclass passes in the ImageView after it has located the layout's views. It is kept in a
   * final field, so it cannot be swapped later.
   */
  protected RcvItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFlag = imgFlag;
  }

  public abstract void setCountry(@Nullable Country country);

  @Nullable
  public Country getCountry() {
    return mCountry;
  }

  public abstract void setCountryFlagUrl(@Nullable String countryFlagUrl);

  @Nullable
  public String getCountryFlagUrl() {
    return mCountryFlagUrl;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static RcvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves like the four-argument one with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcv_item_country, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcvItemCountryBinding>inflateInternal(inflater, R.layout.rcv_item_country, root, attachToRoot, component);
  }

  @NonNull
  public static RcvItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcv_item_country, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated view detached, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<RcvItemCountryBinding>inflateInternal(inflater, R.layout.rcv_item_country, null, false, component);
  }

  public static RcvItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RcvItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.rcv_item_country so the binding is looked up for that layout, and casts the
    // result to this type.
    return (RcvItemCountryBinding)bind(component, view, R.layout.rcv_item_country);
  }
}
