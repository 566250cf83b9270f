/*
 * Binds the views of the activity_inbox_fragment layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate path ends in bind, or a caller passes an already
 * inflated root to bind directly. bind searches under the root for eight ids in turn, and the root
 * itself fills coordinatorLayout. If any of the eight is absent, construction stops and an
 * exception names that id. An instance therefore exists only when every field holds a view.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obvora.internal.view.PulsateFloatingActionButton;

public final class ActivityInboxFragmentBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; bind fills both from the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The included content layout's binding, so its children are reached through this field rather
   * than searched here.
   */
  @NonNull
  public final ActivityInboxContentBinding activityInboxContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Taken from the root itself rather than looked up, so it is always the view returned by
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The lookup's generic result is cast to this app class when assigned. A view of another class
   * under create_thread_button therefore fails in bind with a ClassCastException instead of being
   * stored.
   */
  @NonNull
  public final PulsateFloatingActionButton createThreadButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ConstraintLayout toolbarConstraint;

  @NonNull
  public final ImageView toolbarRightButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has checked every view argument for null.
   */
  private ActivityInboxFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityInboxContentBinding activityInboxContent,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull PulsateFloatingActionButton createThreadButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBackButton, @NonNull ConstraintLayout toolbarConstraint,
      @NonNull ImageView toolbarRightButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityInboxContent = activityInboxContent;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.createThreadButton = createThreadButton;
    this.toolbar = toolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarConstraint = toolbarConstraint;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only supplies layout params.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_inbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_inbox_content;
      View activityInboxContent = ViewBindings.findChildViewById(rootView, id);
      if (activityInboxContent == null) {
        break missingId;
      }
      // The content view is wrapped in its own binding before the app bar and toolbar lookups run.
      ActivityInboxContentBinding binding_activityInboxContent = ActivityInboxContentBinding.bind(activityInboxContent);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is reused here because findChildViewById searches only descendants. A root of
      // another type fails this cast with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.create_thread_button;
      PulsateFloatingActionButton createThreadButton = ViewBindings.findChildViewById(rootView, id);
      if (createThreadButton == null) {
        break missingId;
      }

      // Toolbar and its child views are looked up from the root rather than from the toolbar, so
      // each id only needs to appear somewhere under the root.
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

      id = R.id.toolbar_constraint;
      ConstraintLayout toolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraint == null) {
        break missingId;
      }

      id = R.id.toolbar_right_button;
      ImageView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityInboxFragmentBinding((CoordinatorLayout) rootView,
          binding_activityInboxContent, appBarLayout, coordinatorLayout, createThreadButton,
          toolbar, toolbarBackButton, toolbarConstraint, toolbarRightButton, toolbarTitle);
    }
    // Only a break reaches here. id holds the id being checked, so with toolbar present but no
    // toolbar_back_button the message names toolbar_back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
