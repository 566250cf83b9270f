/*
 * Implements the help dialog binding for two nullable strings, a call-us number and opening-hours
 * text. Each setter stores its value, sets its dirty bit (0x1 or 0x2) and schedules a rebind, with
 * 0x4 standing for a full refresh. executeBindings takes and clears the bits under the lock and
 * updates only the views tied to changed bits. The number's presence toggles relCallUs between
 * VISIBLE and GONE; the hours text is written into the view at slot 2, which is shown only when
 * the text is non-null.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrizo.whitelabelng.R;

public class HelpSupportDialogBindingImpl extends HelpSupportDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id map to slots 3 to 13. Slots 0 to 2 hold the root, relCallUs and the
        // hours TextView, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.txt_terms, 4);
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.wv_service_status, 6);
        sViewsWithIds.put(R.id.rel_faq, 7);
        sViewsWithIds.put(R.id.img_faq, 8);
        sViewsWithIds.put(R.id.rel_support, 9);
        sViewsWithIds.put(R.id.img_settings, 10);
        sViewsWithIds.put(R.id.img_call_us, 11);
        sViewsWithIds.put(R.id.rel_terms, 12);
        sViewsWithIds.put(R.id.img_help_support, 13);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public HelpSupportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HelpSupportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order, so the slot numbers here
        // follow that order rather than ascending index.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[4]
            , (WebView) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.relCallUs.setTag(null);
        setRootTag(root);
        // The first full pass applies both visibilities even if neither setter is ever called;
        // with both values null, relCallUs and the hours view start out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and is included in both masks tested later, 0x5 and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Ids 9 and 68 match the ids the setters notify; any other id returns false.
        if (9 == variableId) {
            setCallUsNumber((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setOpenHoursText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallUsNumber(@Nullable java.lang.String CallUsNumber) {
        this.mCallUsNumber = CallUsNumber;
        synchronized(this) {
            // Bit 0x1 reaches only the relCallUs visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOpenHoursText(@Nullable java.lang.String OpenHoursText) {
        this.mOpenHoursText = OpenHoursText;
        synchronized(this) {
            // Bit 0x2 reaches only the hours text and that view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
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
            // Taking and clearing the bits in one locked step keeps any change made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String callUsNumber = mCallUsNumber;
        java.lang.String openHoursText = mOpenHoursText;

        int openHoursTextVisibility = 0;
        boolean hasOpenHoursText = true;
        int callUsNumberVisibility = 0;
        boolean hasCallUsNumber = false;

        // Only the presence of a number matters here; its text is not set on any view.
        if ((dirtyFlags & 0x5L) != 0) {
                // read callUsNumber != null
                hasCallUsNumber = callUsNumber != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(hasCallUsNumber) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read callUsNumber != null ? VISIBLE : GONE
                callUsNumberVisibility = hasCallUsNumber ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // read openHoursText != null
                if (openHoursText == null) {
                    // hasOpenHoursText starts true and is cleared only for null, giving the same
                    // result as the direct comparison used for the number.
                    hasOpenHoursText = false;
                }
            if((dirtyFlags  & 0x6L) != 0) {
                if(hasOpenHoursText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read openHoursText != null ? VISIBLE : GONE
                openHoursTextVisibility = hasOpenHoursText ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, openHoursText);
            // Text and visibility are set together, so a null value is passed to the adapter and
            // the view is then hidden with GONE.
            this.mboundView2.setVisibility(openHoursTextVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.relCallUs.setVisibility(callUsNumberVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
