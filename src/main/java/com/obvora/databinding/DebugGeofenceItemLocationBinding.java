/*
 * Binds the debug_geofence_item_location card layout, exposing five TextViews and one Button.
 * inflate produces the view tree and calls bind. bind looks up the six children in order and
 * aborts at the first null. A complete lookup yields an immutable holder whose root is the
 * CardView itself.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_item_location layout.
 */
public final class DebugGeofenceItemLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView locationCardAccuracy;

  @NonNull
  public final TextView locationCardGuid;

  @NonNull
  public final TextView locationCardLat;

  @NonNull
  public final TextView locationCardLng;

  @NonNull
  public final TextView locationCardName;

  @NonNull
  public final Button locationCardShowBtn;

  /**
   * Private, so instances come only from bind or inflate. Those verify all six children exist
   * before this runs.
   */
  private DebugGeofenceItemLocationBinding(@NonNull CardView rootView, @NonNull TextView locationCardAccuracy, @NonNull TextView locationCardGuid, @NonNull TextView locationCardLat, @NonNull TextView locationCardLng, @NonNull TextView locationCardName, @NonNull Button locationCardShowBtn) {
    this.rootView = rootView;
    this.locationCardAccuracy = locationCardAccuracy;
    this.locationCardGuid = locationCardGuid;
    this.locationCardLat = locationCardLat;
    this.locationCardLng = locationCardLng;
    this.locationCardName = locationCardName;
    this.locationCardShowBtn = locationCardShowBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and false, so the card comes back detached.
   */
  @NonNull
  public static DebugGeofenceItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view is always
    // the card root.
    View root = inflater.inflate(R.layout.debug_geofence_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id set to the view just searched for, so the thrown
    // message names exactly that view.
    missingId: {
      id = R.id.location_card_accuracy;
      TextView locationCardAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (locationCardAccuracy == null) {
        break missingId;
      }

      id = R.id.location_card_guid;
      TextView locationCardGuid = ViewBindings.findChildViewById(rootView, id);
      if (locationCardGuid == null) {
        break missingId;
      }

      id = R.id.location_card_lat;
      TextView locationCardLat = ViewBindings.findChildViewById(rootView, id);
      if (locationCardLat == null) {
        break missingId;
      }

      id = R.id.location_card_lng;
      TextView locationCardLng = ViewBindings.findChildViewById(rootView, id);
      if (locationCardLng == null) {
        break missingId;
      }

      id = R.id.location_card_name;
      TextView locationCardName = ViewBindings.findChildViewById(rootView, id);
      if (locationCardName == null) {
        break missingId;
      }

      // Checked last. A layout missing only the show button still fails, after the five text
      // lookups have already succeeded.
      id = R.id.location_card_show_btn;
      Button locationCardShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationCardShowBtn == null) {
        break missingId;
      }

      // Argument order follows the constructor. Five TextView arguments share a type, so a
      // reordering would compile but bind the wrong fields.
      return new DebugGeofenceItemLocationBinding((CardView) rootView, locationCardAccuracy, locationCardGuid, locationCardLat, locationCardLng, locationCardName, locationCardShowBtn);
    }
    // Converts the failing id into its resource name for the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
