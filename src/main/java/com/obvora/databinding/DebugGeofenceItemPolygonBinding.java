/*
 * Binds the debug_geofence_item_polygon card, exposing two TextViews beside its CardView root.
 * inflate delegates to bind. bind requires both children and throws, naming the first missing one,
 * otherwise returning the holder.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the debug_geofence_item_polygon layout.
 */
public final class DebugGeofenceItemPolygonBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idgGuid;

  @NonNull
  public final TextView idgName;

  private DebugGeofenceItemPolygonBinding(@NonNull CardView rootView, @NonNull TextView idgGuid, @NonNull TextView idgName) {
    this.rootView = rootView;
    this.idgGuid = idgGuid;
    this.idgName = idgName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGeofenceItemPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGeofenceItemPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_geofence_item_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be this layout's root. Its descendants are searched for idg_guid and
   * idg_name.
   */
  @NonNull
  public static DebugGeofenceItemPolygonBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, only idg_guid is reported, because its check runs and breaks first.
    missingId: {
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

      // Both arguments are TextViews, so their order alone decides which field gets which view.
      return new DebugGeofenceItemPolygonBinding((CardView) rootView, idgGuid, idgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
