/*
 * Defines the binding contract for one product row. It holds four view references, which a
 * subclass passes to the constructor, and four nullable variables, whose abstract setters a
 * subclass must implement. Callers get an instance through the static inflate and bind methods.
 * Every overload ends in inflateInternal or the base bind call with the view_holder_mat_product
 * layout, so the caller never names the subclass. The getters only return the last value a setter
 * stored.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.mat.models.MatProduct;
import com.melrizo.whitelabelng.R;

public abstract class ViewHolderMatProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewMatProduct;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  /**
   * The four variable fields start null, so each getter returns null until its setter has run at
   * least once.
   */
  @Bindable
  protected MatProduct mMatProduct;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mFormattedPrice;

  @Bindable
  protected Boolean mIsExpanded;

  /**
   * The view arguments must be the views found in the inflated layout. The base constructor
   * receives only the binding component, the root and the count of observed local fields.
   */
  protected ViewHolderMatProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewMatProduct, ImageView imgExpand, TextView txtDescription, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewMatProduct = cardviewMatProduct;
    this.imgExpand = imgExpand;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
  }

  public abstract void setMatProduct(@Nullable MatProduct matProduct);

  @Nullable
  public MatProduct getMatProduct() {
    return mMatProduct;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setFormattedPrice(@Nullable String formattedPrice);

  @Nullable
  public String getFormattedPrice() {
    return mFormattedPrice;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  /**
   * Inflates a new row with the default binding component. With a parent and attachToRoot false,
   * the view takes that parent's layout params but is not added to it, as LayoutInflater does.
   */
  @NonNull
  public static ViewHolderMatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProductBinding>inflateInternal(inflater, R.layout.view_holder_mat_product, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ViewHolderMatProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProductBinding>inflateInternal(inflater, R.layout.view_holder_mat_product, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * cast expects the view to come from view_holder_mat_product.
   */
  public static ViewHolderMatProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMatProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderMatProductBinding)bind(component, view, R.layout.view_holder_mat_product);
  }
}
