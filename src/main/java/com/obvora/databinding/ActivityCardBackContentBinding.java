/*
 * Binds the card-back content layout: a ConstraintLayout root holding a scroll view, two buttons
 * with their container, and a background LinearLayout. It can be inflated on its own through
 * inflate, or bound onto an existing view, as ActivityCardBackFragmentBinding does for its nested
 * section. bind throws a NullPointerException naming the first absent id, and the root also serves
 * as mainLayout.
 */
package com.obvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvora.R;

public final class ActivityCardBackContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView backCardScrollView;
    @NonNull
    public final Button btnCardBackOne;
    @NonNull
    public final Button btnCardBackTwo;
    @NonNull
    public final ConstraintLayout cardButtonsLayout;
    @NonNull
    public final LinearLayout mainBackground;
    /**
     * Refers to the same ConstraintLayout as rootView, and is taken from the root by a cast rather
     * than by a lookup.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    private ActivityCardBackContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScrollView backCardScrollView,
            @NonNull Button btnCardBackOne,
            @NonNull Button btnCardBackTwo,
            @NonNull ConstraintLayout cardButtonsLayout,
            @NonNull LinearLayout mainBackground,
            @NonNull ConstraintLayout mainLayout) {
        this.rootView = rootView;
        this.backCardScrollView = backCardScrollView;
        this.btnCardBackOne = btnCardBackOne;
        this.btnCardBackTwo = btnCardBackTwo;
        this.cardButtonsLayout = cardButtonsLayout;
        this.mainBackground = mainBackground;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBackContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root, so the caller must attach getRoot() somewhere before it can be
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's own root, which bind needs;
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_card_back_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBackContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_card_scroll_view;
            // The five child lookups run in field order and stop at the first null, leaving id set
            // to the id that failed.
            ScrollView backCardScrollView = ViewBindings.findChildViewById(rootView, id);
            if (backCardScrollView == null) {
                break missingId;
            }

            id = R.id.btn_card_back_one;
            Button btnCardBackOne = ViewBindings.findChildViewById(rootView, id);
            if (btnCardBackOne == null) {
                break missingId;
            }

            id = R.id.btn_card_back_two;
            Button btnCardBackTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnCardBackTwo == null) {
                break missingId;
            }

            id = R.id.card_buttons_layout;
            ConstraintLayout cardButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardButtonsLayout == null) {
                break missingId;
            }

            id = R.id.main_background;
            LinearLayout mainBackground = ViewBindings.findChildViewById(rootView, id);
            if (mainBackground == null) {
                break missingId;
            }

            // The cast comes after all five lookups, so a root of the wrong type shows up as
            // ClassCastException only once every child view is known to be present.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            return new ActivityCardBackContentBinding((ConstraintLayout) rootView, backCardScrollView, btnCardBackOne,
                    btnCardBackTwo, cardButtonsLayout, mainBackground, mainLayout);
        }
        // Example: if btn_card_back_two is missing, the scroll view and first button are found,
        // the block exits with id at R.id.btn_card_back_two, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
