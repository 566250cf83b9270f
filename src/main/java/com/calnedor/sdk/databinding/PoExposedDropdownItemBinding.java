/*
 * Wraps a one-view dropdown item layout whose root is itself the TextView, so the binding exposes
 * that single view as both getRoot() and poDropdownItem. inflate follows the usual
 * inflate-then-bind path, while bind does no lookup at all and only casts the root.
 */
package com.calnedor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnedor.sdk.R;

public final class PoExposedDropdownItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView poDropdownItem;

    private PoExposedDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView poDropdownItem) {
        this.rootView = rootView;
        this.poDropdownItem = poDropdownItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PoExposedDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoExposedDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.po_exposed_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoExposedDropdownItemBinding bind(@NonNull View rootView) {
        // With no child search to fail on, a null root is rejected explicitly here and the
        // exception names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the item itself, so poDropdownItem and getRoot() return the same object; a
        // root that is not a TextView throws ClassCastException.
        TextView poDropdownItem = (TextView) rootView;

        return new PoExposedDropdownItemBinding((TextView) rootView, poDropdownItem);
    }
}
