/*
 * Declares the typed handle for the product summary layout. It holds fourteen view references
 * fixed at construction and three bindable model values with getters. Static factories either
 * inflate the layout or bind a view that is already inflated. The setters are abstract, so the
 * concrete subclass decides how a new number, provider or product reaches the views. Every factory
 * ends in a ViewDataBinding call with the same layout resource, so the object it returns always
 * matches that layout.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.mat.models.MatProduct;
import com.melrizo.mat.models.MatProvider;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class FragmentMatProductSummaryBinding extends ViewDataBinding {
  /**
   * View handles are public and final so callers reach widgets directly; each is assigned once in
   * the constructor from the views found in the layout.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgSelectedProvider;

  @NonNull
  public final LinearLayout relFooter;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final RelativeLayout relSelectedNumber;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtLblFee;

  @NonNull
  public final TextView txtLblTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Bindable model values start as null, and the getters return them unchanged, so callers must
   * handle null before the first set.
   */
  @Bindable
  protected PhoneNumber mSelectedNumber;

  @Bindable
  protected MatProvider mSelectedProvider;

  @Bindable
  protected MatProduct mSelectedProduct;

  /**
   * The base class receives the component, the root and the local field count, and it tracks
   * observable fields from that count; the views follow in a fixed order that a subclass must
   * match argument by argument.
   */
  protected FragmentMatProductSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnCancel, Button btnConfirm,
      ImageView btnQuestion, ImageView imgContact, ImageView imgSelectedProvider,
      LinearLayout relFooter, RelativeLayout relHeader, RelativeLayout relSelectedNumber,
      TextView txtFee, TextView txtLblFee, TextView txtLblTitle, TextView txtName,
      TextView txtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnQuestion = btnQuestion;
    this.imgContact = imgContact;
    this.imgSelectedProvider = imgSelectedProvider;
    this.relFooter = relFooter;
    this.relHeader = relHeader;
    this.relSelectedNumber = relSelectedNumber;
    this.txtFee = txtFee;
    this.txtLblFee = txtLblFee;
    this.txtLblTitle = txtLblTitle;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  /**
   * Abstract: the concrete class stores the number, marks it dirty and schedules a rebind; null is
   * allowed.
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

  public abstract void setSelectedProduct(@Nullable MatProduct selectedProduct);

  @Nullable
  public MatProduct getSelectedProduct() {
    return mSelectedProduct;
  }

  /**
   * Passes DataBindingUtil's default component and forwards to the four-argument form; with
   * attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static FragmentMatProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatProductSummaryBinding>inflateInternal(inflater, R.layout.fragment_mat_product_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentMatProductSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatProductSummaryBinding>inflateInternal(inflater, R.layout.fragment_mat_product_summary, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one; the cast in the two-argument
   * form assumes the view came from this same layout.
   */
  public static FragmentMatProductSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatProductSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMatProductSummaryBinding)bind(component, view, R.layout.fragment_mat_product_summary);
  }
}
