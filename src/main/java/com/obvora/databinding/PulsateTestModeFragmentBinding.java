/*
 * Binds the pulsate_test_mode_fragment layout: a LinearLayout root holding four buttons. Both
 * inflate overloads end in bind, which looks up the buttons in a fixed order and stops at the
 * first one that is absent. It reports that button by resource name in a NullPointerException. A
 * returned binding therefore always holds all four buttons and the root.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the pulsate_test_mode_fragment layout.
 */
public final class PulsateTestModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button beaconBtn;

  @NonNull
  public final Button geofenceBtn;

  @NonNull
  public final Button networkBtn;

  @NonNull
  public final Button uploadBtn;

  private PulsateTestModeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button beaconBtn, @NonNull Button geofenceBtn, @NonNull Button networkBtn, @NonNull Button uploadBtn) {
    this.rootView = rootView;
    this.beaconBtn = beaconBtn;
    this.geofenceBtn = geofenceBtn;
    this.networkBtn = networkBtn;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulsateTestModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulsateTestModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params. Attaching is done by hand below,
    // so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pulsate_test_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulsateTestModeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If several buttons are missing, only the first of beacon,
      // geofence, network and upload is named in the error.
      id = R.id.beacon_btn;
      Button beaconBtn = ViewBindings.findChildViewById(rootView, id);
      if (beaconBtn == null) {
        break missingId;
      }

      id = R.id.geofence_btn;
      Button geofenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceBtn == null) {
        break missingId;
      }

      id = R.id.network_btn;
      Button networkBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkBtn == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PulsateTestModeFragmentBinding((LinearLayout) rootView, beaconBtn, geofenceBtn, networkBtn, uploadBtn);
    }
    // getResourceName turns the failed ID back into its package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
