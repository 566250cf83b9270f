/*
 * Binds debug_geofence_activity: a CoordinatorLayout root holding a floating action button, tab
 * strip, toolbar and pager. Control runs from inflate to bind to the private constructor. bind
 * looks up the four children in a fixed order and stops at the first missing one. It shares the
 * tab_layout, toolbar and view_pager IDs and field names with the beacon activity binding, and
 * adds all_fab.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity layout.
 */
public final class DebugGeofenceActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton allFab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private DebugGeofenceActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton allFab, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allFab = allFab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root is inflated without parent layout
    // parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_geofence_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // all_fab is checked first. If the button and any later view are both missing, only all_fab
      // is reported.
      id = R.id.all_fab;
      FloatingActionButton allFab = ViewBindings.findChildViewById(rootView, id);
      if (allFab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs a CoordinatorLayout root, or it
      // throws ClassCastException.
      return new DebugGeofenceActivityBinding((CoordinatorLayout) rootView, allFab, tabLayout, toolbar, viewPager);
    }
    // id holds the lookup that broke the block, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
