/*
 * Holds the views of the marketing opt-in layout and a bindable message, and leaves setMessage to
 * a subclass. Every static inflate and bind method ends up using
 * R.layout.activity_marketing_opt_in. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityMarketingOptInBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNoThanks;
    @NonNull
    public final Button btnYesPlease;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final ImageView imgIcnMarketing;
    @NonNull
    public final LinearLayout llDecorPages;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final TextView txtLblDesc;
    @NonNull
    public final TextView txtLblTitle;
    @Bindable
    protected String mMessage;
    /**
     * The views are supplied by the subclass. _localFieldCount is the number of observable fields
     * that subclass tracks.
     */
    protected ActivityMarketingOptInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNoThanks, Button btnYesPlease, EditText etEmail, ImageView imgIcnMarketing,
        LinearLayout llDecorPages, LinearLayout llEmail, TextView txtLblDesc, TextView txtLblTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoThanks = btnNoThanks;
        this.btnYesPlease = btnYesPlease;
        this.etEmail = etEmail;
        this.imgIcnMarketing = imgIcnMarketing;
        this.llDecorPages = llDecorPages;
        this.llEmail = llEmail;
        this.txtLblDesc = txtLblDesc;
        this.txtLblTitle = txtLblTitle;
    }
    /**
     * Abstract, so how a new message reaches the views is decided by the subclass.
     */
    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    @NonNull
    public static ActivityMarketingOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarketingOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMarketingOptInBinding>inflateInternal(inflater, R.layout.activity_marketing_opt_in, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMarketingOptInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarketingOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching the views, so the caller must place the
        // returned root view.
        return androidx.databinding.ViewDataBinding.<ActivityMarketingOptInBinding>inflateInternal(inflater, R.layout.activity_marketing_opt_in, null, false, component);
    }
    public static ActivityMarketingOptInBinding bind(@NonNull android.view.View view) {
        // The view must come from activity_marketing_opt_in, because that layout id is what
        // selects the binding that is returned and cast.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMarketingOptInBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMarketingOptInBinding)bind(component, view, R.layout.activity_marketing_opt_in);
    }
}
