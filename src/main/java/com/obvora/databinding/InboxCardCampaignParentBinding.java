/*
 * Binds the inbox_card_campaign_parent layout: a RelativeLayout root, a delete ImageButton and an
 * included card whose views are reached through a nested InboxCardCampaignContentBinding. bind
 * first finds the included view, binds it with the nested class, then finds the delete button. Any
 * absent view stops it with an exception.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the inbox_card_campaign_parent layout.
 */
public final class InboxCardCampaignParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding, not a view. It gives access to the included layout's children, and its root is the
   * view found under R.id.card_content.
   */
  @NonNull
  public final InboxCardCampaignContentBinding cardContent;

  @NonNull
  public final ImageButton imageButtonDelete;

  private InboxCardCampaignParentBinding(@NonNull RelativeLayout rootView, @NonNull InboxCardCampaignContentBinding cardContent, @NonNull ImageButton imageButtonDelete) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imageButtonDelete = imageButtonDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxCardCampaignParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxCardCampaignParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_card_campaign_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxCardCampaignParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_content;
      // Looked up as a plain View, because the nested binding's own bind decides what type that
      // root must be.
      View cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }
      // Runs before the delete button lookup. Any exception this nested bind throws passes
      // straight out of this method, since only the null checks here break to missingId.
      InboxCardCampaignContentBinding binding_cardContent = InboxCardCampaignContentBinding.bind(cardContent);

      id = R.id.image_button_delete;
      ImageButton imageButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDelete == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type is detected only after all
      // lookups succeed.
      return new InboxCardCampaignParentBinding((RelativeLayout) rootView, binding_cardContent, imageButtonDelete);
    }
    // Only the two ids checked in this method can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
