/*
 * Holds typed references to the eleven views of the capture bottom-sheet layout, so callers do not
 * repeat view lookups. inflate adds the layout's views straight into a parent that the caller must
 * supply, then passes that parent to bind. bind checks the required ids in a fixed order and
 * either builds an instance with every field set or throws, naming the first id it could not find.
 * Instances never change after construction, and getRoot returns the view that bind was given,
 * which after inflate is the caller's parent.
 */
package com.calnedor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class PoBottomSheetCaptureBinding implements ViewBinding {

    /**
     * This is the view bind was called with, not a separately inflated root, so after inflate it
     * is the caller's own parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView poActionImage;
    @NonNull
    public final View poBackground;
    @NonNull
    public final CircularProgressIndicator poCircularProgressIndicator;
    @NonNull
    public final ConstraintLayout poContent;
    @NonNull
    public final View poDividerFooter;
    @NonNull
    public final LinearLayout poFooter;
    @NonNull
    public final ImageView poLogo;
    @NonNull
    public final TextView poMessage;
    @NonNull
    public final NestedScrollView poScrollableContent;
    @NonNull
    public final POButton poSecondaryButton;
    @NonNull
    public final ImageView poSuccessImage;

    private PoBottomSheetCaptureBinding(@NonNull View rootView,
            @NonNull ImageView poActionImage,
            @NonNull View poBackground,
            @NonNull CircularProgressIndicator poCircularProgressIndicator,
            @NonNull ConstraintLayout poContent,
            @NonNull View poDividerFooter,
            @NonNull LinearLayout poFooter,
            @NonNull ImageView poLogo,
            @NonNull TextView poMessage,
            @NonNull NestedScrollView poScrollableContent,
            @NonNull POButton poSecondaryButton,
            @NonNull ImageView poSuccessImage) {
        this.rootView = rootView;
        this.poActionImage = poActionImage;
        this.poBackground = poBackground;
        this.poCircularProgressIndicator = poCircularProgressIndicator;
        this.poContent = poContent;
        this.poDividerFooter = poDividerFooter;
        this.poFooter = poFooter;
        this.poLogo = poLogo;
        this.poMessage = poMessage;
        this.poScrollableContent = poScrollableContent;
        this.poSecondaryButton = poSecondaryButton;
        this.poSuccessImage = poSuccessImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PoBottomSheetCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored because the new views now sit under parent and bind works
        // from parent directly.
        inflater.inflate(R.layout.po_bottom_sheet_capture, parent);
        return bind(parent);
    }

    @NonNull
    public static PoBottomSheetCaptureBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when a lookup leaves the block early the
        // error message below names exactly that id.
        int id;
        // On the first null result, control jumps past the end of this labeled block and skips
        // every later lookup; only a run in which all lookups succeed reaches the return inside
        // it.
        missingId: {
            id = R.id.po_action_image;
            // ViewBindings.findChildViewById returns null when no view under rootView has the id.
            // The result is cast to the type of the variable it is assigned to, so a view with
            // this id but of another class throws ClassCastException instead of counting as
            // missing.
            ImageView poActionImage = ViewBindings.findChildViewById(rootView, id);
            if (poActionImage == null) {
                break missingId;
            }

            id = R.id.po_background;
            View poBackground = ViewBindings.findChildViewById(rootView, id);
            if (poBackground == null) {
                break missingId;
            }

            id = R.id.po_circular_progress_indicator;
            CircularProgressIndicator poCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (poCircularProgressIndicator == null) {
                break missingId;
            }

            id = R.id.po_content;
            ConstraintLayout poContent = ViewBindings.findChildViewById(rootView, id);
            if (poContent == null) {
                break missingId;
            }

            id = R.id.po_divider_footer;
            View poDividerFooter = ViewBindings.findChildViewById(rootView, id);
            if (poDividerFooter == null) {
                break missingId;
            }

            id = R.id.po_footer;
            LinearLayout poFooter = ViewBindings.findChildViewById(rootView, id);
            if (poFooter == null) {
                break missingId;
            }

            id = R.id.po_logo;
            ImageView poLogo = ViewBindings.findChildViewById(rootView, id);
            if (poLogo == null) {
                break missingId;
            }

            id = R.id.po_message;
            TextView poMessage = ViewBindings.findChildViewById(rootView, id);
            if (poMessage == null) {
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

            id = R.id.po_success_image;
            ImageView poSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (poSuccessImage == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view, so every public field of the
            // new instance is non-null.
            return new PoBottomSheetCaptureBinding(rootView,
                    poActionImage,
                    poBackground,
                    poCircularProgressIndicator,
                    poContent,
                    poDividerFooter,
                    poFooter,
                    poLogo,
                    poMessage,
                    poScrollableContent,
                    poSecondaryButton,
                    poSuccessImage);
        }
        // Example: if po_logo is absent, id still holds R.id.po_logo when the block exits, and
        // getResourceName turns it into the full name in package:id/po_logo form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
