package com.garvatro.threedsobfuscation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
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
}
