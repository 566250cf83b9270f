/*
 * Declares the binding for the activity_add_credit layout. Its public final fields hold the views
 * that screen code reaches directly. Six bindable fields hold what drives the layout: the payment
 * method, the promo code, the auto top-up data, the promo error text, the promo-apply flag and the
 * terms-accepted flag. The setters are abstract, so a subclass decides how a new value reaches the
 * views, while each getter only returns its stored field. The static inflate and bind methods go
 * through ViewDataBinding with the layout id, and the forms without a component pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrizo.payment.api.models.PaymentMethod;
import com.melrizo.payment.api.models.PromoCode;
import com.melrizo.payment.models.AutoTopUpData;
import com.melrizo.whitelabelng.R;

/**
 * Every view field is final and assigned once in the constructor, so a binding keeps the same view
 * instances for its whole life.
 */
public abstract class ActivityAddCreditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final Button btnTopup;

  @NonNull
  public final CheckBox checkBoxAccept;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ImageView img3dsSecure;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final ImageView imgIcnCheck;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rcvAmounts;

  @NonNull
  public final RecyclerView rcvAutoAmounts;

  @NonNull
  public final RelativeLayout relAutoTopupDenomSelect;

  @NonNull
  public final RelativeLayout relDefCard;

  @NonNull
  public final RelativeLayout relDenomSelect;

  @NonNull
  public final RelativeLayout relPromoInfo;

  @NonNull
  public final SwitchCompat switchData;

  @NonNull
  public final TextView txtAddMethod;

  @NonNull
  public final TextView txtCardEnding;

  @NonNull
  public final TextView txtLblAutoTopUp;

  @NonNull
  public final TextView txtLblAutoTopupInfo;

  @NonNull
  public final TextView txtLblDenomination;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtViewAllMethods;

  /**
   * These fields are protected so the subclass setters can store into them; they start null, so
   * each getter returns null until its setter has run.
   */
  @Bindable
  protected PaymentMethod mPm;

  @Bindable
  protected PromoCode mPromo;

  @Bindable
  protected AutoTopUpData mAutoTopUpData;

  @Bindable
  protected String mPromoCodeErrorMessage;

  /**
   * Boxed Boolean rather than boolean, so the value can be null before it is set; the subclass
   * unboxes it with ViewDataBinding.safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mPromoCodeApplyEnabled;

  @Bindable
  protected Boolean mAcceptedTerms;

  /**
   * Only stores the views it is given and passes the first three arguments to ViewDataBinding
   * unchanged; many parameters share a type, so a caller that swaps two of them still compiles but
   * binds the wrong view.
   */
  protected ActivityAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCard, Button btnApplyPromo, Button btnTopup, CheckBox checkBoxAccept,
      EditText etPromo, ImageView img3dsSecure, ImageButton imgBack, ImageView imgCardType,
      ImageView imgIcnCheck, LinearLayout llContainer, RecyclerView rcvAmounts,
      RecyclerView rcvAutoAmounts, RelativeLayout relAutoTopupDenomSelect, RelativeLayout relDefCard,
      RelativeLayout relDenomSelect, RelativeLayout relPromoInfo, SwitchCompat switchData,
      TextView txtAddMethod, TextView txtCardEnding, TextView txtLblAutoTopUp,
      TextView txtLblAutoTopupInfo, TextView txtLblDenomination, TextView txtTerms,
      TextView txtViewAllMethods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.btnApplyPromo = btnApplyPromo;
    this.btnTopup = btnTopup;
    this.checkBoxAccept = checkBoxAccept;
    this.etPromo = etPromo;
    this.img3dsSecure = img3dsSecure;
    this.imgBack = imgBack;
    this.imgCardType = imgCardType;
    this.imgIcnCheck = imgIcnCheck;
    this.llContainer = llContainer;
    this.rcvAmounts = rcvAmounts;
    this.rcvAutoAmounts = rcvAutoAmounts;
    this.relAutoTopupDenomSelect = relAutoTopupDenomSelect;
    this.relDefCard = relDefCard;
    this.relDenomSelect = relDenomSelect;
    this.relPromoInfo = relPromoInfo;
    this.switchData = switchData;
    this.txtAddMethod = txtAddMethod;
    this.txtCardEnding = txtCardEnding;
    this.txtLblAutoTopUp = txtLblAutoTopUp;
    this.txtLblAutoTopupInfo = txtLblAutoTopupInfo;
    this.txtLblDenomination = txtLblDenomination;
    this.txtTerms = txtTerms;
    this.txtViewAllMethods = txtViewAllMethods;
  }

  /**
   * Callers should use these setters rather than write the fields, because in the subclass the
   * setter is what marks the value dirty and schedules a rebind; writing a field alone leaves the
   * views stale.
   */
  public abstract void setPm(@Nullable PaymentMethod pm);

  @Nullable
  public PaymentMethod getPm() {
    return mPm;
  }

  public abstract void setPromo(@Nullable PromoCode promo);

  @Nullable
  public PromoCode getPromo() {
    return mPromo;
  }

  public abstract void setAutoTopUpData(@Nullable AutoTopUpData autoTopUpData);

  @Nullable
  public AutoTopUpData getAutoTopUpData() {
    return mAutoTopUpData;
  }

  public abstract void setPromoCodeErrorMessage(@Nullable String promoCodeErrorMessage);

  @Nullable
  public String getPromoCodeErrorMessage() {
    return mPromoCodeErrorMessage;
  }

  public abstract void setPromoCodeApplyEnabled(@Nullable Boolean promoCodeApplyEnabled);

  @Nullable
  public Boolean getPromoCodeApplyEnabled() {
    return mPromoCodeApplyEnabled;
  }

  public abstract void setAcceptedTerms(@Nullable Boolean acceptedTerms);

  @Nullable
  public Boolean getAcceptedTerms() {
    return mAcceptedTerms;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCreditBinding>inflateInternal(inflater, R.layout.activity_add_credit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCreditBinding>inflateInternal(inflater, R.layout.activity_add_credit, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_credit layout, since the lookup is keyed
   * by that layout id.
   */
  public static ActivityAddCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCreditBinding)bind(component, view, R.layout.activity_add_credit);
  }
}
