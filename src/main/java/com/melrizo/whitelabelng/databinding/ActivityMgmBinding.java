/*
 * Declares the abstract binding for the activity_mgm layout. It holds the nineteen views found in
 * that layout as final public fields, plus three bindable strings: referral code, reward banner
 * title and reward banner description. The setters for these strings are abstract and left to a
 * concrete subclass; the getters return the stored fields directly. The static inflate and bind
 * helpers resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_mgm. The
 * overloads without a component pass DataBindingUtil's default component. Instances are meant to
 * come from these helpers, because the protected constructor only receives views that are already
 * located.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public abstract class ActivityMgmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final Button btnCopyCode;

  @NonNull
  public final Button btnShareCode;

  @NonNull
  public final RelativeLayout imageView7;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ConstraintLayout layoutShareCode;

  @NonNull
  public final ImageView middleDivider;

  @NonNull
  public final ConstraintLayout relStep1;

  @NonNull
  public final ConstraintLayout relStep2;

  @NonNull
  public final ConstraintLayout relStep3;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ImageView topDivider;

  @NonNull
  public final TextView txtShareCode;

  @NonNull
  public final TextView txtStep1Desc;

  @NonNull
  public final TextView txtStep1Title;

  @NonNull
  public final TextView txtStep2Desc;

  @NonNull
  public final TextView txtStep2Title;

  @NonNull
  public final TextView txtStep3Desc;

  @NonNull
  public final TextView txtStep3Title;

  /**
   * These fields are written by the subclass setters; the getters return them unchanged, so each
   * is null until its setter runs.
   */
  @Bindable
  protected String mReferralCode;

  @Bindable
  protected String mRewardBannerTitle;

  @Bindable
  protected String mRewardBannerDescription;

  /**
   * Views must be passed in exactly this parameter order; several share a type (ImageView,
   * ConstraintLayout, TextView), so swapping two of them would still compile but bind the wrong
   * view.
   */
  protected ActivityMgmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomDivider, Button btnCopyCode, Button btnShareCode, RelativeLayout imageView7,
      ImageButton imgBack, ConstraintLayout layoutShareCode, ImageView middleDivider,
      ConstraintLayout relStep1, ConstraintLayout relStep2, ConstraintLayout relStep3,
      RelativeLayout relTitle, ImageView topDivider, TextView txtShareCode, TextView txtStep1Desc,
      TextView txtStep1Title, TextView txtStep2Desc, TextView txtStep2Title, TextView txtStep3Desc,
      TextView txtStep3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.btnCopyCode = btnCopyCode;
    this.btnShareCode = btnShareCode;
    this.imageView7 = imageView7;
    this.imgBack = imgBack;
    this.layoutShareCode = layoutShareCode;
    this.middleDivider = middleDivider;
    this.relStep1 = relStep1;
    this.relStep2 = relStep2;
    this.relStep3 = relStep3;
    this.relTitle = relTitle;
    this.topDivider = topDivider;
    this.txtShareCode = txtShareCode;
    this.txtStep1Desc = txtStep1Desc;
    this.txtStep1Title = txtStep1Title;
    this.txtStep2Desc = txtStep2Desc;
    this.txtStep2Title = txtStep2Title;
    this.txtStep3Desc = txtStep3Desc;
    this.txtStep3Title = txtStep3Title;
  }

  public abstract void setReferralCode(@Nullable String referralCode);

  @Nullable
  public String getReferralCode() {
    return mReferralCode;
  }

  public abstract void setRewardBannerTitle(@Nullable String rewardBannerTitle);

  @Nullable
  public String getRewardBannerTitle() {
    return mRewardBannerTitle;
  }

  public abstract void setRewardBannerDescription(@Nullable String rewardBannerDescription);

  @Nullable
  public String getRewardBannerDescription() {
    return mRewardBannerDescription;
  }

  @NonNull
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when root is non-null it supplies layout parameters,
    // and attachToRoot true also adds the inflated layout to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mgm and returns the binding built for that
    // layout, cast to this type.
    return ViewDataBinding.<ActivityMgmBinding>inflateInternal(inflater, R.layout.activity_mgm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout parameters until it is
    // attached elsewhere.
    return ViewDataBinding.<ActivityMgmBinding>inflateInternal(inflater, R.layout.activity_mgm, null, false, component);
  }

  @NonNull
  public static ActivityMgmBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was inflated without binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mgm layout for the cast to this binding
    // type to hold.
    return (ActivityMgmBinding)bind(component, view, R.layout.activity_mgm);
  }
}
