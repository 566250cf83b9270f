/*
 * Binds the big_in_app_item_image layout, which holds three ImageViews in a ConstraintLayout root:
 * the item image, a background and a progress image. bind looks them up in that order. It either
 * returns a binding holding all three or throws a NullPointerException naming the first one not
 * found.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the big_in_app_item_image layout.
 */
public final class BigInAppItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageBackground;

  @NonNull
  public final ImageView itemImageProgress;

  private BigInAppItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemImage, @NonNull ImageView itemImageBackground, @NonNull ImageView itemImageProgress) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageBackground = itemImageBackground;
    this.itemImageProgress = itemImageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInAppItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.big_in_app_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup sets id first. For example, if item_image is found but item_image_background
      // is not, id still holds the background's id when the break lands after the block.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_background;
      ImageView itemImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemImageBackground == null) {
        break missingId;
      }

      id = R.id.item_image_progress;
      ImageView itemImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemImageProgress == null) {
        break missingId;
      }

      return new BigInAppItemImageBinding((ConstraintLayout) rootView, itemImage, itemImageBackground, itemImageProgress);
    }
    // getResourceName resolves id to its full name, so the message shows which of the three views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
