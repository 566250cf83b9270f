/*
 * Inflates and binds a header that holds a guideline, a logo image and a close image. inflate asks
 * a native handler to inflate a layout without attaching it, attaches the result if requested, and
 * then looks up three child views by ids obtained natively. Only when all three are found does it
 * allocate a binding and initialise it with the inflated view and those children. If any lookup
 * returns null, it resolves the name of the id that failed and throws an exception built from that
 * name.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class HeaderBinding implements ViewBinding {

    public ConstraintLayout rootLayout;

    public AppCompatImageView logoImage;

    public AppCompatImageView closeImage;

    public HeaderBinding(
        ConstraintLayout constraintLayout,
        Guideline guideline,
        AppCompatImageView appCompatImageView,
        AppCompatImageView appCompatImageView2
    ) {
        LibApplication.acceptPair(this, constraintLayout, 113);
        LibApplication.acceptPair(this, appCompatImageView, 63);
        LibApplication.acceptPair(this, appCompatImageView2, 124);
    }

    public static HeaderBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean attachToParent
    ) throws Throwable {
        // The attach flag passed to inflation is always false, so the attach step below runs once,
        // and only when the caller asks for it.
        Object items = LibApplication.invokeWithFlag(
            layoutInflater,
            LibApplication.i(140),
            viewGroup,
            false,
            13
        );

        if (attachToParent) {
            LibApplication.acceptPair(viewGroup, items, 59);
        }

        // Holds the id of the view that was looked up last, reported if it is missing
        int viewId = LibApplication.i(22);
        // Lookups run in the order guideline, logo, close, and each nested check stops at the
        // first null, which leaves viewId holding the id that failed.
        Object guidelineView = LibApplication.invokeWithTwoInts(items, viewId, 4);

        if (guidelineView != null) {
            viewId = LibApplication.i(152);
            Object logoView = LibApplication.invokeWithTwoInts(items, viewId, 4);

            if (logoView != null) {
                viewId = LibApplication.i(28);
                Object closeView = LibApplication.invokeWithTwoInts(items, viewId, 4);

                if (closeView != null) {
                    Object instance = LibApplication.i_2(53);
                    LibApplication.acceptFive(instance, items, guidelineView, logoView, closeView, 52);
                    return (HeaderBinding) instance;
                }
            }
        }

        // Turns the failing viewId into a name through two native calls on the inflated view, then
        // pairs that name with a decoded prefix to build the exception message.
        Object field = LibApplication.invokeWithTwoInts(LibApplication.invokeWithObject(items, 11), viewId, 25);
        Object exception = LibApplication.i_2(76);
        LibApplication.acceptPair(exception,
                LibApplication.invokeWithPair(Application.decodeString(""), field, 112), 96);
        throw (Throwable) exception;
    }

    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 100);
    }
}
