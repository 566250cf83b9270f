/*
 * Binds a title layout made of a root view and two text views. inflate asks a native handler to
 * inflate a layout into the given parent, then searches that parent for two views by ids obtained
 * natively, in order. When both are found it allocates a binding and initialises it with the
 * parent as the root. A missing view ends in an exception whose message is built from the name of
 * the id that failed.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

/**
 * ViewBinding for the title layout.
 */
public final class TitleBinding implements ViewBinding {

    public View rootView;

    public TextView headerView;

    public TextView titleText;

    public TitleBinding(
            View rootView,
            TextView headerView,
            TextView titleText
    ) {
        LibApplication.acceptPair(this, rootView, 41);
        LibApplication.acceptPair(this, headerView, 131);
        LibApplication.acceptPair(this, titleText, 123);
    }

    /**
     * @return The root view of this binding object.
     */
    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 134);
    }

    public static TitleBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parentView
    ) throws Throwable {
        // The inflate result is discarded, and the lookups below run on parentView, so they
        // succeed only if the inflated views end up inside it.
        LibApplication.invokeWithObjectAndInt(layoutInflater, LibApplication.i(98), parentView, 71);

        // Holds the id of the view that was looked up last, reported if it is missing
        int viewId = LibApplication.i(48);
        Object headerView = LibApplication.invokeWithTwoInts(parentView, viewId, 4);

        if (headerView != null) {
            viewId = LibApplication.i(153);
            Object titleText = LibApplication.invokeWithTwoInts(parentView, viewId, 4);

            if (titleText != null) {
                Object instance = LibApplication.i_2(44);
                // parentView is passed as the root here, whereas HeaderBinding passes its inflated
                // view.
                LibApplication.acceptFour(instance, parentView, headerView, titleText, 150);
                return (TitleBinding) instance;
            }
        }

        Object missingViewName = LibApplication.invokeWithTwoInts(
                LibApplication.invokeWithObject(parentView, 11), viewId, 25);
        Object exception = LibApplication.i_2(76);
        LibApplication.acceptPair(exception,
                LibApplication.invokeWithPair(Application.decodeString(""), missingViewName, 112), 96);
        throw (Throwable) exception;
    }
}
