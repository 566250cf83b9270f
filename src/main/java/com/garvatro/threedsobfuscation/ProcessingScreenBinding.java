/*
 * Binds a processing screen made of constraint layouts, a navigation bar, a processing view and a
 * footer layout. The constructor passes views, each paired with this binding, to native handlers
 * by index, and getRoot fetches the root view through a native call.
 */
package com.garvatro.threedsobfuscation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.NavigationBar;
import com.garvatro.threeds.ui.widgets.ProcessingView;

public final class ProcessingScreenBinding implements ViewBinding {

    public ConstraintLayout challengeLayout;

    public ConstraintLayout mainLayout;

    public NavigationBar navigationBar;

    public ProcessingView processingView;

    public RelativeLayout footerLayout;

    public ProcessingScreenBinding(
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        FrameLayout frameLayout,
        ConstraintLayout constraintLayout3,
        NavigationBar navigationBar,
        ProcessingView processingView,
        RelativeLayout relativeLayout
    ) {
        // One native store per view, each under its own index and in the order of the parameter
        // list.
        LibApplication.acceptPair(this, constraintLayout, 19);
        LibApplication.acceptPair(this, constraintLayout3, 50);
        LibApplication.acceptPair(this, navigationBar, 139);
        LibApplication.acceptPair(this, processingView, 144);
        LibApplication.acceptPair(this, relativeLayout, 146);
    }

    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 108);
    }
}
