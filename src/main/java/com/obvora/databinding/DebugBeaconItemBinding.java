/*
 * Binds debug_beacon_item, a CardView holding two text views named for a UUID and for major and
 * minor values, plus copy and trigger buttons. The card is the root, so getRoot returns it
 * directly. Each call to inflate creates a new card and binding. bind resolves the four children
 * once and returns handles that stay tied to that one card view.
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
 * Typed handles to the views of the debug_beacon_item layout.
 */
public final class DebugBeaconItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button beaconCardCopyBtn;

  @NonNull
  public final TextView beaconCardMajorMinor;

  @NonNull
  public final Button beaconCardTriggerBtn;

  @NonNull
  public final TextView beaconCardUuid;

  private DebugBeaconItemBinding(@NonNull CardView rootView, @NonNull Button beaconCardCopyBtn, @NonNull TextView beaconCardMajorMinor, @NonNull Button beaconCardTriggerBtn, @NonNull TextView beaconCardUuid) {
    this.rootView = rootView;
    this.beaconCardCopyBtn = beaconCardCopyBtn;
    this.beaconCardMajorMinor = beaconCardMajorMinor;
    this.beaconCardTriggerBtn = beaconCardTriggerBtn;
    this.beaconCardUuid = beaconCardUuid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBeaconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBeaconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the card receives the parent's layout parameters but is not
    // added, leaving placement to the caller.
    View root = inflater.inflate(R.layout.debug_beacon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBeaconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The copy button is checked first. If it is absent, the exception names
      // beacon_card_copy_btn even when later views are also missing.
      id = R.id.beacon_card_copy_btn;
      Button beaconCardCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beaconCardCopyBtn == null) {
        break missingId;
      }

      id = R.id.beacon_card_major_minor;
      TextView beaconCardMajorMinor = ViewBindings.findChildViewById(rootView, id);
      if (beaconCardMajorMinor == null) {
        break missingId;
      }

      id = R.id.beacon_card_trigger_btn;
      Button beaconCardTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (beaconCardTriggerBtn == null) {
        break missingId;
      }

      // beacon_card_uuid is the last lookup, so it is reported only when the three views before it
      // were all found.
      id = R.id.beacon_card_uuid;
      TextView beaconCardUuid = ViewBindings.findChildViewById(rootView, id);
      if (beaconCardUuid == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a CardView. A different type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new DebugBeaconItemBinding((CardView) rootView, beaconCardCopyBtn, beaconCardMajorMinor, beaconCardTriggerBtn, beaconCardUuid);
    }
    // Only reached after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
