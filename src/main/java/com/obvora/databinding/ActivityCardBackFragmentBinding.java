/*
 * Binds the card-back screen, whose CoordinatorLayout root holds a toolbar, a top action bar with
 * an avatar image, avatar text, a personal message, a back arrow, and an included content section.
 * bind first resolves the included view and wraps it in ActivityCardBackContentBinding, then looks
 * up the remaining ids in order. A missing id at either level ends in a NullPointerException that
 * names it. inflate yields a detached root unless the caller asks for attachment.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

public final class ActivityCardBackFragmentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding for the included section, giving typed access to its scroll view, buttons
     * and layouts through its own fields.
     */
    @NonNull
    public final ActivityCardBackContentBinding activityCardBackContent;
    @NonNull
    public final ImageView imageAdminAvatar;
    @NonNull
    public final ImageView menuBackArrow;
    /**
     * Same object as rootView: bind fills it by casting the root, so it is never looked up.
     */
    @NonNull
    public final CoordinatorLayout parentLayout;
    @NonNull
    public final TextView textAdminAvatar;
    @NonNull
    public final TextView textPersonalMessage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout topActionBar;

    private ActivityCardBackFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ActivityCardBackContentBinding activityCardBackContent,
            @NonNull ImageView imageAdminAvatar,
            @NonNull ImageView menuBackArrow,
            @NonNull CoordinatorLayout parentLayout,
            @NonNull TextView textAdminAvatar,
            @NonNull TextView textPersonalMessage,
            @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout topActionBar) {
        this.rootView = rootView;
        this.activityCardBackContent = activityCardBackContent;
        this.imageAdminAvatar = imageAdminAvatar;
        this.menuBackArrow = menuBackArrow;
        this.parentLayout = parentLayout;
        this.textAdminAvatar = textAdminAvatar;
        this.textPersonalMessage = textPersonalMessage;
        this.toolbar = toolbar;
        this.topActionBar = topActionBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives this layout's root; parent is used only
        // for the root's layout params.
        View root = inflater.inflate(R.layout.activity_card_back_fragment, parent, false);
        // Attaching is done by hand and needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBackFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_card_back_content;
            View activityCardBackContent = ViewBindings.findChildViewById(rootView, id);
            if (activityCardBackContent == null) {
                break missingId;
            }
            // Binding the included section first means any of its five required views that is
            // missing raises ActivityCardBackContentBinding's own error, naming that id, before
            // image_admin_avatar or any later id is checked. The included view must also be a
            // ConstraintLayout for that nested cast to pass.
            ActivityCardBackContentBinding binding_activityCardBackContent = ActivityCardBackContentBinding.bind(activityCardBackContent);

            id = R.id.image_admin_avatar;
            ImageView imageAdminAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAdminAvatar == null) {
                break missingId;
            }

            id = R.id.menu_back_arrow;
            ImageView menuBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (menuBackArrow == null) {
                break missingId;
            }

            // Taken from the root by a cast, so it cannot be missing; a root that is not a
            // CoordinatorLayout throws ClassCastException here, before the text lookups.
            CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

            id = R.id.text_admin_avatar;
            TextView textAdminAvatar = ViewBindings.findChildViewById(rootView, id);
            if (textAdminAvatar == null) {
                break missingId;
            }

            id = R.id.text_personal_message;
            TextView textPersonalMessage = ViewBindings.findChildViewById(rootView, id);
            if (textPersonalMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_action_bar;
            ConstraintLayout topActionBar = ViewBindings.findChildViewById(rootView, id);
            if (topActionBar == null) {
                break missingId;
            }

            return new ActivityCardBackFragmentBinding((CoordinatorLayout) rootView, binding_activityCardBackContent,
                    imageAdminAvatar, menuBackArrow, parentLayout, textAdminAvatar, textPersonalMessage, toolbar,
                    topActionBar);
        }
        // Example: with text_personal_message absent, id stays at R.id.text_personal_message when
        // the block exits, and the message names that resource, not toolbar or top_action_bar,
        // which were never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
