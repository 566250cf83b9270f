/*
 * Presents a layout with a checked option and a title text through the ViewBinding interface.
 * inflate builds the root view, attaches it to parent on request, then looks up two child views by
 * ids from LibApplication.resolveInt. Only when both lookups are non-null does it allocate a
 * binding and initialise it through LibApplication. The constructor and getRoot also work through
 * LibApplication integer selectors instead of plain field access.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class CheckedOptionBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public AppCompatCheckedTextView checkedOption;

    public AppCompatTextView titleText;

    /**
     * Each argument goes to LibApplication.invokeVoid with this and its own selector; no field is
     * assigned directly here.
     */
    public CheckedOptionBinding(
            LinearLayout rootLayout,
            AppCompatCheckedTextView checkedOption,
            AppCompatTextView titleText) {
        LibApplication.invokeVoid(this, rootLayout, 15);
        LibApplication.invokeVoid(this, checkedOption, 39);
        LibApplication.invokeVoid(this, titleText, 126);
    }

    @Override
    public View getRoot() {
        // The LibApplication result is cast to View, so a non-View result throws
        // ClassCastException.
        return (View) LibApplication.invoke(this, 101);
    }

    public static CheckedOptionBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) throws Throwable {
        // Inflation is requested with a literal false, and the separate attach step runs only when
        // attachToParent is true.
        Object rootView = LibApplication.invoke(inflater, LibApplication.resolveInt(24), parent, false, 13);
        if (attachToParent) {
            LibApplication.invokeVoid(parent, rootView, 59);
        }
        // id is reassigned before each lookup, so on failure it holds the id whose lookup returned
        // null.
        int id = LibApplication.resolveInt(85);
        Object checkedOption = LibApplication.invoke(rootView, id, 4);
        if (checkedOption != null) {
            id = LibApplication.resolveInt(78);
            Object titleText = LibApplication.invoke(rootView, id, 4);
            if (titleText != null) {
                Object binding = LibApplication.allocate(38);
                LibApplication.invoke(binding, rootView, checkedOption, titleText, 130);
                return (CheckedOptionBinding) binding;
            }
        }
        // a required child view was not found
        Object missingId = LibApplication.invoke(LibApplication.invoke(rootView, 11), id, 25);
        Object error = LibApplication.allocate(76);
        LibApplication.invokeVoid(error,
                LibApplication.invoke(Application.decodeString(""),
                missingId, 112), 96);
        // The allocated object is cast before throwing, so a non-Throwable result raises
        // ClassCastException instead.
        throw (Throwable) error;
    }
}
