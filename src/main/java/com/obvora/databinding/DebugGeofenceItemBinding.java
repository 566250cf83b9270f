/*
 * Holds typed references to the nine views of the debug_geofence_item card: six TextViews and
 * three Buttons. inflate builds the card from the layout and passes its root to bind. bind fetches
 * the children in a fixed order and stops at the first one missing. The result keeps the CardView
 * root for getRoot, and every public field is set once in the constructor.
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
 * Typed handles to the views of the debug_geofence_item layout.
 */
public final class DebugGeofenceItemBinding implements ViewBinding {
  /**
   * CardView root, returned by getRoot. The card itself is never looked up by id; it is the view
   * handed to bind.
   */
  @NonNull
  private final CardView rootView;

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
  public final Button geofenceCardShowBtn;

  @NonNull
  public final Button geofenceCardTriggerBtn;

  private DebugGeofenceItemBinding(@NonNull CardView rootView, @NonNull Button geofenceCardCopyBtn, @NonNull TextView geofenceCardDistance, @NonNull TextView geofenceCardGuid, @NonNull TextView geofenceCardLat, @NonNull TextView geofenceCardLng, @NonNull TextView geofenceCardName, @NonNull TextView geofenceCardRadius, @NonNull Button geofenceCardShowBtn, @NonNull Button geofenceCardTriggerBtn) {
    this.rootView = rootView;
    this.geofenceCardCopyBtn = geofenceCardCopyBtn;
    this.geofenceCardDistance = geofenceCardDistance;
    this.geofenceCardGuid = geofenceCardGuid;
    this.geofenceCardLat = geofenceCardLat;
    this.geofenceCardLng = geofenceCardLng;
    this.geofenceCardName = geofenceCardName;
    this.geofenceCardRadius = geofenceCardRadius;
    this.geofenceCardShowBtn = geofenceCardShowBtn;
    this.geofenceCardTriggerBtn = geofenceCardTriggerBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container. It is equivalent to passing a null parent and
   * false.
   */
  @NonNull
  public static DebugGeofenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the card itself rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.debug_geofence_item, parent, false);
    // This branch dereferences parent, so it requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceItemBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects every lookup failure in one place, so the error message is built
    // only once.
    missingId: {
      // id is reassigned before each lookup. If the copy button is found but
      // geofence_card_distance is not, id still equals R.id.geofence_card_distance at the break,
      // and that name is reported.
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

      id = R.id.geofence_card_show_btn;
      Button geofenceCardShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardShowBtn == null) {
        break missingId;
      }

      id = R.id.geofence_card_trigger_btn;
      Button geofenceCardTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCardTriggerBtn == null) {
        break missingId;
      }

      // Six arguments share type TextView, so their order must match the constructor's parameters.
      // A swap still compiles but would, say, put the latitude view into geofenceCardLng.
      return new DebugGeofenceItemBinding((CardView) rootView, geofenceCardCopyBtn, geofenceCardDistance, geofenceCardGuid, geofenceCardLat, geofenceCardLng, geofenceCardName, geofenceCardRadius, geofenceCardShowBtn, geofenceCardTriggerBtn);
    }
    // Reached only through a break. id then holds the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
