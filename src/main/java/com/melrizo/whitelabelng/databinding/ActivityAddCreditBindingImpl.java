/*
 * Binds the activity_add_credit layout. It finds the layout's views once and keeps them in fields,
 * records which bindable variables changed in a bit mask, and on each rebind writes only the views
 * affected by those changes. Each setter stores its value, sets its bit, notifies property
 * listeners and requests a rebind. executeBindings later takes and clears the mask under the lock,
 * derives texts and visibilities from the current values, and applies them group by group. The
 * payment method switches between the card views and the add-method views, the promo code and its
 * error message drive the promo rows, the auto top-up data drives the switch and its amounts, and
 * the two Boolean flags enable the apply and top-up buttons.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrizo.payment.api.models.Card;
import com.melrizo.payment.api.models.PaymentMethod;
import com.melrizo.payment.api.models.PromoCode;
import com.melrizo.payment.models.AutoTopUpData;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.ui.utils.Utils;

public class ActivityAddCreditBindingImpl extends ActivityAddCreditBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 25 to 37 for views found by id; slots 0 to 24 are filled
        // from tags on the views that carry binding expressions, and the constructor clears those
        // tags after reading them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 25);
        sViewsWithIds.put(R.id.rel_def_card, 26);
        sViewsWithIds.put(R.id.txt_view_all_methods, 27);
        sViewsWithIds.put(R.id.txt_lbl_denomination, 28);
        sViewsWithIds.put(R.id.rel_denom_select, 29);
        sViewsWithIds.put(R.id.rcv_amounts, 30);
        sViewsWithIds.put(R.id.et_promo, 31);
        sViewsWithIds.put(R.id.img_icn_check, 32);
        sViewsWithIds.put(R.id.txt_lbl_auto_top_up, 33);
        sViewsWithIds.put(R.id.rcv_auto_amounts, 34);
        sViewsWithIds.put(R.id.check_box_accept, 35);
        sViewsWithIds.put(R.id.btn_add_card, 36);
        sViewsWithIds.put(R.id.img_3ds_secure, 37);
    }
    /**
     * Views that the base class does not expose as public fields; only executeBindings writes to
     * them.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout cardSectionLayout;
    @NonNull
    private final android.widget.TextView promoDescriptionText;
    @NonNull
    private final android.widget.LinearLayout promoErrorLayout;
    @NonNull
    private final android.widget.TextView promoErrorText;
    @NonNull
    private final android.widget.ImageView cardIcon;
    @NonNull
    private final android.widget.RelativeLayout cardSectionLayout2;
    @NonNull
    private final android.widget.RelativeLayout topUpSectionLayout;
    @NonNull
    private final android.widget.ImageView sectionIcon21;
    @NonNull
    private final android.widget.LinearLayout addMethodLayout;
    @NonNull
    private final android.widget.TextView expiresOnTextView;
    @NonNull
    private final android.widget.RelativeLayout cardInfoLayout;
    @NonNull
    private final android.widget.ImageView cardInfoIcon;
    @NonNull
    private final android.widget.TextView cardInfoText;

    /**
     * mapBindings walks root once and fills a 38-slot array, one slot for each view it locates
     * (indices 0 to 37); the private constructor then casts each slot to its view type.
     */
    public ActivityAddCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityAddCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which agrees with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[23]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the lookup tags now that mapBindings has read them; from here on the views are
        // reached only through these fields.
        this.btnApplyPromo.setTag(null);
        this.btnTopup.setTag(null);
        this.imgCardType.setTag(null);
        this.llContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardSectionLayout = (android.widget.RelativeLayout) bindings[10];
        this.cardSectionLayout.setTag(null);
        this.promoDescriptionText = (android.widget.TextView) bindings[13];
        this.promoDescriptionText.setTag(null);
        this.promoErrorLayout = (android.widget.LinearLayout) bindings[14];
        this.promoErrorLayout.setTag(null);
        this.promoErrorText = (android.widget.TextView) bindings[15];
        this.promoErrorText.setTag(null);
        this.cardIcon = (android.widget.ImageView) bindings[16];
        this.cardIcon.setTag(null);
        this.cardSectionLayout2 = (android.widget.RelativeLayout) bindings[17];
        this.cardSectionLayout2.setTag(null);
        this.topUpSectionLayout = (android.widget.RelativeLayout) bindings[2];
        this.topUpSectionLayout.setTag(null);
        this.sectionIcon21 = (android.widget.ImageView) bindings[21];
        this.sectionIcon21.setTag(null);
        this.addMethodLayout = (android.widget.LinearLayout) bindings[24];
        this.addMethodLayout.setTag(null);
        this.expiresOnTextView = (android.widget.TextView) bindings[5];
        this.expiresOnTextView.setTag(null);
        this.cardInfoLayout = (android.widget.RelativeLayout) bindings[7];
        this.cardInfoLayout.setTag(null);
        this.cardInfoIcon = (android.widget.ImageView) bindings[8];
        this.cardInfoIcon.setTag(null);
        this.cardInfoText = (android.widget.TextView) bindings[9];
        this.cardInfoText.setTag(null);
        this.relAutoTopupDenomSelect.setTag(null);
        this.relPromoInfo.setTag(null);
        this.switchData.setTag(null);
        this.txtAddMethod.setTag(null);
        this.txtCardEnding.setTag(null);
        this.txtLblAutoTopupInfo.setTag(null);
        this.txtTerms.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance.
        setRootTag(root);
        // Schedules a first full pass, so the views get their values for null variables before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is bit 6, and every group test in executeBindings masks with 0x40 plus one variable
        // bit (0x41, 0x42, 0x44, 0x48, 0x50, 0x60), so setting this one bit makes every group run.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set; with no included bindings to ask, the mask alone decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setPromoCodeApplyEnabled((Boolean) variable);
        }
        else if (70 == variableId) {
            setPm((com.melrizo.payment.api.models.PaymentMethod) variable);
        }
        else if (73 == variableId) {
            setPromo((com.melrizo.payment.api.models.PromoCode) variable);
        }
        else if (2 == variableId) {
            setAutoTopUpData((com.melrizo.payment.models.AutoTopUpData) variable);
        }
        else if (1 == variableId) {
            setAcceptedTerms((Boolean) variable);
        }
        else if (75 == variableId) {
            setPromoCodeErrorMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoCodeApplyEnabled(@Nullable Boolean PromoCodeApplyEnabled) {
        this.mPromoCodeApplyEnabled = PromoCodeApplyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPm(@Nullable com.melrizo.payment.api.models.PaymentMethod Pm) {
        this.mPm = Pm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setPromo(@Nullable com.melrizo.payment.api.models.PromoCode Promo) {
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setAutoTopUpData(@Nullable com.melrizo.payment.models.AutoTopUpData AutoTopUpData) {
        this.mAutoTopUpData = AutoTopUpData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAcceptedTerms(@Nullable Boolean AcceptedTerms) {
        this.mAcceptedTerms = AcceptedTerms;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPromoCodeErrorMessage(@Nullable String PromoCodeErrorMessage) {
        this.mPromoCodeErrorMessage = PromoCodeErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every group in this pass works from the same
        // value.
        Boolean promoCodeApplyEnabled = mPromoCodeApplyEnabled;
        PaymentMethod pm = mPm;
        PromoCode promo = mPromo;
        AutoTopUpData autoTopUpData = mAutoTopUpData;
        Boolean acceptedTerms = mAcceptedTerms;
        String promoCodeErrorMessage = mPromoCodeErrorMessage;
        // safeUnbox turns a null Boolean into false, so a flag that was never set leaves the apply
        // button disabled.
        boolean safeUnboxPromoCodeApplyEnabled = ((dirtyFlags & 0x41L) != 0) ? ViewDataBinding.safeUnbox(promoCodeApplyEnabled) : false;
        String txtCardEndingText = null;
        String expiresOnText = null;
        int addMethodVisibility = 0;
        int cardVisibility = 0;

        // Payment method group, run when bit 1 (0x2) or the full-rebind bit is set.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean pmNull = pm == null;
            boolean pmNotNull = pm != null;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= pmNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= pmNotNull ? 0x10000L : 0x8000L;
            }
            Card card = null;
            if (pm != null) {
                card = pm.getCard();
            }
            // the add-method views show only without a payment method, the card views only with one
            addMethodVisibility = pmNull ? 0 : 8;
            cardVisibility = pmNotNull ? 0 : 8;
            String expYear = null;
            int expMonth = 0;
            String cardLast4Digits = null;
            // With no card, expMonth stays 0 and the last digits and year stay null, so string
            // concatenation yields texts such as the expires_on string followed by " 0/null", and
            // the card_ending string followed by " null".
            if (card != null) {
                expMonth = card.getExp_month();
                cardLast4Digits = card.getLast_4_digits();
                expYear = card.getExp_year();
            }
            // The month is an int joined without padding, so month 3 appears as 3 rather than 03.
            String expiresOnMonth = expiresOnTextView.getResources().getString(R.string.expires_on) + " " + expMonth;
            txtCardEndingText = txtCardEnding.getResources().getString(R.string.card_ending) + " " + cardLast4Digits;
            expiresOnText = expiresOnMonth + "/" + expYear;
        }
        String promoDescriptionTextPromoLongDescription = null;
        int promoVisibility = 0;
        // A null promo hides the info block (8 is View.GONE, 0 is View.VISIBLE) and sets the
        // description to null.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean promoNull = promo == null;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= promoNull ? 0x4000L : 0x2000L;
            }
            if (promo != null) {
                promoDescriptionTextPromoLongDescription = promo.getLongDescription();
            }
            promoVisibility = promoNull ? 8 : 0;
        }
        boolean autoTopUpDataEnabled = false;
        int autoTopUpDenomVisibility = 0;
        // A null autoTopUpData counts as disabled: the switch is unchecked and the amount selector
        // is hidden, while Utils.autoTopUpText still receives the null value.
        if ((dirtyFlags & 0x48L) != 0) {
            if (autoTopUpData != null) {
                autoTopUpDataEnabled = autoTopUpData.isEnabled();
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= autoTopUpDataEnabled ? 0x400L : 0x200L;
            }
            autoTopUpDenomVisibility = autoTopUpDataEnabled ? 0 : 8;
        }
        boolean safeUnboxAcceptedTerms = ((dirtyFlags & 0x50L) != 0) ? ViewDataBinding.safeUnbox(acceptedTerms) : false;
        int promoErrorVisibility = 0;
        // The error row is shown whenever the message is non-null, and hidden only for null.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean promoCodeErrorMessageNull = promoCodeErrorMessage == null;
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= promoCodeErrorMessageNull ? 0x1000L : 0x800L;
            }
            promoErrorVisibility = promoCodeErrorMessageNull ? 8 : 0;
        }

        // Apply stage: each block writes only the views of a group whose bit is set; for example,
        // a setPromo call alone (mask 0x4) passes only the 0x44 test and touches just relPromoInfo
        // and the description text.
        if ((dirtyFlags & 0x41L) != 0) {
                this.btnApplyPromo.setEnabled(safeUnboxPromoCodeApplyEnabled);
        }
        // The terms flag sets only whether the top-up button is enabled; the payment method group
        // below sets its visibility, so both values apply.
        if ((dirtyFlags & 0x50L) != 0) {
                this.btnTopup.setEnabled(safeUnboxAcceptedTerms);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                this.btnTopup.setVisibility(cardVisibility);
                // Utils.paymentMethodImage is called even when pm is null, so that helper decides
                // what imgCardType shows without a method.
                Utils.paymentMethodImage(this.imgCardType, pm);
                this.llContainer.setVisibility(cardVisibility);
                this.cardSectionLayout.setVisibility(cardVisibility);
                this.cardIcon.setVisibility(cardVisibility);
                this.cardSectionLayout2.setVisibility(cardVisibility);
                this.topUpSectionLayout.setVisibility(cardVisibility);
                this.sectionIcon21.setVisibility(cardVisibility);
                this.addMethodLayout.setVisibility(addMethodVisibility);
                TextViewBindingAdapter.setText(this.expiresOnTextView, expiresOnText);
                this.cardInfoLayout.setVisibility(cardVisibility);
                this.cardInfoIcon.setVisibility(cardVisibility);
                this.cardInfoText.setVisibility(cardVisibility);
                this.txtAddMethod.setVisibility(addMethodVisibility);
                TextViewBindingAdapter.setText(this.txtCardEnding, txtCardEndingText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                TextViewBindingAdapter.setText(this.promoDescriptionText, promoDescriptionTextPromoLongDescription);
                this.relPromoInfo.setVisibility(promoVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.promoErrorLayout.setVisibility(promoErrorVisibility);
                TextViewBindingAdapter.setText(this.promoErrorText, promoCodeErrorMessage);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.relAutoTopupDenomSelect.setVisibility(autoTopUpDenomVisibility);
                // CompoundButtonBindingAdapter.setChecked changes the switch only when the new
                // value differs from its current state.
                CompoundButtonBindingAdapter.setChecked(this.switchData, autoTopUpDataEnabled);
                Utils.autoTopUpText(this.txtLblAutoTopupInfo, autoTopUpData);
        }
        // No variable drives the terms text, so it is styled only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {
                Utils.textInPrimaryColorEnd(this.txtTerms, R.string.accept_terms_p1);
        }
    }
    // dirty flag: bits 0-5 mark the six variables, bit 6 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
