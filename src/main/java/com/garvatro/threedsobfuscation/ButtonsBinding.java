/*
 * Holds the root layout and the two buttons of a button row. The constructor passes each view,
 * paired with this binding, to a native handler by index, and getRoot gets the root view from a
 * native call rather than reading the field.
 */
package com.garvatro.threedsobfuscation;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;

public final class ButtonsBinding implements ViewBinding {
    public ConstraintLayout rootView;

    public AppCompatButton primaryButton;

    public AppCompatButton secondaryButton;

    public ButtonsBinding(
        ConstraintLayout constraintLayout,
        AppCompatButton appCompatButton,
        AppCompatButton appCompatButton2
    ) {
        LibApplication.acceptPair(this, constraintLayout, 143);
        LibApplication.acceptPair(this, appCompatButton, 105);
        LibApplication.acceptPair(this, appCompatButton2, 125);
    }

    /**
     * @return The root view of this binding.
     */
    @Override
    public View getRoot() {
        return (View) LibApplication.invokeWithObject(this, 64);
    }
}
