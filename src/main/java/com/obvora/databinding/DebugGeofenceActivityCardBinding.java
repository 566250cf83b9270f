/*
 * Binds debug_geofence_activity_card, a CardView showing name, GUID, latitude, longitude, radius
 * and distance text, with close, copy and trigger controls. bind resolves the nine child views in
 * order and takes the tenth field, geofenceCardView, from the root itself. The outer fragment
 * binding calls this bind on the view it finds for its included card, so this class also checks
 * that card's contents from there. The binding stores references only, and they stay fixed after
 * construction.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity_card layout.
 */
public final class DebugGeofenceActivityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView geofenceCardClose;

  @NonNull
  public final Button geofenceCardCopyBtn;

  @NonNull
  public final TextView geofenceCardDistance;

  @NonNull
  public final TextView geofenceCardGuid;

  @NonNull
  public final TextView geofenceCardLat;

  @NonNull
  public final TextView geofenceCardLng;

  @NonNull
  public final TextView geofenceCardName;

  @NonNull
  public final TextView geofenceCardRadius;

  @NonNull
  public final Button geofenceCardTriggerBtn;

  /**
   * Not a separate child: it holds the same CardView object as rootView and getRoot.
   */
  @NonNull
  public final CardView geofenceCardView;

  private DebugGeofenceActivityCardBinding(@NonNull CardView rootView, @NonNull ImageView geofenceCardClose, @NonNull Button geofenceCardCopyBtn, @NonNull TextView geofenceCardDistance, @NonNull TextView geofenceCardGuid, @NonNull TextView geofenceCardLat, @NonNull TextView geofenceCardLng, @NonNull TextView geofenceCardName, @NonNull TextView geofenceCardRadius, @NonNull Button geofenceCardTriggerBtn, @NonNull CardView geofenceCardView) {
    this.rootView = rootView;
    this.geofenceCardClose = geofenceCardClose;
    this.geofenceCardCopyBtn = geofenceCardCopyBtn;
    this.geofenceCardDistance = geofenceCardDistance;
    this.geofenceCardGuid = geofenceCardGuid;
    this.geofenceCardLat = geofenceCardLat;
    this.geofenceCardLng = geofenceCardLng;
    this.geofenceCardName = geofenceCardName;
    this.geofenceCardRadius = geofenceCardRadius;
    this.geofenceCardTriggerBtn = geofenceCardTriggerBtn;
    this.geofenceCardView = geofenceCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the card itself is returned, then adds it to the parent
    // only on request. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_geofence_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with the close image. When several views are missing,
      // only the first in this order appears in the exception.
      id = R.id.geofence_card_close;
      ImageView geofenceCardClose = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardClose == null) {
        break missingId;
      }

      id = R.id.geofence_card_copy_btn;
      Button geofenceCardCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardCopyBtn == null) {
        break missingId;
      }

      id = R.id.geofence_card_distance;
      TextView geofenceCardDistance = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardDistance == null) {
        break missingId;
      }

      id = R.id.geofence_card_guid;
      TextView geofenceCardGuid = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardGuid == null) {
        break missingId;
      }

      id = R.id.geofence_card_lat;
      TextView geofenceCardLat = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardLat == null) {
        break missingId;
      }

      id = R.id.geofence_card_lng;
      TextView geofenceCardLng = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardLng == null) {
        break missingId;
      }

      id = R.id.geofence_card_name;
      TextView geofenceCardName = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardName == null) {
        break missingId;
      }

      id = R.id.geofence_card_radius;
      TextView geofenceCardRadius = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardRadius == null) {
        break missingId;
      }

      // The trigger button is the last child looked up. Passing this check means all nine required
      // children exist.
      id = R.id.geofence_card_trigger_btn;
      Button geofenceCardTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardTriggerBtn == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step can never trigger the missing-ID
      // path. It throws ClassCastException if the top view is not a CardView.
      CardView geofenceCardView = (CardView) rootView;

      // rootView and geofenceCardView are passed the same object. Either field reaches the card,
      // and getRoot returns it too.
      return new DebugGeofenceActivityCardBinding((CardView) rootView, geofenceCardClose, geofenceCardCopyBtn, geofenceCardDistance, geofenceCardGuid, geofenceCardLat, geofenceCardLng, geofenceCardName, geofenceCardRadius, geofenceCardTriggerBtn, geofenceCardView);
    }
    // Reached only after a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
