/*
 * Binds the activity_thread_bottom_bar layout: a message input, a send button, two status text
 * views and two avatar views (one text, one image) inside a ConstraintLayout root.
 * ActivityThreadContentBinding builds it from its included view, and it can also be inflated
 * alone. bind fills the fields in declaration order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

/**
 * Typed handles to the views of the activity_thread_bottom_bar layout.
 */
public final class ActivityThreadBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed under a second name. bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout bottomMessageBar;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextView sendingStatus;

  @NonNull
  public final TextView sendingTextview;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final ImageView userAvatar;

  private ActivityThreadBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomMessageBar, @NonNull EditText messageText, @NonNull ImageView sendBtn, @NonNull TextView sendingStatus, @NonNull TextView sendingTextview, @NonNull TextView textAvatar, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.bottomMessageBar = bottomMessageBar;
    this.messageText = messageText;
    this.sendBtn = sendBtn;
    this.sendingStatus = sendingStatus;
    this.sendingTextview = sendingTextview;
    this.textAvatar = textAvatar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the view is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_thread_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step sets no id and has no break. id is therefore always assigned before the shared
      // error path after the block reads it.
      ConstraintLayout bottomMessageBar = (ConstraintLayout) rootView;

      // Each lookup below follows the same pattern: set id, search under the root, break on null.
      // The order is message_text, send_btn, sending_status, sending_textview, text_avatar, then
      // user_avatar.
      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sending_status;
      TextView sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.sending_textview;
      TextView sendingTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendingTextview == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as bottomMessageBar, so both fields
      // refer to one ConstraintLayout.
      return new ActivityThreadBottomBarBinding((ConstraintLayout) rootView, bottomMessageBar, messageText, sendBtn, sendingStatus, sendingTextview, textAvatar, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
