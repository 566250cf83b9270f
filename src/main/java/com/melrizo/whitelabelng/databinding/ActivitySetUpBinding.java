/*
 * Declares the set-up screen's binding surface: public handles to its views, three bindable values
 * with getters, abstract setters left to an implementing class, and static factories that inflate
 * or attach the activity_set_up layout. The constructor only stores view references handed in by
 * the subclass. The subclass setters are the only place where values reach the views.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.core.api.models.Country;
import com.melrizo.whitelabelng.R;

public abstract class ActivitySetUpBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final CheckBox checkBoxAccept;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final RelativeLayout relCountry;
    @NonNull
    public final TextView txtLblCountry;
    @NonNull
    public final TextView txtLblPhone;
    @NonNull
    public final TextView txtLblPrefix;
    @NonNull
    public final TextView txtTerms;

    /**
     * Views arrive already resolved, in this fixed order; _localFieldCount tells the parent how
     * many observable fields to track.
     */
    protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue, CheckBox checkBoxAccept, EditText etPhone, RelativeLayout relCountry
        , TextView txtLblCountry, TextView txtLblPhone, TextView txtLblPrefix, TextView txtTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.checkBoxAccept = checkBoxAccept;
        this.etPhone = etPhone;
        this.relCountry = relCountry;
        this.txtLblCountry = txtLblCountry;
        this.txtLblPhone = txtLblPhone;
        this.txtLblPrefix = txtLblPrefix;
        this.txtTerms = txtTerms;
    }

    /**
     * Each getter returns the protected field that the matching setter writes, and it stays null
     * until that setter runs.
     */
    public abstract void setSelectedCountry(@Nullable Country selectedCountry);
    @Nullable
    public Country getSelectedCountry() {
        return mSelectedCountry;
    }
    public abstract void setAcceptedTerms(@Nullable Boolean acceptedTerms);
    @Nullable
    public Boolean getAcceptedTerms() {
        return mAcceptedTerms;
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    /**
     * The short overloads supply DataBindingUtil's default component and forward to the deprecated
     * overloads that take one explicitly.
     */
    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_set_up and returns its binding; the cast relies on
        // that layout producing this binding type.
        return (ActivitySetUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root is detached and the caller places it.
        return (ActivitySetUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_up, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySetUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of an activity_set_up layout.
        return (ActivitySetUpBinding)bind(bindingComponent, view, R.layout.activity_set_up);
    }

    @Bindable
    @Nullable
    protected Country mSelectedCountry;
    @Bindable
    @Nullable
    protected Boolean mAcceptedTerms;
    @Bindable
    @Nullable
    protected String mMessage;
}
