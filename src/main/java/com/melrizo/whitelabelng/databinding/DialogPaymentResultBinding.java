/*
 * Declares typed handles to the payment result dialog's views, a bindable message and success
 * flag, and factory methods that inflate or bind that layout. The subclass constructor assigns the
 * final view fields once. The setters are left to the subclass, which stores the value and
 * schedules a rebind. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class DialogPaymentResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final TextView txtDefault;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final View viewClick;
    /**
     * A null message lets the implementation fall back to a success or failure description chosen
     * by mSuccess.
     */
    @Bindable
    protected String mMessage;
    /**
     * This is a boxed Boolean, so it can be null. The implementation unboxes null as false.
     */
    @Bindable
    protected Boolean mSuccess;

    protected DialogPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMenu
        , TextView txtDefault
        , TextView txtDescription
        , View viewClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenu = llMenu;
        this.txtDefault = txtDefault;
        this.txtDescription = txtDescription;
        this.viewClick = viewClick;
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    public abstract void setSuccess(@Nullable Boolean success);
    @Nullable
    public Boolean getSuccess() {
        return mSuccess;
    }

    @NonNull
    public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates R.layout.dialog_payment_result into root, adding it there only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogPaymentResultBinding>inflateInternal(inflater, R.layout.dialog_payment_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back standalone.
        return ViewDataBinding.<DialogPaymentResultBinding>inflateInternal(inflater, R.layout.dialog_payment_result, null, false, component);
    }
    public static DialogPaymentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPaymentResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_payment_result.
        return (DialogPaymentResultBinding)bind(component, view, R.layout.dialog_payment_result);
    }
}
