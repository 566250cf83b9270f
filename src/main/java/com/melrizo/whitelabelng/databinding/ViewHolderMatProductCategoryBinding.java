/*
 * Defines the binding contract for a category row. It has two nullable variables, category name
 * and selection, each with an abstract setter and a getter that returns the stored value. It
 * exposes no view fields, so callers change the row only through these variables. The static
 * inflate and bind overloads all resolve to view_holder_mat_product_category, using either the
 * default binding component or one that is passed in.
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

import com.melrizo.whitelabelng.R;

public abstract class ViewHolderMatProductCategoryBinding extends ViewDataBinding {
  /**
   * Both fields start null and keep the last value a setter stored, so a getter returns null until
   * its setter has run.
   */
  @Bindable
  protected String mCategoryName;

  @Bindable
  protected Boolean mIsSelected;

  /**
   * Takes no view arguments because the layout exposes none publicly; subclasses keep their own
   * view references.
   */
  protected ViewHolderMatProductCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategoryName(@Nullable String categoryName);

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * With a parent and attachToRoot false, the inflated view takes that parent's layout params but
   * is not added to it, as LayoutInflater does.
   */
  @NonNull
  public static ViewHolderMatProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMatProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProductCategoryBinding>inflateInternal(inflater, R.layout.view_holder_mat_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMatProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  @Deprecated
  public static ViewHolderMatProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderMatProductCategoryBinding>inflateInternal(inflater, R.layout.view_holder_mat_product_category, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. It expects the view to come from
   * view_holder_mat_product_category.
   */
  public static ViewHolderMatProductCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMatProductCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderMatProductCategoryBinding)bind(component, view, R.layout.view_holder_mat_product_category);
  }
}
