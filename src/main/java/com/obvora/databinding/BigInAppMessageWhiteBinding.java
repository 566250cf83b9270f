/*
 * Binds the views of the big_in_app_message_white layout, a card with a close image, scrolling
 * content and two buttons, to typed final fields. Callers either inflate the layout, which then
 * calls bind, or pass an existing root to bind. bind sets backgroundLayout from the root and then
 * searches under the root for eleven ids in order. It throws on the first absent id. Otherwise the
 * private constructor stores every view once.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

public final class BigInAppMessageWhiteBinding implements ViewBinding {
  /**
   * The same object as backgroundLayout, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, unlike mainLayout, which is a separate child found by id.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final Button buttonInappOne;

  @NonNull
  public final Button buttonInappTwo;

  @NonNull
  public final ConstraintLayout buttonParent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout cardViewFrame;

  @NonNull
  public final LinearLayout cardViewFrameLayout;

  @NonNull
  public final LinearLayout contentAdminHeader;

  @NonNull
  public final ImageView imageClose;

  /**
   * Found under the root by main_layout, so it is a different view from rootView and
   * backgroundLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewChild;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed.
   */
  private BigInAppMessageWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull Button buttonInappOne,
      @NonNull Button buttonInappTwo, @NonNull ConstraintLayout buttonParent,
      @NonNull CardView cardView, @NonNull FrameLayout cardViewFrame,
      @NonNull LinearLayout cardViewFrameLayout, @NonNull LinearLayout contentAdminHeader,
      @NonNull ImageView imageClose, @NonNull LinearLayout mainLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewChild) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.buttonInappOne = buttonInappOne;
    this.buttonInappTwo = buttonInappTwo;
    this.buttonParent = buttonParent;
    this.cardView = cardView;
    this.cardViewFrame = cardViewFrame;
    this.cardViewFrameLayout = cardViewFrameLayout;
    this.contentAdminHeader = contentAdminHeader;
    this.imageClose = imageClose;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.scrollViewChild = scrollViewChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInAppMessageWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppMessageWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies the root's layout
    // params. addView then attaches by hand, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.big_in_app_message_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppMessageWhiteBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error below.
    int id;
    missingId: {
      // The root serves as this field without a search, because findChildViewById looks only below
      // the root. A root that is not a LinearLayout fails this cast before any id is set.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      // Each button is matched by id anywhere under the root. A view of another class under one of
      // these ids fails with a ClassCastException when the result is assigned.
      id = R.id.button_inapp_one;
      Button buttonInappOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappOne == null) {
        break missingId;
      }

      id = R.id.button_inapp_two;
      Button buttonInappTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappTwo == null) {
        break missingId;
      }

      id = R.id.button_parent;
      ConstraintLayout buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The card and its inner frame layouts are each found from the root, so they need not be
      // direct children of it.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_frame;
      FrameLayout cardViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFrame == null) {
        break missingId;
      }

      id = R.id.card_view_frame_layout;
      LinearLayout cardViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.content_admin_header;
      LinearLayout contentAdminHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentAdminHeader == null) {
        break missingId;
      }

      // The close image is a required view; a layout without image_close is rejected here rather
      // than when the image is later used.
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_child;
      LinearLayout scrollViewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChild == null) {
        break missingId;
      }

      return new BigInAppMessageWhiteBinding((LinearLayout) rootView, backgroundLayout,
          buttonInappOne, buttonInappTwo, buttonParent, cardView, cardViewFrame, cardViewFrameLayout,
          contentAdminHeader, imageClose, mainLayout, scrollView, scrollViewChild);
    }
    // Only a break reaches here, with id holding the first absent id. For example, if every view
    // exists except scroll_view_child, only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
