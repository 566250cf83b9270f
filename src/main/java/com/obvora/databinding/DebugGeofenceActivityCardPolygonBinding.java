/*
 * Binds debug_geofence_activity_card_polygon, a CardView with a close image and text views named
 * for GUID, location, name and path. bind checks the five children in order and takes
 * polygonCardView from the root by casting. The outer fragment binding calls this bind on its
 * included polygon card, so failures here can surface from that outer bind call. Fields are final
 * and set once.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_activity_card_polygon layout.
 */
public final class DebugGeofenceActivityCardPolygonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView polygonCardClose;

  @NonNull
  public final TextView polygonCardGuid;

  @NonNull
  public final TextView polygonCardLocation;

  @NonNull
  public final TextView polygonCardName;

  @NonNull
  public final TextView polygonCardPath;

  /**
   * Holds the same object as rootView, not a separate child, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final CardView polygonCardView;

  private DebugGeofenceActivityCardPolygonBinding(@NonNull CardView rootView, @NonNull ImageView polygonCardClose, @NonNull TextView polygonCardGuid, @NonNull TextView polygonCardLocation, @NonNull TextView polygonCardName, @NonNull TextView polygonCardPath, @NonNull CardView polygonCardView) {
    this.rootView = rootView;
    this.polygonCardClose = polygonCardClose;
    this.polygonCardGuid = polygonCardGuid;
    this.polygonCardLocation = polygonCardLocation;
    this.polygonCardName = polygonCardName;
    this.polygonCardPath = polygonCardPath;
    this.polygonCardView = polygonCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceActivityCardPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceActivityCardPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card is returned for bind. Attaching follows only when
    // attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.debug_geofence_activity_card_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGeofenceActivityCardPolygonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // polygon_card_close is checked first. If it and later views are missing, the error names
      // only polygon_card_close.
      id = R.id.polygon_card_close;
      ImageView polygonCardClose = ViewBindings.findChildViewById(rootView, id);
      if (polygonCardClose == null) {
        break missingId;
      }

      id = R.id.polygon_card_guid;
      TextView polygonCardGuid = ViewBindings.findChildViewById(rootView, id);
      if (polygonCardGuid == null) {
        break missingId;
      }

      id = R.id.polygon_card_location;
      TextView polygonCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (polygonCardLocation == null) {
        break missingId;
      }

      id = R.id.polygon_card_name;
      TextView polygonCardName = ViewBindings.findChildViewById(rootView, id);
      if (polygonCardName == null) {
        break missingId;
      }

      // The last child lookup. If it passes, all five required children exist and the root cast
      // follows.
      id = R.id.polygon_card_path;
      TextView polygonCardPath = ViewBindings.findChildViewById(rootView, id);
      if (polygonCardPath == null) {
        break missingId;
      }

      // Taking the root by cast skips any lookup, so this view can never be reported as missing. A
      // non-CardView root throws ClassCastException.
      CardView polygonCardView = (CardView) rootView;

      return new DebugGeofenceActivityCardPolygonBinding((CardView) rootView, polygonCardClose, polygonCardGuid, polygonCardLocation, polygonCardName, polygonCardPath, polygonCardView);
    }
    // id still holds the failed lookup, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
