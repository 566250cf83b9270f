/*
 * Wraps the item_inbox_end layout, which has no bound children, so the holder only carries its
 * ConstraintLayout root.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the item_inbox_end layout.
 */
public final class ItemInboxEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state. getRoot returns it unchanged.
   */
  private ItemInboxEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxEndBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only validation. It throws with the message
    // "rootView", because the cast below would let a null pass through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemInboxEndBinding((ConstraintLayout) rootView);
  }
}
