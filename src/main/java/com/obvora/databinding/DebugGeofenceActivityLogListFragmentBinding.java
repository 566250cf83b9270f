/*
 * Binds the debug_geofence_activity_log_list_fragment layout, exposing its RecyclerView, three
 * buttons and SwipeRefreshLayout as final fields. inflate creates the view tree and defers to
 * bind. bind finds each required child in turn and builds an instance only when all five are
 * present. A missing child ends in a NullPointerException naming it, and a top element that is not
 * a ConstraintLayout ends in a ClassCastException.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity_log_list_fragment layout.
 */
public final class DebugGeofenceActivityLogListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adglfRecyclerView;

  @NonNull
  public final Button btnAllLogs;

  @NonNull
  public final Button btnErrorLogs;

  @NonNull
  public final Button btnSuccessLogs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private DebugGeofenceActivityLogListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView adglfRecyclerView, @NonNull Button btnAllLogs, @NonNull Button btnErrorLogs, @NonNull Button btnSuccessLogs, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adglfRecyclerView = adglfRecyclerView;
    this.btnAllLogs = btnAllLogs;
    this.btnErrorLogs = btnErrorLogs;
    this.btnSuccessLogs = btnSuccessLogs;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityLogListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The returned root therefore gets no layout params from a container
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityLogListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_geofence_activity_log_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityLogListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks to the shared error path after it. Success leaves
    // only through the return at the end of the block.
    missingId: {
      id = R.id.adglf_recycler_view;
      RecyclerView adglfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adglfRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_all_logs;
      Button btnAllLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLogs == null) {
        break missingId;
      }

      id = R.id.btn_error_logs;
      Button btnErrorLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorLogs == null) {
        break missingId;
      }

      id = R.id.btn_success_logs;
      Button btnSuccessLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessLogs == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Looked up last. If, for example, both btn_error_logs and swipe_refresh_layout are absent,
      // the message names only btn_error_logs, because that check breaks first.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A wrong root type therefore surfaces
      // as a ClassCastException only when no child is missing.
      return new DebugGeofenceActivityLogListFragmentBinding((ConstraintLayout) rootView, adglfRecyclerView, btnAllLogs, btnErrorLogs, btnSuccessLogs, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
