/*
 * Binds the activity_inbox_empty layout, whose ConstraintLayout root holds an image and four text
 * views for the empty-feed state. It can be used on its own through inflate, or by handing bind an
 * already inflated included view, as ActivityInboxContentBinding does. bind requires every listed
 * child to be present and throws a NullPointerException naming the first absent id.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the activity_inbox_empty layout.
 */
public final class ActivityInboxEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aieImageEmptyFeed;

  /**
   * Holds the same object as rootView; bind sets it from a cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout aieLayout;

  /**
   * The text fields are numbered from 2; this binding has no aieTextEmptyFeed1.
   */
  @NonNull
  public final TextView aieTextEmptyFeed2;

  @NonNull
  public final TextView aieTextEmptyFeed3;

  @NonNull
  public final TextView aieTextEmptyFeed4;

  @NonNull
  public final TextView aieTextEmptyFeed5;

  private ActivityInboxEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aieImageEmptyFeed, @NonNull ConstraintLayout aieLayout, @NonNull TextView aieTextEmptyFeed2, @NonNull TextView aieTextEmptyFeed3, @NonNull TextView aieTextEmptyFeed4, @NonNull TextView aieTextEmptyFeed5) {
    this.rootView = rootView;
    this.aieImageEmptyFeed = aieImageEmptyFeed;
    this.aieLayout = aieLayout;
    this.aieTextEmptyFeed2 = aieTextEmptyFeed2;
    this.aieTextEmptyFeed3 = aieTextEmptyFeed3;
    this.aieTextEmptyFeed4 = aieTextEmptyFeed4;
    this.aieTextEmptyFeed5 = aieTextEmptyFeed5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbox_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aie_image_empty_feed;
      ImageView aieImageEmptyFeed = ViewBindings.findChildViewById(rootView, id);
      if (aieImageEmptyFeed == null) {
        break missingId;
      }

      // This step sets no id because it has no lookup that can fail. The cast throws
      // ClassCastException only if the root is not a ConstraintLayout, and the same cast is
      // repeated when the binding is built.
      ConstraintLayout aieLayout = (ConstraintLayout) rootView;

      // The four text lookups run in number order. For example, if feed3 and feed5 are both
      // absent, the error names aie_text_empty_feed3.
      id = R.id.aie_text_empty_feed2;
      TextView aieTextEmptyFeed2 = ViewBindings.findChildViewById(rootView, id);
      if (aieTextEmptyFeed2 == null) {
        break missingId;
      }

      id = R.id.aie_text_empty_feed3;
      TextView aieTextEmptyFeed3 = ViewBindings.findChildViewById(rootView, id);
      if (aieTextEmptyFeed3 == null) {
        break missingId;
      }

      id = R.id.aie_text_empty_feed4;
      TextView aieTextEmptyFeed4 = ViewBindings.findChildViewById(rootView, id);
      if (aieTextEmptyFeed4 == null) {
        break missingId;
      }

      id = R.id.aie_text_empty_feed5;
      TextView aieTextEmptyFeed5 = ViewBindings.findChildViewById(rootView, id);
      if (aieTextEmptyFeed5 == null) {
        break missingId;
      }

      return new ActivityInboxEmptyBinding((ConstraintLayout) rootView, aieImageEmptyFeed, aieLayout, aieTextEmptyFeed2, aieTextEmptyFeed3, aieTextEmptyFeed4, aieTextEmptyFeed5);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
