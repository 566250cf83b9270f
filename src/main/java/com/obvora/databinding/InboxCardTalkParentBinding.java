/*
 * Binds the inbox_card_talk_parent layout, whose RelativeLayout root holds an included date card,
 * an included talk-content card and a delete ImageButton. bind finds each included root and wraps
 * it in its own binding class. The date card goes through InboxCardDateBinding.bind, which uses
 * that root as its own card. The holder is built only if every view is found.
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
 * Typed handles to the views of the inbox_card_talk_parent layout.
 */
public final class InboxCardTalkParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included date card. Its getRoot and dateCardView are both the view
   * found under R.id.card_date.
   */
  @NonNull
  public final InboxCardDateBinding cardDate;

  /**
   * Nested binding for the included talk content, reached through the view found under
   * R.id.card_talk_content.
   */
  @NonNull
  public final InboxCardTalkContentBinding cardTalkContent;

  @NonNull
  public final ImageButton imageButtonDelete;

  private InboxCardTalkParentBinding(@NonNull RelativeLayout rootView, @NonNull InboxCardDateBinding cardDate, @NonNull InboxCardTalkContentBinding cardTalkContent, @NonNull ImageButton imageButtonDelete) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardTalkContent = cardTalkContent;
    this.imageButtonDelete = imageButtonDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxCardTalkParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxCardTalkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_card_talk_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxCardTalkParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is date card, talk content, delete button. A missing date card is reported even if
      // the later views are also absent.
      id = R.id.card_date;
      View cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }
      // Requires the found view to be a CardView with a text_date child. Failures come from
      // InboxCardDateBinding.bind itself, not from this method's missingId path.
      InboxCardDateBinding binding_cardDate = InboxCardDateBinding.bind(cardDate);

      id = R.id.card_talk_content;
      View cardTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (cardTalkContent == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly. The delete button is then
      // never looked up.
      InboxCardTalkContentBinding binding_cardTalkContent = InboxCardTalkContentBinding.bind(cardTalkContent);

      id = R.id.image_button_delete;
      ImageButton imageButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDelete == null) {
        break missingId;
      }

      // Fields receive the nested bindings, not the raw views, so callers reach inner views
      // through cardDate and cardTalkContent.
      return new InboxCardTalkParentBinding((RelativeLayout) rootView, binding_cardDate, binding_cardTalkContent, imageButtonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
