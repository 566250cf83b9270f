/*
 * Binds the views of the inbox_card_campaign_content layout, whose root is a CardView, to typed,
 * non-null fields. Inflating through either inflate overload ends in bind. bind looks up each of
 * the twenty required children in a fixed order and stops at the first missing one, throwing an
 * exception that carries that view's resource name. Only when every lookup succeeds does it call
 * the private constructor, so no field of a returned binding is ever null. The root is also
 * exposed as cardView, so cardView and getRoot refer to the same view.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

public final class InboxCardCampaignContentBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind reuses the cast root for that field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a ConstraintLayout helper, but it is still a View with an id, so bind looks it up
   * and requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCardOne;

  @NonNull
  public final Button btnCardTwo;

  @NonNull
  public final ConstraintLayout cardButtonsLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as plain View, so any widget type carrying divider_view is accepted and no
   * type-specific cast can fail for it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageBackground;

  @NonNull
  public final ImageView itemImageProgress;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTextHeader;

  @NonNull
  public final ConstraintLayout layoutAdminHeader;

  @NonNull
  public final LinearLayout layoutCardContent;

  @NonNull
  public final RelativeLayout layoutCardView;

  @NonNull
  public final ConstraintLayout layoutHeadline;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final TextView textAdminTitle;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextView textMessage;

  /**
   * Callers cannot construct this directly; bind is the single path, and it passes only non-null
   * views.
   */
  private InboxCardCampaignContentBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Button btnCardOne, @NonNull Button btnCardTwo,
      @NonNull ConstraintLayout cardButtonsLayout, @NonNull CardView cardView,
      @NonNull View dividerView, @NonNull ImageView imageAvatar, @NonNull ImageView itemImage,
      @NonNull ImageView itemImageBackground, @NonNull ImageView itemImageProgress,
      @NonNull TextView itemText, @NonNull TextView itemTextHeader,
      @NonNull ConstraintLayout layoutAdminHeader, @NonNull LinearLayout layoutCardContent,
      @NonNull RelativeLayout layoutCardView, @NonNull ConstraintLayout layoutHeadline,
      @NonNull ConstraintLayout layoutImage, @NonNull ConstraintLayout layoutText,
      @NonNull TextView textAdminTitle, @NonNull TextView textAvatar,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCardOne = btnCardOne;
    this.btnCardTwo = btnCardTwo;
    this.cardButtonsLayout = cardButtonsLayout;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.imageAvatar = imageAvatar;
    this.itemImage = itemImage;
    this.itemImageBackground = itemImageBackground;
    this.itemImageProgress = itemImageProgress;
    this.itemText = itemText;
    this.itemTextHeader = itemTextHeader;
    this.layoutAdminHeader = layoutAdminHeader;
    this.layoutCardContent = layoutCardContent;
    this.layoutCardView = layoutCardView;
    this.layoutHeadline = layoutHeadline;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.textAdminTitle = textAdminTitle;
    this.textAvatar = textAvatar;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxCardCampaignContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. The root therefore gets no LayoutParams from
    // a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxCardCampaignContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the CardView root instead of the parent, while the
    // parent, if any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.inbox_card_campaign_content, parent, false);
    // The attach is done by hand after inflation. It dereferences parent, so attachToParent true
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxCardCampaignContentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the id that failed.
    int id;
    // Every null check breaks out of this labeled block to the shared error path below instead of
    // returning or throwing in place.
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if both
      // item_text and text_message are absent, the break happens at item_text and only that name
      // appears in the message.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_card_one;
      Button btnCardOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCardOne == null) {
        break missingId;
      }

      id = R.id.btn_card_two;
      Button btnCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnCardTwo == null) {
        break missingId;
      }

      id = R.id.card_buttons_layout;
      ConstraintLayout cardButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonsLayout == null) {
        break missingId;
      }

      // cardView is not searched for; it is the root cast to CardView, which throws
      // ClassCastException if the layout root is any other type.
      CardView cardView = (CardView) rootView;

      // findChildViewById is generic, so each result is cast to the declared variable type. A view
      // found under the right id but of another class would throw ClassCastException, except here,
      // where the type is View.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_background;
      ImageView itemImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemImageBackground == null) {
        break missingId;
      }

      id = R.id.item_image_progress;
      ImageView itemImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemImageProgress == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_header;
      TextView itemTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTextHeader == null) {
        break missingId;
      }

      id = R.id.layout_admin_header;
      ConstraintLayout layoutAdminHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminHeader == null) {
        break missingId;
      }

      id = R.id.layout_card_content;
      LinearLayout layoutCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardContent == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      RelativeLayout layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.layout_headline;
      ConstraintLayout layoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_text;
      ConstraintLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_admin_title;
      TextView textAdminTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdminTitle == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached only after all twenty child lookups returned non-null; the root appears both as
      // rootView and as cardView.
      return new InboxCardCampaignContentBinding((CardView) rootView, barrier, btnCardOne,
          btnCardTwo, cardButtonsLayout, cardView, dividerView, imageAvatar, itemImage, itemImageBackground,
          itemImageProgress, itemText, itemTextHeader, layoutAdminHeader, layoutCardContent,
          layoutCardView, layoutHeadline, layoutImage, layoutText, textAdminTitle, textAvatar,
          textMessage);
    }
    // The name comes from the resources of the root's context, which turns the bare integer id
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
