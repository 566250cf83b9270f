/*
 * Gives callers the two buttons of the big_in_app_message_location layout as typed fields, so they
 * need no repeated view lookups. Both inflate overloads end in bind. bind resolves every required
 * child once and either returns a complete binding or throws. The binding holds no other state.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the big_in_app_message_location layout.
 */
public final class BigInAppMessageLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOptIn;

  private BigInAppMessageLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNotNow, @NonNull Button btnOptIn) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOptIn = btnOptIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInAppMessageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppMessageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. Attaching
    // is done as a separate step, so the value handed to bind is always the layout's own top view.
    View root = inflater.inflate(R.layout.big_in_app_message_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppMessageLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before it searches, so a break leaves id naming the first missing
    // view. btn_not_now is checked before btn_opt_in.
    missingId: {
      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_opt_in;
      Button btnOptIn = ViewBindings.findChildViewById(rootView, id);
      if (btnOptIn == null) {
        break missingId;
      }

      return new BigInAppMessageLocationBinding((ConstraintLayout) rootView, btnNotNow, btnOptIn);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
