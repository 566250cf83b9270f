/*
 * Declares the verification screen's binding: public handles to six EditText fields, a back button
 * and two TextViews, four bindable values (number, remaining, timerfinished, message) with
 * getters, and static factories for the activity_verify layout. The setters are abstract, so an
 * implementing class decides how each value reaches the views. Each getter returns whatever its
 * setter last stored, or null before any call.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityVerifyBinding extends ViewDataBinding {

    @NonNull
    public final EditText etVerificationDgt1;
    @NonNull
    public final EditText etVerificationDgt2;
    @NonNull
    public final EditText etVerificationDgt3;
    @NonNull
    public final EditText etVerificationDgt4;
    @NonNull
    public final EditText etVerificationDgt5;
    @NonNull
    public final EditText etVerificationDgt6;
    @NonNull
    public final ImageButton imgBack;
    @NonNull
    public final TextView txtResendCode;
    @NonNull
    public final TextView txtWrongNumber;

    /**
     * An implementing class resolves the nine views and passes them in this fixed order; swapping
     * two EditText arguments still compiles but changes which field each public handle refers to.
     */
    protected ActivityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etVerificationDgt1, EditText etVerificationDgt2, EditText etVerificationDgt3
        , EditText etVerificationDgt4, EditText etVerificationDgt5, EditText etVerificationDgt6
        , ImageButton imgBack, TextView txtResendCode, TextView txtWrongNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etVerificationDgt1 = etVerificationDgt1;
        this.etVerificationDgt2 = etVerificationDgt2;
        this.etVerificationDgt3 = etVerificationDgt3;
        this.etVerificationDgt4 = etVerificationDgt4;
        this.etVerificationDgt5 = etVerificationDgt5;
        this.etVerificationDgt6 = etVerificationDgt6;
        this.imgBack = imgBack;
        this.txtResendCode = txtResendCode;
        this.txtWrongNumber = txtWrongNumber;
    }

    public abstract void setNumber(@Nullable String number);
    @Nullable
    public String getNumber() {
        return mNumber;
    }
    /**
     * remaining and timerfinished are boxed, so their getters return null, not 0 or false, until
     * the setters run.
     */
    public abstract void setRemaining(@Nullable Integer remaining);
    @Nullable
    public Integer getRemaining() {
        return mRemaining;
    }
    public abstract void setTimerfinished(@Nullable Boolean timerfinished);
    @Nullable
    public Boolean getTimerfinished() {
        return mTimerfinished;
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    /**
     * The short overloads fill in DataBindingUtil's default component and forward to the
     * deprecated overloads, which call inflateInternal with activity_verify and cast the result.
     */
    @NonNull
    public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root is not attached to any view group, and
        // the caller places it itself.
        return (ActivityVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of an inflated activity_verify layout; the cast relies on
        // that layout mapping to this binding type.
        return (ActivityVerifyBinding)bind(bindingComponent, view, R.layout.activity_verify);
    }

    @Bindable
    @Nullable
    protected String mNumber;
    @Bindable
    @Nullable
    protected Integer mRemaining;
    @Bindable
    @Nullable
    protected Boolean mTimerfinished;
    @Bindable
    @Nullable
    protected String mMessage;
}
