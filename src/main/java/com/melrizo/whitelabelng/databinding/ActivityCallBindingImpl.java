/*
 * Binds the in-call screen to a set of nullable variables: the call, its contact, mute, speaker,
 * keypad, data-call, confirmed and disconnected flags, and the typed digits. Most setters store
 * their value, set that variable's bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes the mask, works out drawables, visibilities and texts, and writes
 * only to the views whose inputs changed. The constructor ends with invalidateAll so the first
 * pass fills every bound view.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrizo.voice.models.Call;
import com.melrizo.whitelabelng.R;
import com.melrizo.whitelabelng.data.Contact;
import com.melrizo.whitelabelng.ui.utils.Utils;

public class ActivityCallBindingImpl extends ActivityCallBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no bound expressions to slots 15 to 32 of the bindings
        // array, so mapBindings can find them by id. Slots 0 to 14 hold the views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_on_call, 15);
        sViewsWithIds.put(R.id.rv_avatar_container, 16);
        sViewsWithIds.put(R.id.iv_default_avatar, 17);
        sViewsWithIds.put(R.id.tk_one, 18);
        sViewsWithIds.put(R.id.tk_two, 19);
        sViewsWithIds.put(R.id.tk_three, 20);
        sViewsWithIds.put(R.id.tk_four, 21);
        sViewsWithIds.put(R.id.tk_five, 22);
        sViewsWithIds.put(R.id.tk_six, 23);
        sViewsWithIds.put(R.id.tk_seven, 24);
        sViewsWithIds.put(R.id.tk_eight, 25);
        sViewsWithIds.put(R.id.tk_nine, 26);
        sViewsWithIds.put(R.id.tk_star, 27);
        sViewsWithIds.put(R.id.tk_zero, 28);
        sViewsWithIds.put(R.id.tk_hash, 29);
        sViewsWithIds.put(R.id.rl_bottom, 30);
        sViewsWithIds.put(R.id.ik_end_call, 31);
        sViewsWithIds.put(R.id.txt_call_ended, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag bits: one per variable plus one for invalidateAll (0x400)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 33-slot array, which covers
        // indices 0 to 32, the highest slot used in the static map and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange ignoring
        // every field change.
        super(bindingComponent, root, 0
            , (com.melrizo.whitelabelng.ui.call.ImageKey) bindings[31]
            , (com.melrizo.whitelabelng.ui.call.ImageKey) bindings[10]
            , (com.melrizo.whitelabelng.ui.call.ImageKey) bindings[12]
            , (com.melrizo.whitelabelng.ui.call.ImageKey) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[25]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[22]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[21]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[29]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[26]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[18]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[24]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[23]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[27]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[20]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[19]
            , (com.melrizo.whitelabelng.ui.call.TextKey) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapBindings has used the binding tags to locate these views, the tags are cleared
        // so the views' own tag slot is left empty.
        this.ikMute.setTag(null);
        this.ikSpeaker.setTag(null);
        this.ikToggleKeypad.setTag(null);
        this.llCallDetails.setTag(null);
        this.llCallEnded.setTag(null);
        this.llKeypad.setTag(null);
        // The root and the views at slots 6 and 9 have no ids, so this class keeps its own
        // references to them instead of using base-class fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sivAvatar.setTag(null);
        this.txtCallDuration.setTag(null);
        this.txtCallEndedDuration.setTag(null);
        this.txtCallStatus.setTag(null);
        this.txtCallWithCli.setTag(null);
        this.txtCallWithName.setTag(null);
        setRootTag(root);
        // Without this the views would keep the layout's default values until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x400 alone is part of every top-level
                // mask tested in executeBindings, so earlier bits would change nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also reports as pending, until the first executeBindings
            // pass resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are the data binding library's generated variable ids. An id that is not listed
        // returns false and leaves all state alone.
        boolean variableSet = true;
        if (12 == variableId) {
            setConfirmed((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setIsMute((java.lang.Boolean) variable);
        }
        else if (90 == variableId) {
            setRinging((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCall((com.melrizo.voice.models.Call) variable);
        }
        else if (59 == variableId) {
            setIsSpeaker((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setCallContact((com.melrizo.whitelabelng.data.Contact) variable);
        }
        else if (61 == variableId) {
            setKeypadShown((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsDataCall((java.lang.Boolean) variable);
        }
        else if (111 == variableId) {
            setTyped((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setDisconnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmed(@Nullable java.lang.Boolean Confirmed) {
        // Each of these setters follows the same order: store, set a bit under the lock, notify
        // listeners, then schedule a rebind. Here 0x1 marks confirmed.
        this.mConfirmed = Confirmed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsMute(@Nullable java.lang.Boolean isMute) {
        this.mIsMute = isMute;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRinging(@Nullable java.lang.Boolean Ringing) {
        this.mRinging = Ringing;
    }
    @Override
    public void setCall(@Nullable com.melrizo.voice.models.Call Call) {
        this.mCall = Call;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsSpeaker(@Nullable java.lang.Boolean isSpeaker) {
        this.mIsSpeaker = isSpeaker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setCallContact(@Nullable com.melrizo.whitelabelng.data.Contact CallContact) {
        this.mCallContact = CallContact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setKeypadShown(@Nullable java.lang.Boolean keypadShown) {
        this.mKeypadShown = keypadShown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsDataCall(@Nullable java.lang.Boolean isDataCall) {
        this.mIsDataCall = isDataCall;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTyped(@Nullable java.lang.String typed) {
        this.mTyped = typed;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setDisconnected(@Nullable java.lang.Boolean Disconnected) {
        this.mDisconnected = Disconnected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every derived value in this pass comes from one
        // consistent snapshot.
        java.lang.Boolean confirmed = mConfirmed;
        java.lang.Boolean isMute = mIsMute;
        com.melrizo.voice.models.Call call = mCall;
        java.lang.Boolean isSpeaker = mIsSpeaker;
        com.melrizo.whitelabelng.data.Contact callContact = mCallContact;
        java.lang.Boolean keypadShown = mKeypadShown;
        java.lang.Boolean isDataCall = mIsDataCall;
        java.lang.String typed = mTyped;
        java.lang.Boolean disconnected = mDisconnected;
        boolean callIsEmpty = false;
        boolean callContactIsEmpty = false;
        boolean callContactIsNotEmpty = false;
        Drawable muteDrawable = null;
        Drawable speakerDrawable = null;
        Drawable keypadToggleDrawable = null;
        Drawable callTypeDrawable = null;
        Drawable callEndedDurationDrawable = null;
        int keypadVisibility = 0;
        int callDetailsVisibility = 0;
        int disconnectedVisibility = 0;
        int callEndedVisibility = 0;
        String confirmedStatus = null;
        String callStatus = null;
        String callDest = null;
        String callContactName = null;
        String nameOrDest = null;
        String contactCli = null;
        String callWithCli = null;
        String callWithName = null;
        Contact avatarContact = null;

        // 0x402 means isMute (0x2) or invalidateAll (0x400) changed. safeUnbox treats a null
        // Boolean as false, so a null isMute shows the mute-off icon.
        if ((dirtyFlags & 0x402L) != 0) {
            // read isMute
            boolean safeUnboxIsMute = ViewDataBinding.safeUnbox(isMute);
            if (safeUnboxIsMute) {
                // The high bits set here and below exist only in the local copy. They record which
                // branch was taken and gate later reads, and they are never written back to
                // mDirtyFlags.
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            muteDrawable = AppCompatResources.getDrawable(ikMute.getContext(), safeUnboxIsMute ? R.drawable.icn_mute_on : R.drawable.icn_mute_off);
        }
        // 0x629 joins the bits of every result that depends on call: confirmed 0x1, call 0x8,
        // callContact 0x20, disconnected 0x200 and invalidateAll 0x400.
        if ((dirtyFlags & 0x629L) != 0) {
            // read call == null
            callIsEmpty = call == null;
            // A non-null call sets 0x8000, which is the only path to reading confirmed. A null
            // call leaves the status text empty.
            if ((dirtyFlags & 0x409L) != 0) {
                if (callIsEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // For a non-null call, 0x8000000000 and 0x20000000000 turn on the two contact null
            // checks below. For a null call these checks are skipped, and the avatar and both name
            // lines get cleared.
            if ((dirtyFlags & 0x428L) != 0) {
                if (callIsEmpty) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // Only a non-null call sets 0x8000000, which makes disconnected be read. A null call
            // hides the call-ended block whatever disconnected holds.
            if ((dirtyFlags & 0x608L) != 0) {
                if (callIsEmpty) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // read isSpeaker
            boolean safeUnboxIsSpeaker = ViewDataBinding.safeUnbox(isSpeaker);
            if (safeUnboxIsSpeaker) {
                dirtyFlags |= 0x1000000000L;
            }
            else {
                dirtyFlags |= 0x800000000L;
            }
            speakerDrawable = AppCompatResources.getDrawable(ikSpeaker.getContext(), safeUnboxIsSpeaker ? R.drawable.icn_speaker_on : R.drawable.icn_speaker_off);
        }
        // The keypad and the call details swap places. When shown, the keypad is VISIBLE and the
        // details GONE, and the reverse when hidden. A null value counts as hidden.
        if ((dirtyFlags & 0x440L) != 0) {
            // read keypadShown
            boolean safeUnboxKeypadShown = ViewDataBinding.safeUnbox(keypadShown);
            if (safeUnboxKeypadShown) {
                dirtyFlags |= 0x100000000L;
                dirtyFlags |= 0x400000000L;
            }
            else {
                dirtyFlags |= 0x80000000L;
                dirtyFlags |= 0x200000000L;
            }
            keypadVisibility = safeUnboxKeypadShown ? View.VISIBLE : View.GONE;
            keypadToggleDrawable = AppCompatResources.getDrawable(ikToggleKeypad.getContext(), safeUnboxKeypadShown ? R.drawable.icn_keypad_on : R.drawable.icn_keypad_off);
            if (safeUnboxKeypadShown) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
            callDetailsVisibility = safeUnboxKeypadShown ? View.GONE : View.VISIBLE;
        }
        // True picks the data icon and false or null picks the wifi icon. The same choice feeds
        // both the call-type image and the end drawable of the ended-duration text.
        if ((dirtyFlags & 0x480L) != 0) {
            // read isDataCall
            boolean safeUnboxIsDataCall = ViewDataBinding.safeUnbox(isDataCall);
            if (safeUnboxIsDataCall) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x4000000000L;
            }
            else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x2000000000L;
            }
            callEndedDurationDrawable = safeUnboxIsDataCall ? AppCompatResources.getDrawable(txtCallEndedDuration.getContext(), R.drawable.icn_keypad_data) : AppCompatResources.getDrawable(txtCallEndedDuration.getContext(), R.drawable.icn_keypad_wifi);
            callTypeDrawable = safeUnboxIsDataCall ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icn_keypad_data) : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icn_keypad_wifi);
        }
        // This is reached only when call is non-null. A confirmed call shows call_via, and an
        // unconfirmed or null value shows calling_via.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read confirmed
            boolean safeUnboxConfirmed = ViewDataBinding.safeUnbox(confirmed);
            if (safeUnboxConfirmed) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            confirmedStatus = txtCallStatus.getResources().getString(safeUnboxConfirmed ? R.string.call_via : R.string.calling_via);
        }
        // 0x28000080000 joins the two bits set for a non-null call, each of which gates one form
        // of the contact null check below.
        if ((dirtyFlags & 0x28000080000L) != 0) {
            if ((dirtyFlags & 0x20000000000L) != 0) {
                // read callContact == null
                callContactIsEmpty = callContact == null;
                // 0x20000000 (contact present) later allows reading call.getDest() for the CLI
                // line.
                if (callContactIsEmpty) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                // read callContact != null
                callContactIsNotEmpty = callContact != null;
                // 0x1000 (contact present) allows reading the contact name. 0x800 (contact absent)
                // allows reading call.getDest() as the name line.
                if (callContactIsNotEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read disconnected
            boolean safeUnboxDisconnected = ViewDataBinding.safeUnbox(disconnected);
            if (safeUnboxDisconnected) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
            disconnectedVisibility = safeUnboxDisconnected ? View.VISIBLE : View.GONE;
        }
        // Example: with call null the status is "". With call set and confirmed true it is the
        // call_via string.
        if ((dirtyFlags & 0x409L) != 0) {
            callStatus = callIsEmpty ? "" : confirmedStatus;
        }
        if ((dirtyFlags & 0x428L) != 0) {
            avatarContact = callIsEmpty ? null : callContact;
        }
        if ((dirtyFlags & 0x608L) != 0) {
            callEndedVisibility = callIsEmpty ? View.GONE : disconnectedVisibility;
        }
        // The destination is read whether or not a contact exists, since either case shows it, and
        // the null check guards the read.
        if ((dirtyFlags & 0x20000800L) != 0 && call != null) {
            callDest = call.getDest();
        }
        if ((dirtyFlags & 0x1000L) != 0 && callContact != null) {
            callContactName = callContact.getName();
        }
        if ((dirtyFlags & 0x8000000000L) != 0) {
            // contact name, or the dialled number when there is no contact
            nameOrDest = callContactIsNotEmpty ? callContactName : callDest;
        }
        // With a contact, the CLI line shows the call's destination under the contact name. With
        // no contact it is "", because the destination already appears as the name.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            contactCli = callContactIsEmpty ? "" : callDest;
        }
        // Example: a call to a known contact shows the name and the destination. An unknown number
        // shows the destination and "". No call shows "" and "".
        if ((dirtyFlags & 0x428L) != 0) {
            callWithCli = callIsEmpty ? "" : contactCli;
            callWithName = callIsEmpty ? "" : nameOrDest;
        }
        // batch finished
        if ((dirtyFlags & 0x402L) != 0) {
            // The writes start here, each under the same mask that guarded its value, so views
            // whose inputs are unchanged are not touched.
            Utils.imageKeyDrawable(ikMute, muteDrawable);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            Utils.imageKeyDrawable(ikSpeaker, speakerDrawable);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            Utils.imageKeyDrawable(ikToggleKeypad, keypadToggleDrawable);
            llCallDetails.setVisibility(callDetailsVisibility);
            llKeypad.setVisibility(keypadVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            llCallEnded.setVisibility(callEndedVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mboundView6, callTypeDrawable);
            TextViewBindingAdapter.setDrawableEnd(txtCallEndedDuration, callEndedDurationDrawable);
        }
        // 0x500 means typed or invalidateAll changed. The typed digits go to the text view at slot
        // 9.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(mboundView9, typed);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            // avatarContact is null when either the call or its contact is null, and
            // Utils.contactImage receives that null as it is.
            Utils.contactImage(sivAvatar, avatarContact);
            TextViewBindingAdapter.setText(txtCallWithCli, callWithCli);
            TextViewBindingAdapter.setText(txtCallWithName, callWithName);
        }
        // The call object, which may be null, goes straight to these Utils helpers whenever call
        // or invalidateAll changed. They set the duration visibility, the running time and the
        // ended-call duration text.
        if ((dirtyFlags & 0x408L) != 0) {
            Utils.updateCallDurationVisibility(txtCallDuration, call);
            Utils.updateCallTime(txtCallDuration, call);
            Utils.callEndedDuration(txtCallEndedDuration, call);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(txtCallStatus, callStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
