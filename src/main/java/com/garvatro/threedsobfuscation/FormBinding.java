/*
 * Binds the views of a form: a container, an input field, title, subtitle and description texts,
 * multi-select and single-select widgets, an icon, a nested ButtonsBinding, and a switch with its
 * container. The constructor hands each argument, paired with this binding, to a native handler
 * under its own index, one call per view in parameter order. getRoot fetches the root through a
 * native call. ScrollContentBinding builds this binding from views it finds in its inflated layout
 * and passes in the ButtonsBinding it created before this one.
 */
package com.garvatro.threedsobfuscation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.MultiSelectView;
import com.garvatro.threeds.ui.widgets.SingleSelectView;
import com.garvatro.threeds.ui.widgets.WhitelistSwitch;

public final class FormBinding implements ViewBinding {
    public LinearLayout containerLayout;

    public AppCompatEditText inputField;

    public TextView titleView;

    public AppCompatTextView subtitleView;

    public AppCompatTextView descriptionView;

    public MultiSelectView multiSelectView;

    public SingleSelectView singleSelectView;

    public ImageView iconView;

    public ButtonsBinding buttonsBinding;

    public FrameLayout switchContainer;

    public WhitelistSwitch whitelistSwitch;

    public FormBinding(
        LinearLayout linearLayout,
        AppCompatEditText appCompatEditText,
        TextView textView,
        AppCompatTextView appCompatTextView,
        AppCompatTextView appCompatTextView2,
        MultiSelectView multiSelectView,
        SingleSelectView singleSelectView,
        ImageView imageView,
        ButtonsBinding buttonsBinding,
        FrameLayout frameLayout,
        WhitelistSwitch whitelistSwitch
    ) {
        // Eleven stores, one per constructor argument, each with a distinct index, so a new view
        // needs its own call and index.
        LibApplication.acceptPair(this, linearLayout, 12);
        LibApplication.acceptPair(this, appCompatEditText, 127);
        LibApplication.acceptPair(this, textView, 73);
        LibApplication.acceptPair(this, appCompatTextView, 138);
        LibApplication.acceptPair(this, appCompatTextView2, 27);
        LibApplication.acceptPair(this, multiSelectView, 77);
        LibApplication.acceptPair(this, singleSelectView, 49);
        LibApplication.acceptPair(this, imageView, 119);
        LibApplication.acceptPair(this, buttonsBinding, 20);
        LibApplication.acceptPair(this, frameLayout, 75);
        LibApplication.acceptPair(this, whitelistSwitch, 47);
    }

    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 82);
    }
}
