/*
 * Renders one PaymentMethod as a card row: a card-type image, "card ending" and "expires on"
 * texts, and a status badge whose text and background come from the default and expired state.
 * setPm stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings copies and
 * clears mDirtyFlags under the lock, then derives all values and writes them to five views. Inside
 * executeBindings, extra local bits record which ternary branch applies, so that the expired-state
 * resources are loaded only when the method is not the default.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrizo.payment.api.models.Card;
import com.melrizo.payment.api.models.PaymentMethod;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.ui.utils.Utils;

public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three-dots image has no binding expression, so it takes slot 5, after the root at 0
        // and the four bound views at 1 to 4.
        sViewsWithIds.put(R.id.img_three_dots, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the layout: 1 is the card-type image, 2 the card-ending text and
        // 5 the three-dots image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imgCardType.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtCardEnding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x3 covers it together with the pm bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 70: pm
            if (70 == variableId) {
            // The cast fails with ClassCastException for any object other than a PaymentMethod.
            setPm((com.melrizo.payment.api.models.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPm(@Nullable com.melrizo.payment.api.models.PaymentMethod Pm) {
        this.mPm = Pm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
        final PaymentMethod pm = mPm;

        Card pmCard = null;
        boolean pmIsDefault = false;
        java.lang.String pmCardExpiresOn = null;
        java.lang.String pmCardEnding = null;
        Drawable pmCardIsExpiredDrawableRoundedCardExpiredDrawableRoundedCardInactive = null;
        java.lang.String pmCardIsExpiredStringCardExpiredStringCardInactive = null;
        Drawable pmIsDefaultDrawable = null;
        java.lang.String pmIsDefaultString = null;

        // A null pm leaves pmCard null and pmIsDefault false, so the row is shown as a non-default
        // card with the "inactive" status.
        if ((dirtyFlags & 0x3L) != 0) {


                if (pm != null) {
                    // read pm.getCard()
                    pmCard = pm.getCard();
                    // read pm.isDefault()
                    pmIsDefault = pm.isDefault();
                }
            // These bits are set only on the local copy. For a non-default method, 0x40 and 0x100
            // ask for the expired-or-inactive drawable and text in the block that follows.
            if((dirtyFlags & 0x3L) != 0) {
                if(pmIsDefault) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // Defaults for a missing card: month 0 and a null year, which Java string
                // concatenation prints as "null". So a null card gives "<expires_on> 0/null",
                // while month 3 and year "27" give "<expires_on> 3/27".
                java.lang.String pmCardExpYear = null;
                int pmCardExpMonth = 0;
                java.lang.String pmCardLast4Digits = null;
            if (pmCard != null) {
                // read pm.getCard().getExp_year()
                pmCardExpYear = pmCard.getExp_year();
                // read pm.getCard().getExp_month()
                pmCardExpMonth = pmCard.getExp_month();
                // read pm.getCard().getLast_4_digits()
                pmCardLast4Digits = pmCard.getLast_4_digits();
            }

                // read context.getString(R.string.expires_on) + " " + pm.getCard().getExp_month()
                java.lang.String pmCardExpiresOnMonth = mboundView3.getResources().getString(R.string.expires_on) + " " + pmCardExpMonth;
                // read context.getString(R.string.card_ending) + " " + pm.getCard().getLast_4_digits()
                pmCardEnding = txtCardEnding.getResources().getString(R.string.card_ending) + " " + pmCardLast4Digits;
                // read ... + "/"
                java.lang.String pmCardExpiresOnMonthSlash = pmCardExpiresOnMonth + "/";
                // read ... + pm.getCard().getExp_year()
                pmCardExpiresOn = pmCardExpiresOnMonthSlash + pmCardExpYear;
        }

        // This block runs only when the 0x40 or 0x100 bit was set above, which happens only when
        // pmIsDefault is false. A default card therefore never calls isExpired.
        if ((dirtyFlags & 0x140L) != 0) {

                boolean pmCardIsExpired = false;
            if (pmCard != null) {
                // read pm.getCard().isExpired()
                pmCardIsExpired = pmCard.isExpired();
            }
            // For a non-default method, 0x40 selects the background: rounded_card_expired if the
            // card is expired, otherwise rounded_card_inactive. A null card counts as not expired.
            if((dirtyFlags & 0x40L) != 0) {
                if(pmCardIsExpired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For a non-default method, 0x100 selects the badge text: card_expired or
            // card_inactive, on the same isExpired value.
            if((dirtyFlags & 0x100L) != 0) {
                if(pmCardIsExpired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                // read pm.getCard().isExpired() ? @drawable/rounded_card_expired : @drawable/rounded_card_inactive
                pmCardIsExpiredDrawableRoundedCardExpiredDrawableRoundedCardInactive = AppCompatResources.getDrawable(mboundView4.getContext(), (pmCardIsExpired) ? R.drawable.rounded_card_expired : R.drawable.rounded_card_inactive);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read pm.getCard().isExpired() ? @string/card_expired : @string/card_inactive
                pmCardIsExpiredStringCardExpiredStringCardInactive = mboundView4.getResources().getString((pmCardIsExpired) ? R.string.card_expired : R.string.card_inactive);
            }
        }

        // For a default method this yields rounded_card_active with card_def. For any other method
        // it takes the drawable and string chosen in the block above.
        if ((dirtyFlags & 0x3L) != 0) {
                // read pm.isDefault() ? @drawable/rounded_card_active : expired/inactive drawable
                pmIsDefaultDrawable = ((pmIsDefault) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.rounded_card_active)) : (pmCardIsExpiredDrawableRoundedCardExpiredDrawableRoundedCardInactive));
                // read pm.isDefault() ? @string/card_def : expired/inactive text
                pmIsDefaultString = ((pmIsDefault) ? (mboundView4.getResources().getString(R.string.card_def)) : (pmCardIsExpiredStringCardExpiredStringCardInactive));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Utils.paymentMethodImage receives the whole PaymentMethod, which may be null, and
            // sets the card-type image from it.
            Utils.paymentMethodImage(this.imgCardType, pm);
            TextViewBindingAdapter.setText(this.mboundView3, pmCardExpiresOn);
            // The background and the text of mboundView4 are written together, so the badge colour
            // always matches its label.
            ViewBindingAdapter.setBackground(this.mboundView4, pmIsDefaultDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, pmIsDefaultString);
            TextViewBindingAdapter.setText(this.txtCardEnding, pmCardEnding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): pm
        flag 1 (0x2L): invalidate all
        flags 0x4L - 0x200L: branches of the isExpired() and isDefault() conditions
    flag mapping end*/
}
