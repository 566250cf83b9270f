/*
 * Binds debug_beacon_item_log, a LinearLayout row of seven text views named for event, major and
 * minor values, status, status message, time, UUID and details. inflate always passes the inflated
 * root to bind. bind checks the seven IDs in declaration order and builds the binding only when
 * every one resolves. The field for the details view is idgDetails, matching its ID idg_details,
 * while the other six use the idb_ prefix.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_beacon_item_log layout.
 */
public final class DebugBeaconItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idbEvent;

  @NonNull
  public final TextView idbMajorMinor;

  @NonNull
  public final TextView idbStatus;

  @NonNull
  public final TextView idbStatusMessage;

  @NonNull
  public final TextView idbTime;

  @NonNull
  public final TextView idbUuid;

  @NonNull
  public final TextView idgDetails;

  /**
   * The private constructor only stores references. Every argument was already checked for null in
   * bind, so fields are never null.
   */
  private DebugBeaconItemLogBinding(@NonNull LinearLayout rootView, @NonNull TextView idbEvent, @NonNull TextView idbMajorMinor, @NonNull TextView idbStatus, @NonNull TextView idbStatusMessage, @NonNull TextView idbTime, @NonNull TextView idbUuid, @NonNull TextView idgDetails) {
    this.rootView = rootView;
    this.idbEvent = idbEvent;
    this.idbMajorMinor = idbMajorMinor;
    this.idbStatus = idbStatus;
    this.idbStatusMessage = idbStatusMessage;
    this.idbTime = idbTime;
    this.idbUuid = idbUuid;
    this.idgDetails = idgDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBeaconItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBeaconItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.debug_beacon_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBeaconItemLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search means the failure path always knows which lookup stopped the
      // block.
      id = R.id.idb_event;
      TextView idbEvent = ViewBindings.findChildViewById(rootView, id);
      if (idbEvent == null) {
        break missingId;
      }

      id = R.id.idb_major_minor;
      TextView idbMajorMinor = ViewBindings.findChildViewById(rootView, id);
      if (idbMajorMinor == null) {
        break missingId;
      }

      id = R.id.idb_status;
      TextView idbStatus = ViewBindings.findChildViewById(rootView, id);
      if (idbStatus == null) {
        break missingId;
      }

      id = R.id.idb_status_message;
      TextView idbStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (idbStatusMessage == null) {
        break missingId;
      }

      id = R.id.idb_time;
      TextView idbTime = ViewBindings.findChildViewById(rootView, id);
      if (idbTime == null) {
        break missingId;
      }

      id = R.id.idb_uuid;
      TextView idbUuid = ViewBindings.findChildViewById(rootView, id);
      if (idbUuid == null) {
        break missingId;
      }

      // idg_details is looked up last. If it alone is missing, the exception names idg_details
      // after all six idb_ views were found.
      id = R.id.idg_details;
      TextView idgDetails = ViewBindings.findChildViewById(rootView, id);
      if (idgDetails == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new DebugBeaconItemLogBinding((LinearLayout) rootView, idbEvent, idbMajorMinor, idbStatus, idbStatusMessage, idbTime, idbUuid, idgDetails);
    }
    // Converts the remembered id to its resource name. The thrown NullPointerException carries
    // that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
