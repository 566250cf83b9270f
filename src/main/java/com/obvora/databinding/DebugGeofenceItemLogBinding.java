/*
 * Wraps the debug_geofence_item_log layout, whose LinearLayout root holds seven TextViews, as
 * typed fields. inflate creates the tree and hands the root to bind. bind finds each TextView in
 * turn and either constructs the holder or throws, naming the first absent view.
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
 * Typed handles to the views of the debug_geofence_item_log layout.
 */
public final class DebugGeofenceItemLogBinding implements ViewBinding {
  /**
   * The top element of the layout must be a LinearLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idgDetails;

  @NonNull
  public final TextView idgEvent;

  @NonNull
  public final TextView idgGuid;

  @NonNull
  public final TextView idgName;

  @NonNull
  public final TextView idgStatus;

  @NonNull
  public final TextView idgStatusMessage;

  @NonNull
  public final TextView idgTime;

  private DebugGeofenceItemLogBinding(@NonNull LinearLayout rootView, @NonNull TextView idgDetails, @NonNull TextView idgEvent, @NonNull TextView idgGuid, @NonNull TextView idgName, @NonNull TextView idgStatus, @NonNull TextView idgStatusMessage, @NonNull TextView idgTime) {
    this.rootView = rootView;
    this.idgDetails = idgDetails;
    this.idgEvent = idgEvent;
    this.idgGuid = idgGuid;
    this.idgName = idgName;
    this.idgStatus = idgStatus;
    this.idgStatusMessage = idgStatusMessage;
    this.idgTime = idgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the inflater's layout params unless attachToParent is true. In that case
   * the root is added to it after inflation, and parent must not be null.
   */
  @NonNull
  public static DebugGeofenceItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return this layout's root, so bind searches the row
    // rather than the container.
    View root = inflater.inflate(R.layout.debug_geofence_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceItemLogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this break target. The id assigned last before a break is the one
    // reported.
    missingId: {
      id = R.id.idg_details;
      TextView idgDetails = ViewBindings.findChildViewById(rootView, id);
      if (idgDetails == null) {
        break missingId;
      }

      id = R.id.idg_event;
      TextView idgEvent = ViewBindings.findChildViewById(rootView, id);
      if (idgEvent == null) {
        break missingId;
      }

      id = R.id.idg_guid;
      TextView idgGuid = ViewBindings.findChildViewById(rootView, id);
      if (idgGuid == null) {
        break missingId;
      }

      id = R.id.idg_name;
      TextView idgName = ViewBindings.findChildViewById(rootView, id);
      if (idgName == null) {
        break missingId;
      }

      id = R.id.idg_status;
      TextView idgStatus = ViewBindings.findChildViewById(rootView, id);
      if (idgStatus == null) {
        break missingId;
      }

      id = R.id.idg_status_message;
      TextView idgStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (idgStatusMessage == null) {
        break missingId;
      }

      id = R.id.idg_time;
      TextView idgTime = ViewBindings.findChildViewById(rootView, id);
      if (idgTime == null) {
        break missingId;
      }

      // All seven children are TextViews, so only argument order ties each to its field. For
      // example, swapping idgStatus and idgStatusMessage would compile yet show text in the wrong
      // view.
      return new DebugGeofenceItemLogBinding((LinearLayout) rootView, idgDetails, idgEvent, idgGuid, idgName, idgStatus, idgStatusMessage, idgTime);
    }
    // Builds the message from the failing id's resource name, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
