/*
 * Presents a loading layout with a progress bar, a spinner image and a content layout through the
 * ViewBinding interface. inflate calls LibApplication with the inflater, a resolved layout id and
 * parent. It then looks up three views against parent itself, by ids from
 * LibApplication.resolveInt. Only when all three lookups are non-null is a binding allocated and
 * initialised with parent as its root. The constructor and getRoot work through LibApplication
 * integer selectors instead of direct field access.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class LoadingBinding implements ViewBinding {
    public View rootView;

    public ImageView spinnerImage;

    public LinearLayout contentLayout;

    public LoadingBinding(
            View rootView,
            ProgressBar progressBar,
            ImageView spinnerImage,
            LinearLayout contentLayout) {
        // Three of the four arguments go to LibApplication.invokeVoid with their own selectors;
        // progressBar is not passed on.
        LibApplication.invokeVoid(this, rootView, 120);
        LibApplication.invokeVoid(this, spinnerImage, 91);
        LibApplication.invokeVoid(this, contentLayout, 151);
    }

    @Override
    public View getRoot() {
        // The LibApplication result is cast to View, so a non-View value throws
        // ClassCastException.
        return (View) LibApplication.invoke(this, 72);
    }

    public static LoadingBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent) throws Throwable {
        // The result of this call is not kept; each lookup below uses parent.
        LibApplication.invoke(inflater, LibApplication.resolveInt(68), parent, 71);
        // id is reassigned before each of the three lookups, so the error path reports the one
        // that returned null.
        int id = LibApplication.resolveInt(136);
        Object progressBar = LibApplication.invoke(parent, id, 4);
        if (progressBar != null) {
            id = LibApplication.resolveInt(6);
            Object spinnerImage = LibApplication.invoke(parent, id, 4);
            if (spinnerImage != null) {
                id = LibApplication.resolveInt(69);
                Object contentLayout = LibApplication.invoke(parent, id, 4);
                if (contentLayout != null) {
                    Object binding = LibApplication.allocate(110);
                    LibApplication.invoke(binding, parent, progressBar, spinnerImage, contentLayout, 65);
                    return (LoadingBinding) binding;
                }
            }
        }
        // a required child view was not found
        Object missingId = LibApplication.invoke(LibApplication.invoke(parent, 11), id, 25);
        Object error = LibApplication.allocate(76);
        LibApplication.invokeVoid(error,
                LibApplication.invoke(Application.decodeString(""),
                missingId, 112), 96);
        // The cast happens before the throw, so a non-Throwable allocation raises
        // ClassCastException instead.
        throw (Throwable) error;
    }
}
