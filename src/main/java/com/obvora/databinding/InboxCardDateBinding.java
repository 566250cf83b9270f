/*
 * Binds the inbox_card_date layout, exposing the date TextView and the card itself under a second
 * name. bind needs just one lookup, because the card is the root it is given.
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
 * Typed handles to the views of the inbox_card_date layout.
 */
public final class InboxCardDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. bind assigns the root to both fields.
   */
  @NonNull
  public final CardView dateCardView;

  @NonNull
  public final TextView textDate;

  private InboxCardDateBinding(@NonNull CardView rootView, @NonNull CardView dateCardView, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.dateCardView = dateCardView;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxCardDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxCardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_card_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxCardDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed; the root is the date card and is cast directly. A root that is not a
      // CardView throws ClassCastException here, before any missing-view check.
      CardView dateCardView = (CardView) rootView;

      // The only lookup, so text_date is the only name the error can ever report.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      return new InboxCardDateBinding((CardView) rootView, dateCardView, textDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
