/*
 * Binds the activity_inbox_content layout, a CoordinatorLayout root holding a card, a progress
 * bar, a recycler view, a swipe-refresh layout and an included empty-state layout. bind looks the
 * views up one at a time and stops at the first that is missing. The included layout is bound
 * through ActivityInboxEmptyBinding.bind, so its own required children are checked as part of this
 * same call.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the activity_inbox_content layout.
 */
public final class ActivityInboxContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view found under the activity_inbox_empty id, giving typed
   * access to the empty-state children.
   */
  @NonNull
  public final ActivityInboxEmptyBinding activityInboxEmpty;

  @NonNull
  public final CardView aicNewCardView;

  @NonNull
  public final ProgressBar aicProgressBar;

  @NonNull
  public final RecyclerView aicRecyclerView;

  @NonNull
  public final SwipeRefreshLayout aicSwipeRefreshLayout;

  private ActivityInboxContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivityInboxEmptyBinding activityInboxEmpty, @NonNull CardView aicNewCardView, @NonNull ProgressBar aicProgressBar, @NonNull RecyclerView aicRecyclerView, @NonNull SwipeRefreshLayout aicSwipeRefreshLayout) {
    this.rootView = rootView;
    this.activityInboxEmpty = activityInboxEmpty;
    this.aicNewCardView = aicNewCardView;
    this.aicProgressBar = aicProgressBar;
    this.aicRecyclerView = aicRecyclerView;
    this.aicSwipeRefreshLayout = aicSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbox_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_inbox_empty;
      // The included view is fetched as a plain View because only the nested binding knows its
      // type. ActivityInboxEmptyBinding.bind then casts it to ConstraintLayout. If one of its
      // children is missing, that nested bind throws its own NullPointerException naming the inner
      // id, not activity_inbox_empty.
      View activityInboxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityInboxEmpty == null) {
        break missingId;
      }
      ActivityInboxEmptyBinding binding_activityInboxEmpty = ActivityInboxEmptyBinding.bind(activityInboxEmpty);

      // Lookups run in a fixed order and id is reset before each one. For example, with both the
      // card and the progress bar gone, the message names aic_new_card_view, the first of the two
      // tried.
      id = R.id.aic_new_card_view;
      CardView aicNewCardView = ViewBindings.findChildViewById(rootView, id);
      if (aicNewCardView == null) {
        break missingId;
      }

      id = R.id.aic_progress_bar;
      ProgressBar aicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aicProgressBar == null) {
        break missingId;
      }

      id = R.id.aic_recycler_view;
      RecyclerView aicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aicRecyclerView == null) {
        break missingId;
      }

      id = R.id.aic_swipe_refresh_layout;
      SwipeRefreshLayout aicSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (aicSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so the layout's root element must be one or this
      // line throws ClassCastException.
      return new ActivityInboxContentBinding((CoordinatorLayout) rootView, binding_activityInboxEmpty, aicNewCardView, aicProgressBar, aicRecyclerView, aicSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
