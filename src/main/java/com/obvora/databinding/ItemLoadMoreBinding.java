/*
 * Wraps the item_load_more layout, exposing its LinearLayout root both through getRoot and as the
 * public mainLayout field.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the item_load_more layout.
 */
public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ItemLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    // Casting null yields null without throwing, so the check below still catches a null rootView.
    // A non-null view of another type throws ClassCastException here first.
    LinearLayout mainLayout = (LinearLayout) rootView;
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the same view, so mainLayout and getRoot always return one object.
    return new ItemLoadMoreBinding((LinearLayout) rootView, mainLayout);
  }
}
