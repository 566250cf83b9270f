/*
 * Abstract base for the keypad binding. It holds final references to seven views of
 * R.layout.fragment_keypad and eight bindable properties: call type, three availability flags, a
 * results flag, two phone numbers and a rate. Getters return the protected fields, and setters are
 * left to the subclass, which decides whether a change refreshes the views. The static factories
 * inflate or bind fragment_keypad through the data binding library and return the concrete
 * subclass.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.voice.api.models.DelimitedCode;
import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.PhoneNumber;

public abstract class FragmentKeypadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeypad;

  @NonNull
  public final ImageView imgAddContact;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RecyclerView rcvNumberResults;

  @NonNull
  public final RelativeLayout relContainer;

  /**
   * Protected so the subclass setters can write it directly. Each of these fields is null until
   * its setter is called.
   */
  @Bindable
  protected CallType mCallType;

  @Bindable
  protected Boolean mDataAvailable;

  @Bindable
  protected Boolean mHasResults;

  /**
   * mNumber and mSelectedNumber are separate fields with separate setters; setting one does not
   * change the other.
   */
  @Bindable
  protected PhoneNumber mNumber;

  @Bindable
  protected Boolean mPstnAvailable;

  @Bindable
  protected DelimitedCode mRate;

  @Bindable
  protected PhoneNumber mSelectedNumber;

  @Bindable
  protected Boolean mWifiAvailable;

  /**
   * The view arguments are assigned to the same-named fields in the order received, so any
   * subclass must pass them in this order.
   */
  protected FragmentKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeypad, ImageView imgAddContact, ImageView imgCall, ImageView imgFlag,
      LinearLayout llNumber, RecyclerView rcvNumberResults, RelativeLayout relContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeypad = etKeypad;
    this.imgAddContact = imgAddContact;
    this.imgCall = imgCall;
    this.imgFlag = imgFlag;
    this.llNumber = llNumber;
    this.rcvNumberResults = rcvNumberResults;
    this.relContainer = relContainer;
  }

  /**
   * Abstract: whether calling it updates any view depends entirely on the subclass implementation.
   */
  public abstract void setCallType(@Nullable CallType CallType);

  @Nullable
  public CallType getCallType() {
    return mCallType;
  }

  public abstract void setDataAvailable(@Nullable Boolean DataAvailable);

  @Nullable
  public Boolean getDataAvailable() {
    return mDataAvailable;
  }

  public abstract void setHasResults(@Nullable Boolean HasResults);

  @Nullable
  public Boolean getHasResults() {
    return mHasResults;
  }

  public abstract void setNumber(@Nullable PhoneNumber Number);

  @Nullable
  public PhoneNumber getNumber() {
    return mNumber;
  }

  public abstract void setPstnAvailable(@Nullable Boolean PstnAvailable);

  @Nullable
  public Boolean getPstnAvailable() {
    return mPstnAvailable;
  }

  public abstract void setRate(@Nullable DelimitedCode Rate);

  @Nullable
  public DelimitedCode getRate() {
    return mRate;
  }

  public abstract void setSelectedNumber(@Nullable PhoneNumber SelectedNumber);

  @Nullable
  public PhoneNumber getSelectedNumber() {
    return mSelectedNumber;
  }

  public abstract void setWifiAvailable(@Nullable Boolean WifiAvailable);

  @Nullable
  public Boolean getWifiAvailable() {
    return mWifiAvailable;
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot,
      @org.jetbrains.annotations.Nullable Object component) {
    // Inflates fragment_keypad and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentKeypadBinding>inflateInternal(inflater, R.layout.fragment_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @org.jetbrains.annotations.Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must place the returned view itself.
    return ViewDataBinding.<FragmentKeypadBinding>inflateInternal(inflater, R.layout.fragment_keypad, null, false, component);
  }

  public static FragmentKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentKeypadBinding bind(@NonNull View view,
      @org.jetbrains.annotations.Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // fragment_keypad.
    return (FragmentKeypadBinding)bind(component, view, R.layout.fragment_keypad);
  }
}
