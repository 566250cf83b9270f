/*
 * Binds the pulsate_test_mode_activity layout, whose root is a FrameLayout holding one
 * FragmentContainerView. Both inflate overloads end in bind, which finds the container by its ID.
 * The binding then keeps the root and that container, so callers get both typed and need no
 * lookups of their own.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the pulsate_test_mode_activity layout.
 */
public final class PulsateTestModeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView pulsateTestModeFragment;

  private PulsateTestModeActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView pulsateTestModeFragment) {
    this.rootView = rootView;
    this.pulsateTestModeFragment = pulsateTestModeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulsateTestModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulsateTestModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so the parent only supplies layout params. It is added
    // by hand below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pulsate_test_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulsateTestModeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulsate_test_mode_fragment;
      FragmentContainerView pulsateTestModeFragment = ViewBindings.findChildViewById(rootView, id);
      if (pulsateTestModeFragment == null) {
        // Leaves the labeled block and falls to the shared error path, where id still holds the ID
        // that was not found.
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new PulsateTestModeActivityBinding((FrameLayout) rootView, pulsateTestModeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
