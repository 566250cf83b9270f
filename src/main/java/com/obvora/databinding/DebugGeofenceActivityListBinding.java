/*
 * Gives typed access to the bottom navigation bar, inner ConstraintLayout and RecyclerView of the
 * debug_geofence_activity_list layout, so callers do not repeat findViewById. Both inflate
 * overloads finish in bind. bind looks up every required child and either returns a filled
 * instance or throws, naming the first view it could not find.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity_list layout.
 */
public final class DebugGeofenceActivityListBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView adglBottomNavigation;

  @NonNull
  public final ConstraintLayout adglConstraint;

  @NonNull
  public final RecyclerView adglRecyclerView;

  private DebugGeofenceActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView adglBottomNavigation, @NonNull ConstraintLayout adglConstraint, @NonNull RecyclerView adglRecyclerView) {
    this.rootView = rootView;
    this.adglBottomNavigation = adglBottomNavigation;
    this.adglConstraint = adglConstraint;
    this.adglRecyclerView = adglRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build layout params from it while still
    // returning the layout's own root. With attaching on it would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.debug_geofence_activity_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in the order below, which decides which name is reported when several views are
    // absent.
    missingId: {
      id = R.id.adgl_bottom_navigation;
      BottomNavigationView adglBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (adglBottomNavigation == null) {
        break missingId;
      }

      id = R.id.adgl_constraint;
      ConstraintLayout adglConstraint = ViewBindings.findChildViewById(rootView, id);
      if (adglConstraint == null) {
        break missingId;
      }

      id = R.id.adgl_recycler_view;
      RecyclerView adglRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adglRecyclerView == null) {
        break missingId;
      }

      return new DebugGeofenceActivityListBinding((ConstraintLayout) rootView, adglBottomNavigation, adglConstraint, adglRecyclerView);
    }
    // getResourceName turns the int id into its full resource name, so the exception text names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
