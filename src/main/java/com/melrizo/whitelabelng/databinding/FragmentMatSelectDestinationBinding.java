/*
 * Declares the typed handle for the destination selection layout. It holds seventeen view
 * references, including three RecyclerViews, a number EditText and a SearchBar. It also holds six
 * nullable Boolean flags and a selected country as bindable values. The setters are abstract, so a
 * concrete subclass decides how each value changes the views, while the getters simply return the
 * stored field. Static factories either inflate the layout or bind an existing view, all through
 * ViewDataBinding with one layout id; the deprecated overloads take an explicit binding component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumberCountry;
import com.melrizo.whitelabelng.ui.utils.SearchBar;

public abstract class FragmentMatSelectDestinationBinding extends ViewDataBinding {
  /**
   * Public final handles, set once by the constructor, through which callers reach the widgets
   * directly.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView btnKeypadToggle;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView matErrorMessage;

  @NonNull
  public final RecyclerView rcvCountriesList;

  @NonNull
  public final RecyclerView rcvTop5;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relLoadingContainer;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchBar sbContacts;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtLblKeypadDesc;

  @NonNull
  public final TextView txtLblTitle;

  @NonNull
  public final TextView txtSettings;

  /**
   * The flags are boxed Boolean, so each can be true, false or null; they stay null until their
   * setter runs, and unboxing a getter result without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mStateContactsList;

  @Bindable
  protected Boolean mHasContactsPermission;

  @Bindable
  protected Boolean mErrorDialingCode;

  @Bindable
  protected Boolean mHasTop5;

  @Bindable
  protected Boolean mErrorBadNumber;

  @Bindable
  protected Boolean mShouldShowClose;

  /**
   * Holds the selected PhoneNumberCountry; null until setSelectedCountry runs.
   */
  @Bindable
  protected PhoneNumberCountry mSelectedCountry;

  /**
   * Arguments are stored in parameter order, so a subclass must pass the views in exactly this
   * sequence; the base class receives the component, the root and the local field count.
   */
  protected FragmentMatSelectDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnContinue, ImageView btnKeypadToggle,
      EditText etNumber, ImageView imgClear, TextView matErrorMessage, RecyclerView rcvCountriesList,
      RecyclerView rcvTop5, RelativeLayout relContainer, RelativeLayout relLoadingContainer,
      RelativeLayout relTop, RecyclerView rvContacts, SearchBar sbContacts, TextView txtCountryCode,
      TextView txtLblKeypadDesc, TextView txtLblTitle, TextView txtSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnKeypadToggle = btnKeypadToggle;
    this.etNumber = etNumber;
    this.imgClear = imgClear;
    this.matErrorMessage = matErrorMessage;
    this.rcvCountriesList = rcvCountriesList;
    this.rcvTop5 = rcvTop5;
    this.relContainer = relContainer;
    this.relLoadingContainer = relLoadingContainer;
    this.relTop = relTop;
    this.rvContacts = rvContacts;
    this.sbContacts = sbContacts;
    this.txtCountryCode = txtCountryCode;
    this.txtLblKeypadDesc = txtLblKeypadDesc;
    this.txtLblTitle = txtLblTitle;
    this.txtSettings = txtSettings;
  }

  /**
   * Setters are abstract, so how a value maps to visibility or text is left to the implementing
   * subclass; the annotation permits null.
   */
  public abstract void setStateContactsList(@Nullable Boolean stateContactsList);

  @Nullable
  public Boolean getStateContactsList() {
    return mStateContactsList;
  }

  public abstract void setHasContactsPermission(@Nullable Boolean hasContactsPermission);

  @Nullable
  public Boolean getHasContactsPermission() {
    return mHasContactsPermission;
  }

  public abstract void setErrorDialingCode(@Nullable Boolean errorDialingCode);

  @Nullable
  public Boolean getErrorDialingCode() {
    return mErrorDialingCode;
  }

  public abstract void setHasTop5(@Nullable Boolean hasTop5);

  @Nullable
  public Boolean getHasTop5() {
    return mHasTop5;
  }

  public abstract void setErrorBadNumber(@Nullable Boolean errorBadNumber);

  @Nullable
  public Boolean getErrorBadNumber() {
    return mErrorBadNumber;
  }

  public abstract void setShouldShowClose(@Nullable Boolean shouldShowClose);

  @Nullable
  public Boolean getShouldShowClose() {
    return mShouldShowClose;
  }

  public abstract void setSelectedCountry(@Nullable PhoneNumberCountry selectedCountry);

  @Nullable
  public PhoneNumberCountry getSelectedCountry() {
    return mSelectedCountry;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument form; with
   * attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static FragmentMatSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatSelectDestinationBinding>inflateInternal(inflater, R.layout.fragment_mat_select_destination, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static FragmentMatSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatSelectDestinationBinding>inflateInternal(inflater, R.layout.fragment_mat_select_destination, null, false, component);
  }

  /**
   * For a view already inflated from fragment_mat_select_destination; ViewDataBinding.bind
   * resolves the binding for that layout id, and the result is cast to this type.
   */
  public static FragmentMatSelectDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatSelectDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMatSelectDestinationBinding)bind(component, view, R.layout.fragment_mat_select_destination);
  }
}
