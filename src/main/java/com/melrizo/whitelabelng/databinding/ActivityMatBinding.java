/*
 * Declares the abstract binding for the activity_mat layout, with four fragment containers as
 * final fields and three bindable selections: phone number, product and provider. A subclass must
 * implement the selection setters, and the getters return the stored fields. The static inflate
 * and bind helpers resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_mat.
 * The overloads without a component pass DataBindingUtil's default component. Instances come from
 * these helpers, since the protected constructor only receives views that are already located.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melrizo.mat.models.MatProduct;
import com.melrizo.mat.models.MatProvider;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class ActivityMatBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentSelectDestination;

  @NonNull
  public final FragmentContainerView fragmentSelectProduct;

  @NonNull
  public final FragmentContainerView fragmentSelectProvider;

  @NonNull
  public final FragmentContainerView fragmentSummary;

  /**
   * Only the subclass setters both write these fields and request a rebind, so writing a field
   * directly leaves the views stale; each getter returns null until its setter has run.
   */
  @Bindable
  protected PhoneNumber mSelectedPhoneNumber;

  @Bindable
  protected MatProduct mSelectedProduct;

  @Bindable
  protected MatProvider mSelectedProvider;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the four
   * containers must arrive in this parameter order.
   */
  protected ActivityMatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentSelectDestination, FragmentContainerView fragmentSelectProduct,
      FragmentContainerView fragmentSelectProvider, FragmentContainerView fragmentSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSelectDestination = fragmentSelectDestination;
    this.fragmentSelectProduct = fragmentSelectProduct;
    this.fragmentSelectProvider = fragmentSelectProvider;
    this.fragmentSummary = fragmentSummary;
  }

  public abstract void setSelectedPhoneNumber(@Nullable PhoneNumber selectedPhoneNumber);

  @Nullable
  public PhoneNumber getSelectedPhoneNumber() {
    return mSelectedPhoneNumber;
  }

  public abstract void setSelectedProduct(@Nullable MatProduct selectedProduct);

  @Nullable
  public MatProduct getSelectedProduct() {
    return mSelectedProduct;
  }

  public abstract void setSelectedProvider(@Nullable MatProvider selectedProvider);

  @Nullable
  public MatProvider getSelectedProvider() {
    return mSelectedProvider;
  }

  @NonNull
  public static ActivityMatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root, when non-null, also
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatBinding>inflateInternal(inflater, R.layout.activity_mat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root has no layout parameters from a container
    // until a caller adds it somewhere.
    return ViewDataBinding.<ActivityMatBinding>inflateInternal(inflater, R.layout.activity_mat, null, false, component);
  }

  @NonNull
  public static ActivityMatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mat layout for the cast to this binding
    // type to hold.
    return (ActivityMatBinding)bind(component, view, R.layout.activity_mat);
  }
}
