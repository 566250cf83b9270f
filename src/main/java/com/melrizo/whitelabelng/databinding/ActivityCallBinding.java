/*
 * Declares the typed binding for the call screen. Public final fields give direct access to its
 * views, including ImageKey and TextKey controls, the avatar views, status and duration texts and
 * the layout containers. Protected @Bindable fields hold the call state the layout reads. A
 * subclass supplies the abstract setters, and each getter here only returns the matching field.
 * Static inflate methods load R.layout.activity_call, bind attaches to an already inflated view,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrizo.voice.models.Call;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.Contact;
import com.melrizo.whitelabelng.ui.call.ImageKey;
import com.melrizo.whitelabelng.ui.call.TextKey;

/**
 * Abstract, so instances come only from inflate or bind, which return a concrete subclass cast to
 * this type.
 */
public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageKey ikEndCall;

  @NonNull
  public final ImageKey ikMute;

  @NonNull
  public final ImageKey ikSpeaker;

  @NonNull
  public final ImageKey ikToggleKeypad;

  @NonNull
  public final ImageView ivDefaultAvatar;

  @NonNull
  public final LinearLayout llCallDetails;

  @NonNull
  public final LinearLayout llCallEnded;

  @NonNull
  public final LinearLayout llKeypad;

  @NonNull
  public final RelativeLayout llOnCall;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rvAvatarContainer;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextKey tkEight;

  @NonNull
  public final TextKey tkFive;

  @NonNull
  public final TextKey tkFour;

  @NonNull
  public final TextKey tkHash;

  @NonNull
  public final TextKey tkNine;

  @NonNull
  public final TextKey tkOne;

  @NonNull
  public final TextKey tkSeven;

  @NonNull
  public final TextKey tkSix;

  @NonNull
  public final TextKey tkStar;

  @NonNull
  public final TextKey tkThree;

  @NonNull
  public final TextKey tkTwo;

  @NonNull
  public final TextKey tkZero;

  @NonNull
  public final TextView txtCallDuration;

  @NonNull
  public final TextView txtCallEnded;

  @NonNull
  public final TextView txtCallEndedDuration;

  @NonNull
  public final TextView txtCallStatus;

  @NonNull
  public final TextView txtCallWithCli;

  @NonNull
  public final TextView txtCallWithName;

  /**
   * Null until setCall stores a value, so getCall can return null.
   */
  @Bindable
  protected Call mCall;

  @Bindable
  protected Contact mCallContact;

  /**
   * The state flags are boxed Booleans, so null (never set) is a third state distinct from false,
   * and readers must handle it.
   */
  @Bindable
  protected Boolean mRinging;

  @Bindable
  protected Boolean mConfirmed;

  @Bindable
  protected Boolean mDisconnected;

  @Bindable
  protected Boolean mKeypadShown;

  @Bindable
  protected Boolean mIsMute;

  @Bindable
  protected Boolean mIsSpeaker;

  @Bindable
  protected Boolean mIsDataCall;

  /**
   * Holds typed text as a String that may be null before setTyped is called.
   */
  @Bindable
  protected String mTyped;

  /**
   * Each view argument is stored in the field of the same name. Callers must keep this exact
   * order, since swapping two arguments of the same type, such as two TextKeys, compiles but wires
   * the wrong view.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageKey ikEndCall, ImageKey ikMute, ImageKey ikSpeaker, ImageKey ikToggleKeypad,
      ImageView ivDefaultAvatar, LinearLayout llCallDetails, LinearLayout llCallEnded,
      LinearLayout llKeypad, RelativeLayout llOnCall, RelativeLayout rlBottom,
      RelativeLayout rvAvatarContainer, ShapeableImageView sivAvatar, TextKey tkEight,
      TextKey tkFive, TextKey tkFour, TextKey tkHash, TextKey tkNine, TextKey tkOne, TextKey tkSeven,
      TextKey tkSix, TextKey tkStar, TextKey tkThree, TextKey tkTwo, TextKey tkZero,
      TextView txtCallDuration, TextView txtCallEnded, TextView txtCallEndedDuration,
      TextView txtCallStatus, TextView txtCallWithCli, TextView txtCallWithName) {
    // _localFieldCount is passed unchanged to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ikEndCall = ikEndCall;
    this.ikMute = ikMute;
    this.ikSpeaker = ikSpeaker;
    this.ikToggleKeypad = ikToggleKeypad;
    this.ivDefaultAvatar = ivDefaultAvatar;
    this.llCallDetails = llCallDetails;
    this.llCallEnded = llCallEnded;
    this.llKeypad = llKeypad;
    this.llOnCall = llOnCall;
    this.rlBottom = rlBottom;
    this.rvAvatarContainer = rvAvatarContainer;
    this.sivAvatar = sivAvatar;
    this.tkEight = tkEight;
    this.tkFive = tkFive;
    this.tkFour = tkFour;
    this.tkHash = tkHash;
    this.tkNine = tkNine;
    this.tkOne = tkOne;
    this.tkSeven = tkSeven;
    this.tkSix = tkSix;
    this.tkStar = tkStar;
    this.tkThree = tkThree;
    this.tkTwo = tkTwo;
    this.tkZero = tkZero;
    this.txtCallDuration = txtCallDuration;
    this.txtCallEnded = txtCallEnded;
    this.txtCallEndedDuration = txtCallEndedDuration;
    this.txtCallStatus = txtCallStatus;
    this.txtCallWithCli = txtCallWithCli;
    this.txtCallWithName = txtCallWithName;
  }

  /**
   * Implementations are expected to store into mCall so that getCall reflects the last value
   * passed.
   */
  public abstract void setCall(@Nullable Call call);

  @Nullable
  public Call getCall() {
    return mCall;
  }

  public abstract void setCallContact(@Nullable Contact callContact);

  @Nullable
  public Contact getCallContact() {
    return mCallContact;
  }

  public abstract void setRinging(@Nullable Boolean ringing);

  @Nullable
  public Boolean getRinging() {
    return mRinging;
  }

  public abstract void setConfirmed(@Nullable Boolean confirmed);

  @Nullable
  public Boolean getConfirmed() {
    return mConfirmed;
  }

  public abstract void setDisconnected(@Nullable Boolean disconnected);

  @Nullable
  public Boolean getDisconnected() {
    return mDisconnected;
  }

  public abstract void setKeypadShown(@Nullable Boolean keypadShown);

  @Nullable
  public Boolean getKeypadShown() {
    return mKeypadShown;
  }

  public abstract void setIsMute(@Nullable Boolean isMute);

  @Nullable
  public Boolean getIsMute() {
    return mIsMute;
  }

  public abstract void setIsSpeaker(@Nullable Boolean isSpeaker);

  @Nullable
  public Boolean getIsSpeaker() {
    return mIsSpeaker;
  }

  public abstract void setIsDataCall(@Nullable Boolean isDataCall);

  @Nullable
  public Boolean getIsDataCall() {
    return mIsDataCall;
  }

  public abstract void setTyped(@Nullable String typed);

  @Nullable
  public String getTyped() {
    return mTyped;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and root must then be non-null.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_call and returns its binding typed as ActivityCallBinding.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this path delegates to the overload that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the XML root are not applied and the view is
    // left detached.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View view) {
    // For a view already inflated from activity_call, this path skips inflation and only creates
    // or finds the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to ActivityCallBinding, so the view must come from the activity_call
    // layout.
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
