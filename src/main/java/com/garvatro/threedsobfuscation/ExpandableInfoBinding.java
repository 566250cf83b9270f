/*
 * Presents a layout holding two ExpandableInfoView children through the ViewBinding interface.
 * inflate builds the root view, attaches it to parent only on request, then looks up the top and
 * bottom views by ids from LibApplication.resolveInt. When both lookups are non-null, the binding
 * is allocated and initialised through LibApplication, with the inflated view passed as both the
 * first and last argument. A null lookup leads to a thrown error built from the missing id.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.ExpandableInfoView;

public final class ExpandableInfoBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public ExpandableInfoView infoTop;

    public ExpandableInfoView infoBottom;

    public ExpandableInfoBinding(
            LinearLayout rootLayout,
            ExpandableInfoView infoTop,
            ExpandableInfoView infoBottom,
            LinearLayout root
    ) {
        // The arguments pass through LibApplication.invokeVoid with per-argument selectors; the
        // fields are not set directly here.
        LibApplication.invokeVoid(this, rootLayout, 14);
        LibApplication.invokeVoid(this, infoTop, 35);
        LibApplication.invokeVoid(this, infoBottom, 74);
    }

    @Override
    public View getRoot() {
        // The result is cast to View, so any other type fails with ClassCastException.
        return (View) LibApplication.invoke(this, 84);
    }

    public static ExpandableInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) throws Throwable {
        // Inflation always passes false, leaving the separate attach step to depend only on
        // attachToParent.
        Object rootView = LibApplication.invoke(inflater, LibApplication.resolveInt(121), parent, false, 13);
        if (attachToParent) {
            LibApplication.invokeVoid(parent, rootView, 59);
        }
        // id is overwritten before the second lookup, so the error path reports whichever lookup
        // returned null.
        int id = LibApplication.resolveInt(117);
        Object infoTop = LibApplication.invoke(rootView, id, 4);
        if (infoTop != null) {
            id = LibApplication.resolveInt(79);
            Object infoBottom = LibApplication.invoke(rootView, id, 4);
            if (infoBottom != null) {
                Object binding = LibApplication.allocate(31);
                LibApplication.invoke(binding, rootView, infoTop, infoBottom, rootView, 83);
                return (ExpandableInfoBinding) binding;
            }
        }
        // a required child view was not found
        Object missingId = LibApplication.invoke(LibApplication.invoke(rootView, 11), id, 25);
        Object error = LibApplication.allocate(76);
        LibApplication.invokeVoid(error,
                LibApplication.invoke(Application.decodeString(""),
                missingId, 112), 96);
        // The object is cast to Throwable before the throw, so a non-Throwable result raises
        // ClassCastException.
        throw (Throwable) error;
    }
}
