/*
 * Binds the activity_thread_content layout, a CoordinatorLayout root holding a progress bar, a
 * recycler view, a swipe-refresh layout, a middle message text view and the included bottom bar.
 * bind resolves the include first, binding it through ActivityThreadBottomBarBinding.bind, so the
 * bar's own children are checked before the other views here are searched. Any absent required
 * view ends the call with a NullPointerException naming its id, and no binding is returned.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the activity_thread_content layout.
 */
public final class ActivityThreadContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included bottom bar, giving access to its message input, send button,
   * status texts and avatar views.
   */
  @NonNull
  public final ActivityThreadBottomBarBinding activityThreadBottomBar;

  /**
   * Same object as rootView; bind assigns it by cast rather than by id lookup.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewMidMessage;

  private ActivityThreadContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivityThreadBottomBarBinding activityThreadBottomBar, @NonNull CoordinatorLayout parentLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewMidMessage) {
    this.rootView = rootView;
    this.activityThreadBottomBar = activityThreadBottomBar;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMidMessage = textViewMidMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thread_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_thread_bottom_bar;
      // Looked up as a plain View because ActivityThreadBottomBarBinding.bind does its own cast to
      // ConstraintLayout. If the bar's inner views are missing, the exception comes from that
      // nested bind and names the inner id, not activity_thread_bottom_bar.
      View activityThreadBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (activityThreadBottomBar == null) {
        break missingId;
      }
      ActivityThreadBottomBarBinding binding_activityThreadBottomBar = ActivityThreadBottomBarBinding.bind(activityThreadBottomBar);

      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      // The remaining four lookups run in the order progress_bar, recycler_view,
      // swipe_refresh_layout, text_view_mid_message. id tracks the current one, so the error names
      // whichever fails first.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_mid_message;
      TextView textViewMidMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMidMessage == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; a root of any other type fails here with ClassCastException.
      return new ActivityThreadContentBinding((CoordinatorLayout) rootView, binding_activityThreadBottomBar, parentLayout, progressBar, recyclerView, swipeRefreshLayout, textViewMidMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
