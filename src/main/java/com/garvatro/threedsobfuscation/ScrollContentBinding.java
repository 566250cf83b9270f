/*
 * Inflates a scrolling challenge layout and builds its binding tree in Java. It first makes a
 * ButtonsBinding from the button row, then a FormBinding that includes those buttons, and finally
 * a ScrollContentBinding holding the scroll view, the branding view, the form and the footer.
 * Views are found by resource id on the inflated root. Construction runs bottom-up because each
 * outer binding takes the inner one as an argument. The constructors store their views through
 * native handlers, and getRoot reads the root back the same way.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.R;
import com.garvatro.threeds.ui.widgets.BrandingView;
import com.garvatro.threeds.ui.widgets.Footer;

/**
 * A ViewBinding implementation for the scroll content layout.
 */
public final class ScrollContentBinding implements ViewBinding {

    public NestedScrollView scrollView;

    public BrandingView brandingView;

    public FormBinding formBinding;

    public Footer footer;

    public ScrollContentBinding(
        NestedScrollView nestedScrollView,
        ConstraintLayout constraintLayout,
        BrandingView brandingView,
        FormBinding formBinding,
        Footer footer
    ) {
        LibApplication.acceptPair(this, nestedScrollView, 9);
        LibApplication.acceptPair(this, brandingView, 18);
        LibApplication.acceptPair(this, formBinding, 56);
        LibApplication.acceptPair(this, footer, 114);
    }

    /**
     * @return The root view of this binding.
     */
    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 107);
    }

    /**
     * Inflates the scroll content layout and binds its views.
     */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, so the findViewById
        // calls below search this layout; attaching is a separate step done only on request.
        View root = inflater.inflate(R.layout.cko_challenge_scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id absent from the layout, and that null is passed
        // straight into the binding constructors.
        ButtonsBinding buttons = new ButtonsBinding(
            root.findViewById(R.id.cko_form_buttons),
            root.findViewById(R.id.cko_form_primary_button),
            root.findViewById(R.id.cko_form_secondary_button)
        );
        FormBinding form = new FormBinding(
            root.findViewById(R.id.cko_form_container),
            root.findViewById(R.id.cko_form_input),
            root.findViewById(R.id.cko_form_title),
            root.findViewById(R.id.cko_form_subtitle),
            root.findViewById(R.id.cko_form_description),
            root.findViewById(R.id.cko_form_multi_select),
            root.findViewById(R.id.cko_form_single_select),
            root.findViewById(R.id.cko_form_icon),
            buttons,
            root.findViewById(R.id.cko_form_switch_container),
            root.findViewById(R.id.cko_form_whitelist_switch)
        );
        // Built last because it needs the finished FormBinding.
        return new ScrollContentBinding(
            root.findViewById(R.id.cko_scroll_view),
            root.findViewById(R.id.cko_scroll_content),
            root.findViewById(R.id.cko_branding_view),
            form,
            root.findViewById(R.id.cko_footer)
        );
    }
}
