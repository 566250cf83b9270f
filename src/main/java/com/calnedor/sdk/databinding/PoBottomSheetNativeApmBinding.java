/*
 * Binds the twelve named views of the native-APM bottom-sheet layout, whose root is a FrameLayout,
 * into final fields for direct use. Callers either use one of the two inflate overloads, both of
 * which end in bind on the newly inflated root, or call bind on a view they already have. bind
 * resolves the ids one after another and throws on the first missing one, so no instance is ever
 * built with only some fields filled.
 */
package com.calnedor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calnedor.sdk.R;
import com.calnedor.sdk.ui.shared.view.button.POButton;

public final class PoBottomSheetNativeApmBinding implements ViewBinding {

    /**
     * Typed as FrameLayout because bind casts the given view to it, which lets getRoot return that
     * class without a further cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout poButtonsContainer;
    @NonNull
    public final CircularProgressIndicator poCircularProgressIndicator;
    @NonNull
    public final ConstraintLayout poContainer;
    @NonNull
    public final ConstraintLayout poContent;
    @NonNull
    public final View poDividerButtonsContainer;
    @NonNull
    public final View poDividerTitle;
    @NonNull
    public final View poDragHandle;
    @NonNull
    public final LinearLayout poInputsContainer;
    @NonNull
    public final POButton poPrimaryButton;
    @NonNull
    public final NestedScrollView poScrollableContent;
    @NonNull
    public final POButton poSecondaryButton;
    @NonNull
    public final TextView poTitle;

    private PoBottomSheetNativeApmBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout poButtonsContainer,
            @NonNull CircularProgressIndicator poCircularProgressIndicator,
            @NonNull ConstraintLayout poContainer,
            @NonNull ConstraintLayout poContent,
            @NonNull View poDividerButtonsContainer,
            @NonNull View poDividerTitle,
            @NonNull View poDragHandle,
            @NonNull LinearLayout poInputsContainer,
            @NonNull POButton poPrimaryButton,
            @NonNull NestedScrollView poScrollableContent,
            @NonNull POButton poSecondaryButton,
            @NonNull TextView poTitle) {
        this.rootView = rootView;
        this.poButtonsContainer = poButtonsContainer;
        this.poCircularProgressIndicator = poCircularProgressIndicator;
        this.poContainer = poContainer;
        this.poContent = poContent;
        this.poDividerButtonsContainer = poDividerButtonsContainer;
        this.poDividerTitle = poDividerTitle;
        this.poDragHandle = poDragHandle;
        this.poInputsContainer = poInputsContainer;
        this.poPrimaryButton = poPrimaryButton;
        this.poScrollableContent = poScrollableContent;
        this.poSecondaryButton = poSecondaryButton;
        this.poTitle = poTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PoBottomSheetNativeApmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent, and the
        // caller must add getRoot() to a view tree before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoBottomSheetNativeApmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, and bind needs that root. parent is still passed so the root's layout params are
        // built for that parent's type.
        View root = inflater.inflate(R.layout.po_bottom_sheet_native_apm, parent, false);
        // Attaching here needs a non-null parent: with attachToParent true and parent null,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoBottomSheetNativeApmBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means a lookup failed, and id then still holds that lookup's id
        // for the message below.
        missingId: {
            id = R.id.po_buttons_container;
            // The lookups run in alphabetical order of the fields, so when several ids are
            // missing, only the first one in that order is reported.
            LinearLayout poButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (poButtonsContainer == null) {
                break missingId;
            }

            id = R.id.po_circular_progress_indicator;
            CircularProgressIndicator poCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (poCircularProgressIndicator == null) {
                break missingId;
            }

            id = R.id.po_container;
            ConstraintLayout poContainer = ViewBindings.findChildViewById(rootView, id);
            if (poContainer == null) {
                break missingId;
            }

            id = R.id.po_content;
            ConstraintLayout poContent = ViewBindings.findChildViewById(rootView, id);
            if (poContent == null) {
                break missingId;
            }

            id = R.id.po_divider_buttons_container;
            View poDividerButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (poDividerButtonsContainer == null) {
                break missingId;
            }

            id = R.id.po_divider_title;
            View poDividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (poDividerTitle == null) {
                break missingId;
            }

            id = R.id.po_drag_handle;
            View poDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (poDragHandle == null) {
                break missingId;
            }

            id = R.id.po_inputs_container;
            LinearLayout poInputsContainer = ViewBindings.findChildViewById(rootView, id);
            if (poInputsContainer == null) {
                break missingId;
            }

            id = R.id.po_primary_button;
            POButton poPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (poPrimaryButton == null) {
                break missingId;
            }

            id = R.id.po_scrollable_content;
            NestedScrollView poScrollableContent = ViewBindings.findChildViewById(rootView, id);
            if (poScrollableContent == null) {
                break missingId;
            }

            id = R.id.po_secondary_button;
            POButton poSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (poSecondaryButton == null) {
                break missingId;
            }

            id = R.id.po_title;
            TextView poTitle = ViewBindings.findChildViewById(rootView, id);
            if (poTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout. Any other root type throws
            // ClassCastException here, and only after all twelve lookups have succeeded.
            return new PoBottomSheetNativeApmBinding((FrameLayout) rootView, poButtonsContainer, poCircularProgressIndicator,
                    poContainer, poContent, poDividerButtonsContainer, poDividerTitle, poDragHandle, poInputsContainer,
                    poPrimaryButton, poScrollableContent, poSecondaryButton, poTitle);
        }
        // Example: when the drag handle is missing, the message ends with id/po_drag_handle.
        // getResourceName can itself throw Resources.NotFoundException if rootView's resources do
        // not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
