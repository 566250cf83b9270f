/*
 * Declares typed handles to the payment options menu's views, the bindable PaymentMethod, and
 * factory methods that inflate or bind that layout. The subclass constructor fills the final view
 * fields once from the views it finds in the layout. setPm is left to the subclass, which stores
 * the method and schedules a rebind. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component.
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

import com.melrizo.payment.api.models.PaymentMethod;
import com.melrizo.whitelabelng.R;

public abstract class DialogPaymentOptionsMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final TextView txtDefault;
    @NonNull
    public final View txtDefaultSeperator;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final View txtDeleteSeperator;
    @NonNull
    public final View viewClick;
    /**
     * mPm is written by the subclass setter and read by getPm and by the subclass's binding pass.
     */
    @Bindable
    protected PaymentMethod mPm;

    protected DialogPaymentOptionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMenu
        , TextView txtDefault
        , View txtDefaultSeperator
        , TextView txtDelete
        , View txtDeleteSeperator
        , View viewClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenu = llMenu;
        this.txtDefault = txtDefault;
        this.txtDefaultSeperator = txtDefaultSeperator;
        this.txtDelete = txtDelete;
        this.txtDeleteSeperator = txtDeleteSeperator;
        this.viewClick = viewClick;
    }
    /**
     * The implementing class stores the value, marks it dirty, notifies observers and requests a
     * rebind.
     */
    public abstract void setPm(@Nullable com.melrizo.payment.api.models.PaymentMethod pm);
    @Nullable
    public com.melrizo.payment.api.models.PaymentMethod getPm() {
        return mPm;
    }

    @NonNull
    public static DialogPaymentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPaymentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_payment_options_menu into root. When
        // attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<DialogPaymentOptionsMenuBinding>inflateInternal(inflater, R.layout.dialog_payment_options_menu, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPaymentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPaymentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated standalone and not
        // attached to anything.
        return ViewDataBinding.<DialogPaymentOptionsMenuBinding>inflateInternal(inflater, R.layout.dialog_payment_options_menu, null, false, component);
    }
    public static DialogPaymentOptionsMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPaymentOptionsMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // This returns the binding for a view already inflated from this layout. The cast assumes
        // the view came from dialog_payment_options_menu.
        return (DialogPaymentOptionsMenuBinding)bind(component, view, R.layout.dialog_payment_options_menu);
    }
}
