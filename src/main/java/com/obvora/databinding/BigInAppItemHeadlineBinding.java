/*
 * Binds the big_in_app_item_headline layout, exposing its one TextView, itemTextHeader, together
 * with the ConstraintLayout root. bind finds item_text_header under the root and throws a
 * NullPointerException naming it if it is absent; otherwise the root is cast to ConstraintLayout.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the big_in_app_item_headline layout.
 */
public final class BigInAppItemHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTextHeader;

  private BigInAppItemHeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTextHeader) {
    this.rootView = rootView;
    this.itemTextHeader = itemTextHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInAppItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.big_in_app_item_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppItemHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the shared error path after the block can name it.
      id = R.id.item_text_header;
      TextView itemTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTextHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new BigInAppItemHeadlineBinding((ConstraintLayout) rootView, itemTextHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
