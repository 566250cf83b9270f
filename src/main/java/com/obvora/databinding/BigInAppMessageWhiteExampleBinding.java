/*
 * Binds the views of the big_in_app_message_white_example layout to typed, non-null fields so
 * callers can reach them without doing their own id lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Either way, bind
 * checks every required child and builds the binding only when all of them are present. If any
 * child is missing it throws, naming the first id it could not find. The root LinearLayout doubles
 * as backgroundLayout, so both references point at one view.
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

public final class BigInAppMessageWhiteExampleBinding implements ViewBinding {
  /**
   * Holds the same object as backgroundLayout, because bind casts the root itself rather than
   * looking up a child for that field.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewChild;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every field
   * has been found and checked for null first.
   */
  private BigInAppMessageWhiteExampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull Button buttonInappOne,
      @NonNull Button buttonInappTwo, @NonNull ConstraintLayout buttonParent,
      @NonNull CardView cardView, @NonNull FrameLayout cardViewFrame,
      @NonNull LinearLayout cardViewFrameLayout, @NonNull LinearLayout contentAdminHeader,
      @NonNull ImageView imageClose, @NonNull LinearLayout mainLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout scrollViewChild) {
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
  public static BigInAppMessageWhiteExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_* attributes are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInAppMessageWhiteExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root itself and not
    // the parent; the parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.big_in_app_message_white_example, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInAppMessageWhiteExampleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below without
    // nesting the checks.
    missingId: {
      // The root is taken as backgroundLayout directly; a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-id error.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      // Lookups run in this fixed order. If both button_inapp_two and image_close are absent, the
      // break happens at button_inapp_two, and that is the name the error reports.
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

      // This point is reached only when all eleven lookups succeeded; the root is passed twice,
      // once as rootView and once as backgroundLayout.
      return new BigInAppMessageWhiteExampleBinding((LinearLayout) rootView, backgroundLayout,
          buttonInappOne, buttonInappTwo, buttonParent, cardView, cardViewFrame, cardViewFrameLayout,
          contentAdminHeader, imageClose, mainLayout, scrollView, scrollViewChild);
    }
    // The numeric id is converted to its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
