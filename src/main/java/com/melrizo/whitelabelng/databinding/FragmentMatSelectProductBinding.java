/*
 * Declares the view fields and bindable inputs for the product-selection layout, together with the
 * static ways to obtain an instance. A subclass must implement the three setters. The constructor
 * only stores the view references it receives, and three protected fields hold selectedNumber,
 * selectedProvider and hasProducts for the getters. Every inflate and bind overload resolves to
 * the fragment_mat_select_product layout; the non-deprecated ones pass DataBindingUtil's default
 * component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.mat.models.MatProvider;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class FragmentMatSelectProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgNoProducts;

  @NonNull
  public final ImageView imgSelectedProvider;

  @NonNull
  public final RecyclerView rcvCategories;

  @NonNull
  public final RecyclerView rcvProducts;

  @NonNull
  public final RelativeLayout relCategorySelect;

  @NonNull
  public final RelativeLayout relSelectedNumber;

  @NonNull
  public final TextView txtLblTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * The getters return these fields as stored, and the fields start out null.
   */
  @Bindable
  protected PhoneNumber mSelectedNumber;

  @Bindable
  protected MatProvider mSelectedProvider;

  @Bindable
  protected Boolean mHasProducts;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view
   * reference as given.
   */
  protected FragmentMatSelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnContinue, ImageView btnQuestion, ImageView imgContact,
      ImageView imgNoProducts, ImageView imgSelectedProvider, RecyclerView rcvCategories,
      RecyclerView rcvProducts, RelativeLayout relCategorySelect, RelativeLayout relSelectedNumber,
      TextView txtLblTitle, TextView txtName, TextView txtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnQuestion = btnQuestion;
    this.imgContact = imgContact;
    this.imgNoProducts = imgNoProducts;
    this.imgSelectedProvider = imgSelectedProvider;
    this.rcvCategories = rcvCategories;
    this.rcvProducts = rcvProducts;
    this.relCategorySelect = relCategorySelect;
    this.relSelectedNumber = relSelectedNumber;
    this.txtLblTitle = txtLblTitle;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  /**
   * Abstract, so the implementing class decides how a new number reaches the views.
   */
  public abstract void setSelectedNumber(@Nullable PhoneNumber selectedNumber);

  @Nullable
  public PhoneNumber getSelectedNumber() {
    return mSelectedNumber;
  }

  public abstract void setSelectedProvider(@Nullable MatProvider selectedProvider);

  @Nullable
  public MatProvider getSelectedProvider() {
    return mSelectedProvider;
  }

  public abstract void setHasProducts(@Nullable Boolean hasProducts);

  @Nullable
  public Boolean getHasProducts() {
    return mHasProducts;
  }

  @NonNull
  public static FragmentMatSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMatSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mat_select_product into root and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<FragmentMatSelectProductBinding>inflateInternal(inflater, R.layout.fragment_mat_select_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMatSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMatSelectProductBinding>inflateInternal(inflater, R.layout.fragment_mat_select_product, null, false, component);
  }

  @NonNull
  public static FragmentMatSelectProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentMatSelectProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under the fragment_mat_select_product layout id and casts
    // it to this type.
    return (FragmentMatSelectProductBinding)bind(component, view, R.layout.fragment_mat_select_product);
  }
}
