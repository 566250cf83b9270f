/*
 * Binds the views of the activity_thread_fragment layout to typed final fields for the screen's
 * toolbar area and content. inflate creates the root and passes it to bind, or a caller passes an
 * existing root to bind. bind searches under the root for ten ids in a fixed order and fills
 * coordinatorLayout from the root itself. It stops at the first absent id and throws with that
 * id's resource name. Otherwise all fields are set once in the private constructor and never
 * change.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvora.R;

public final class ActivityThreadFragmentBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout; bind passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included content layout; its views are reached through this field.
   */
  @NonNull
  public final ActivityThreadContentBinding activityThreadContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Set from the root, not looked up, so it equals getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout firstToolbarConstraint;

  /**
   * An editable text field found by the id other_txt. A view of another class under that id fails
   * in bind with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final EditText otherTxt;

  @NonNull
  public final ConstraintLayout secondToolbarConstraint;

  @NonNull
  public final ConstraintLayout thirdToolbarConstraint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes through bind with all views present.
   */
  private ActivityThreadFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityThreadContentBinding activityThreadContent,
      @NonNull AppBarLayout appBarLayout, @NonNull Spinner categorySpinner,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout firstToolbarConstraint, @NonNull EditText otherTxt,
      @NonNull ConstraintLayout secondToolbarConstraint,
      @NonNull ConstraintLayout thirdToolbarConstraint, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBackButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityThreadContent = activityThreadContent;
    this.appBarLayout = appBarLayout;
    this.categorySpinner = categorySpinner;
    this.coordinatorLayout = coordinatorLayout;
    this.firstToolbarConstraint = firstToolbarConstraint;
    this.otherTxt = otherTxt;
    this.secondToolbarConstraint = secondToolbarConstraint;
    this.thirdToolbarConstraint = thirdToolbarConstraint;
    this.toolbar = toolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done by hand
    // just below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_thread_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_thread_content;
      View activityThreadContent = ViewBindings.findChildViewById(rootView, id);
      if (activityThreadContent == null) {
        break missingId;
      }
      // The content view becomes its own binding before any toolbar lookups.
      ActivityThreadContentBinding binding_activityThreadContent = ActivityThreadContentBinding.bind(activityThreadContent);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id is spelled categorySpinner, unlike the snake_case ids around it, and the lookup
      // matches that spelling exactly.
      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below it. A root that is
      // not a CoordinatorLayout fails this cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The three toolbar constraint layouts are each searched from the root, not from the
      // toolbar, so their nesting in the layout file does not matter here.
      id = R.id.first_toolbar_constraint;
      ConstraintLayout firstToolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (firstToolbarConstraint == null) {
        break missingId;
      }

      id = R.id.other_txt;
      EditText otherTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherTxt == null) {
        break missingId;
      }

      id = R.id.second_toolbar_constraint;
      ConstraintLayout secondToolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (secondToolbarConstraint == null) {
        break missingId;
      }

      id = R.id.third_toolbar_constraint;
      ConstraintLayout thirdToolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (thirdToolbarConstraint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityThreadFragmentBinding((CoordinatorLayout) rootView,
          binding_activityThreadContent, appBarLayout, categorySpinner, coordinatorLayout,
          firstToolbarConstraint, otherTxt, secondToolbarConstraint, thirdToolbarConstraint, toolbar,
          toolbarBackButton, toolbarTitle);
    }
    // Only a break reaches here, and id still holds the id being checked. If
    // first_toolbar_constraint is absent, the message names it and none of the later ids is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
