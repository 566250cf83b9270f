/*
 * Keeps a settings dialog's views in step with eight values: version, number and email strings, a
 * marketing flag, three availability flags and a call type. The constructor maps the layout's 39
 * views into an array, passes 32 of them to the superclass, keeps seven in private fields, clears
 * the tags of the views it writes to and marks everything dirty. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and touches only the views whose own bit, or the full-rebind bit, is set.
 */
package com.melrizo.whitelabelng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public class SettingsDialogBindingImpl extends SettingsDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array, so slots 11 to 38 are
        // filled by id, while slots 0 to 10 hold the root and the views that executeBindings
        // writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 11);
        sViewsWithIds.put(R.id.txt_lbl_title, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.rel_about, 14);
        sViewsWithIds.put(R.id.img_icn_about, 15);
        sViewsWithIds.put(R.id.txt_lbl_about, 16);
        sViewsWithIds.put(R.id.rel_phone, 17);
        sViewsWithIds.put(R.id.img_icn_phone, 18);
        sViewsWithIds.put(R.id.txt_ll_phone, 19);
        sViewsWithIds.put(R.id.rel_switch_acc, 20);
        sViewsWithIds.put(R.id.img_icn_switch, 21);
        sViewsWithIds.put(R.id.txt_lbl_switch, 22);
        sViewsWithIds.put(R.id.ll_marketing, 23);
        sViewsWithIds.put(R.id.img_icn_marketing, 24);
        sViewsWithIds.put(R.id.txt_lbl_marketing, 25);
        sViewsWithIds.put(R.id.rel_email, 26);
        sViewsWithIds.put(R.id.img_icn_email, 27);
        sViewsWithIds.put(R.id.txt_lbl_email, 28);
        sViewsWithIds.put(R.id.ll_call_type, 29);
        sViewsWithIds.put(R.id.img_icn_pstn, 30);
        sViewsWithIds.put(R.id.txt_lbl_pstn, 31);
        sViewsWithIds.put(R.id.img_icn_wifi, 32);
        sViewsWithIds.put(R.id.txt_lbl_wifi, 33);
        sViewsWithIds.put(R.id.img_icn_data, 34);
        sViewsWithIds.put(R.id.txt_lbl_data, 35);
        sViewsWithIds.put(R.id.rel_delete_acc, 36);
        sViewsWithIds.put(R.id.img_icn_delete, 37);
        sViewsWithIds.put(R.id.txt_lbl_delete, 38);
    }
    /**
     * Bit set of pending changes, read and written only inside synchronized(this). It starts as -1
     * with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public SettingsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 39-slot array, one more than the
        // highest slot number 38 in sViewsWithIds, before the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private SettingsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange never has anything to
        // react to. The casts that follow must stay in the order of the superclass constructor's
        // parameters, or a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each view that carries a binding has its tag cleared once mapping has found it; the four
        // switches held in superclass fields get the same treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchData.setTag(null);
        this.switchMarketing.setTag(null);
        this.switchPstn.setTag(null);
        this.switchWifi.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll runs last so the first binding
        // pass finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because every branch in executeBindings
                // tests 0x100 together with its own variable bit, so this one bit refreshes all
                // views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since executeBindings last took the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here equals the one its setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and an unknown id changes nothing and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (55 == variableId) {
            setIsMarketing((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setDataAvailable((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setPstnAvailable((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setWifiAvailable((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setCallType((com.melrizo.voice.models.CallType) variable);
        }
        else if (112 == variableId) {
            setVersion((String) variable);
        }
        else if (22 == variableId) {
            setEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMarketing(@Nullable java.lang.Boolean IsMarketing) {
        // The field is written before its bit is set, so a pass that sees the bit reads the new
        // value. Bits accumulate until executeBindings clears them: calling setNumber and then
        // setEmail before the pass leaves 0x90, and one pass updates both text views.
        this.mIsMarketing = IsMarketing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setDataAvailable(@Nullable java.lang.Boolean DataAvailable) {
        this.mDataAvailable = DataAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPstnAvailable(@Nullable java.lang.Boolean PstnAvailable) {
        this.mPstnAvailable = PstnAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setWifiAvailable(@Nullable java.lang.Boolean WifiAvailable) {
        this.mWifiAvailable = WifiAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setCallType(@Nullable com.melrizo.voice.models.CallType CallType) {
        this.mCallType = CallType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero the flags in one locked step; a setter that runs after this sets fresh
            // bits that the next pass picks up instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pstnAvailable = mPstnAvailable;
        com.melrizo.voice.models.CallType callType = mCallType;
        int pstnAvailableInt0Int8 = 0;
        boolean pstnAvailableDataBindingSafeUnboxPstnAvailable = false;
        java.lang.Boolean wifiAvailable = mWifiAvailable;
        boolean isMarketingDataBindingSafeUnboxIsMarketing = false;
        java.lang.String number = mNumber;
        java.lang.Boolean dataAvailable = mDataAvailable;
        boolean wifiAvailableDataBindingSafeUnboxWifiAvailable = false;
        boolean callTypeDataBindingSafeUnboxCallTypeDATA1024v512 = false;
        int wifiAvailableInt0Int8 = 0;
        boolean callTypeDataBindingSafeUnboxCallTypeWiFi65536V32768 = false;
        int dataAvailableInt0Int8 = 0;
        java.lang.String version = mVersion;
        java.lang.Boolean isMarketing = mIsMarketing;
        boolean dataAvailableDataBindingSafeUnboxDataAvailable = false;
        boolean callTypeDataBindingSafeUnboxCallTypePSTN16384V8192 = false;
        java.lang.String email = mEmail;

        // bits 0x1..0x80 mark one changed variable each, 0x100 a full rebind
        if ((dirtyFlags & 0x101L) != 0) {
            // safeUnbox maps null to false, so a null marketing flag leaves the switch unchecked.
            isMarketingDataBindingSafeUnboxIsMarketing = ViewDataBinding.safeUnbox(isMarketing);
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= isMarketingDataBindingSafeUnboxIsMarketing ? 0x400000L : 0x200000L;
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            dataAvailableDataBindingSafeUnboxDataAvailable = ViewDataBinding.safeUnbox(dataAvailable);
            if ((dirtyFlags & 0x102L) != 0) {
                dirtyFlags |= dataAvailableDataBindingSafeUnboxDataAvailable ? 0x1000L : 0x800L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so true shows the layout while false or null
            // removes it. For example, setDataAvailable(null) leaves dirtyFlags at 0x2, safeUnbox
            // gives false, and mboundView9 gets 8.
            dataAvailableInt0Int8 = dataAvailableDataBindingSafeUnboxDataAvailable ? 0 : 8;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            pstnAvailableDataBindingSafeUnboxPstnAvailable = ViewDataBinding.safeUnbox(pstnAvailable);
            if ((dirtyFlags & 0x104L) != 0) {
                dirtyFlags |= pstnAvailableDataBindingSafeUnboxPstnAvailable ? 0x100000L : 0x80000L;
            }
            pstnAvailableInt0Int8 = pstnAvailableDataBindingSafeUnboxPstnAvailable ? 0 : 8;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            wifiAvailableDataBindingSafeUnboxWifiAvailable = ViewDataBinding.safeUnbox(wifiAvailable);
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= wifiAvailableDataBindingSafeUnboxWifiAvailable ? 0x40000L : 0x20000L;
            }
            wifiAvailableInt0Int8 = wifiAvailableDataBindingSafeUnboxWifiAvailable ? 0 : 8;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Enum constants compare by identity, so at most one of the three results is true, and
            // a null call type makes all three false. They are computed together because one
            // change of call type can uncheck one switch and check another.
            callTypeDataBindingSafeUnboxCallTypeWiFi65536V32768 = callType == CallType.WiFi;
            callTypeDataBindingSafeUnboxCallTypePSTN16384V8192 = callType == CallType.PSTN;
            callTypeDataBindingSafeUnboxCallTypeDATA1024v512 = callType == CallType.DATA;
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= callTypeDataBindingSafeUnboxCallTypeWiFi65536V32768 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= callTypeDataBindingSafeUnboxCallTypePSTN16384V8192 ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= callTypeDataBindingSafeUnboxCallTypeDATA1024v512 ? 0x400L : 0x200L;
            }
        }

        // From here on the computed values are pushed to the views. Each block is guarded by the
        // same mask as its computation, so a value is applied only in a pass that computed it.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMarketing, isMarketingDataBindingSafeUnboxIsMarketing);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // mboundView9, mboundView5 and mboundView7 follow the data, PSTN and Wi-Fi flags
            // respectively, each shown or hidden on its own.
            this.mboundView9.setVisibility(dataAvailableInt0Int8);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView5.setVisibility(pstnAvailableInt0Int8);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView7.setVisibility(wifiAvailableInt0Int8);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Only a number change (0x10) or a full rebind reaches this text view; setting the
            // email or version alone leaves it untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, number);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, email);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Example: with callType PSTN, switchData and switchWifi are set unchecked and
            // switchPstn checked; with null, all three are unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchData, callTypeDataBindingSafeUnboxCallTypeDATA1024v512);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPstn, callTypeDataBindingSafeUnboxCallTypePSTN16384V8192);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWifi, callTypeDataBindingSafeUnboxCallTypeWiFi65536V32768);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, version);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with a local field count of 0 no observable object is registered,
        // so there is no field change to handle.
        return false;
    }
}
