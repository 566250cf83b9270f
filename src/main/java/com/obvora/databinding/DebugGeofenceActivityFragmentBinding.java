/*
 * Binds debug_geofence_activity_fragment, a ConstraintLayout with a map container and three
 * included layouts. Each include is found as a plain View and handed to the matching binding
 * class's own bind. The result is a tree of bindings: the card, polygon card and list sub-bindings
 * are exposed as fields next to mapContainer. Children are bound in a fixed order: card, polygon
 * card, list, then map container. The first failure anywhere in that sequence, inner or outer, is
 * the one thrown.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity_fragment layout.
 */
public final class DebugGeofenceActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full sub-binding rather than a view. Its own fields give the card's children, and its
   * getRoot gives the included card.
   */
  @NonNull
  public final DebugGeofenceActivityCardBinding debugGeofenceActivityCard;

  @NonNull
  public final DebugGeofenceActivityCardPolygonBinding debugGeofenceActivityCardPolygon;

  @NonNull
  public final DebugGeofenceActivityListBinding debugGeofenceActivityList;

  @NonNull
  public final FrameLayout mapContainer;

  private DebugGeofenceActivityFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull DebugGeofenceActivityCardBinding debugGeofenceActivityCard, @NonNull DebugGeofenceActivityCardPolygonBinding debugGeofenceActivityCardPolygon, @NonNull DebugGeofenceActivityListBinding debugGeofenceActivityList, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.debugGeofenceActivityCard = debugGeofenceActivityCard;
    this.debugGeofenceActivityCardPolygon = debugGeofenceActivityCardPolygon;
    this.debugGeofenceActivityList = debugGeofenceActivityList;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_geofence_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_geofence_activity_card;
      // Found as a plain View because its real type is checked later, inside the nested bind call.
      View debugGeofenceActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (debugGeofenceActivityCard == null) {
        break missingId;
      }
      // The nested bind checks the card's own children immediately. If one is missing, that call
      // throws with the inner ID, for example geofence_card_lat, and this method's error path is
      // skipped. Because this happens before the polygon lookup, a broken card is reported even
      // when the polygon include is also absent.
      DebugGeofenceActivityCardBinding binding_debugGeofenceActivityCard = DebugGeofenceActivityCardBinding.bind(debugGeofenceActivityCard);

      id = R.id.debug_geofence_activity_card_polygon;
      View debugGeofenceActivityCardPolygon = ViewBindings.findChildViewById(rootView, id);
      if (debugGeofenceActivityCardPolygon == null) {
        break missingId;
      }
      // Same pattern as the card: the polygon card's children are checked here, and the CardView
      // root cast happens inside that bind.
      DebugGeofenceActivityCardPolygonBinding binding_debugGeofenceActivityCardPolygon = DebugGeofenceActivityCardPolygonBinding.bind(debugGeofenceActivityCardPolygon);

      id = R.id.debug_geofence_activity_list;
      View debugGeofenceActivityList = ViewBindings.findChildViewById(rootView, id);
      if (debugGeofenceActivityList == null) {
        break missingId;
      }
      // The list include is bound by DebugGeofenceActivityListBinding.bind, whose checks run at
      // this point in the sequence.
      DebugGeofenceActivityListBinding binding_debugGeofenceActivityList = DebugGeofenceActivityListBinding.bind(debugGeofenceActivityList);

      id = R.id.map_container;
      // map_container is a plain FrameLayout lookup, checked last and only after all three
      // includes were bound.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Reached only when every include and the map container resolved. The cast needs a
      // ConstraintLayout root, or it throws ClassCastException.
      return new DebugGeofenceActivityFragmentBinding((ConstraintLayout) rootView, binding_debugGeofenceActivityCard, binding_debugGeofenceActivityCardPolygon, binding_debugGeofenceActivityList, mapContainer);
    }
    // Only an outer lookup failure reaches here. Failures inside the included layouts throw from
    // their own bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
