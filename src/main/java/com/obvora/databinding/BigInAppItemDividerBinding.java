/*
 * Binds the big_in_app_item_divider layout, whose single bound view is its RelativeLayout root, so
 * getRoot and mainLayout return the same object. inflate builds the layout and passes it to bind.
 * bind looks up no child views, so it never reports a missing id.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvora.R;

public final class BigInAppItemDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  private BigInAppItemDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInAppItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_in_app_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppItemDividerBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, naming the argument, before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as mainLayout directly. A root that is not a RelativeLayout fails this cast
    // with a ClassCastException.
    RelativeLayout mainLayout = (RelativeLayout) rootView;

    return new BigInAppItemDividerBinding((RelativeLayout) rootView, mainLayout);
  }
}
