// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// a call. The stand-in answers it itself: a made call is CALLING at once and CONFIRMED (200)
// after a round trip, with one active audio medium per offered audio stream (at most one). Hold,
// unhold and hangup are answered after a round trip too; every callback comes on the endpoint's
// worker thread, and none once the call is deleted.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class Call {
    private static final String DTMF_DIGITS = "0123456789*#ABCDabcd";

    private final Account account;
    private int id;
    private Endpoint ep;
    private pjsip_inv_state state;
    private pjsip_status_code lastStatusCode;
    private AudioMedia audio;
    private pjsua_call_media_status audioStatus;
    private boolean hangingUp;
    private boolean deleted;
    private final List<ScheduledFuture<?>> pending = new ArrayList<>();

    public Call(Account acc, int callId) {
        account = acc;
        id = callId;
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        Endpoint running = Endpoint.running();
        if (account == null || !account.isLive()) {
            throw new Exception("call has no live account");
        }
        if (!Account.isSipUri(dstUri)) {
            throw new Exception("not a SIP URI: " + dstUri);
        }
        final boolean offersAudio = prm.getOpt().getAudioCount() > 0;
        synchronized (this) {
            if (deleted || state != null) {
                throw new Exception("call already made");
            }
            ep = running;
            id = running.nextCallId();
            state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
            lastStatusCode = pjsip_status_code.PJSIP_SC_TRYING;
            running.log(4, "call " + id + " to " + dstUri + ": CALLING");
            schedule(0, () -> true, () -> onCallState(new OnCallStateParam()));
            schedule(Endpoint.ROUND_TRIP_MS, () -> {
                if (hangingUp) {
                    return false;
                }
                state = pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
                lastStatusCode = pjsip_status_code.PJSIP_SC_OK;
                if (offersAudio) {
                    audio = new AudioMedia();
                    audioStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE;
                }
                return true;
            }, () -> {
                ep.log(4, "call " + id + ": CONFIRMED");
                onCallState(new OnCallStateParam());
                if (offersAudio) {
                    onCallMediaState(new OnCallMediaStateParam());
                }
            });
        }
    }

    public CallInfo getInfo() throws Exception {
        synchronized (this) {
            if (state == null || deleted) {
                throw new Exception("no such call");
            }
            CallMediaInfoVector media = new CallMediaInfoVector();
            if (audio != null) {
                media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, audioStatus));
            }
            return new CallInfo(state, lastStatusCode, media);
        }
    }

    /** The medium at index, null when the call has none there. */
    public Media getMedia(long index) {
        synchronized (this) {
            return index == 0 && !deleted ? audio : null;
        }
    }

    /** Digits go out on the active audio stream; the log shows them. */
    public void sendDtmf(CallSendDtmfParam prm) throws Exception {
        String digits = prm.getDigits();
        synchronized (this) {
            checkAudioUp();
            if (digits == null || digits.isEmpty()) {
                throw new Exception("no DTMF digits");
            }
            for (int i = 0; i < digits.length(); i++) {
                if (DTMF_DIGITS.indexOf(digits.charAt(i)) < 0) {
                    throw new Exception("not a DTMF digit: " + digits.charAt(i));
                }
            }
            if (prm.getMethod() == null) {
                throw new Exception("no DTMF method");
            }
        }
        // The digits and duration only reach the log here; pjsua2 sends them to the remote party.
        ep.log(4, "call " + id + ": DTMF " + digits + " by " + prm.getMethod() + ", "
                + prm.getDuration() + " ms each");
    }

    /** Puts the audio on hold and takes it out of the bridge. */
    public void setHold(CallOpParam prm) throws Exception {
        synchronized (this) {
            checkAudioUp();
            audioStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD;
            audio.disconnect(false);
            schedule(Endpoint.ROUND_TRIP_MS, () -> true, () -> onCallMediaState(new OnCallMediaStateParam()));
        }
    }

    /** With the PJSUA_CALL_UNHOLD flag, the audio becomes active again. */
    public void reinvite(CallOpParam prm) throws Exception {
        synchronized (this) {
            checkConfirmed();
            if (audio != null && (prm.getOpt().getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue()) != 0) {
                audioStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE;
            }
            schedule(Endpoint.ROUND_TRIP_MS, () -> true, () -> onCallMediaState(new OnCallMediaStateParam()));
        }
    }

    /**
     * Ends the call: DISCONNECTED follows after a round trip (last status 200 for an answered call,
     * 487 for one still ringing) unless the call is deleted first.
     */
    public void hangup(CallOpParam prm) throws Exception {
        synchronized (this) {
            if (state == null || deleted || hangingUp) {
                throw new Exception("no call to hang up");
            }
            hangingUp = true;
            cancelPending();
            final pjsip_status_code code = state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
                    ? pjsip_status_code.PJSIP_SC_OK : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
            schedule(Endpoint.ROUND_TRIP_MS, () -> {
                state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
                lastStatusCode = code;
                releaseAudio();
                return true;
            }, () -> {
                ep.log(4, "call " + id + ": DISCONNECTED " + code.swigValue());
                onCallState(new OnCallStateParam());
            });
        }
    }

    /** Frees the call; from now on none of its callbacks is delivered. */
    public void delete() {
        synchronized (this) {
            deleted = true;
            cancelPending();
            releaseAudio();
        }
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    /**
     * Runs change under the call's lock on the worker after delayMs, then deliver outside it,
     * unless the call was deleted meanwhile.
     */
    private void schedule(long delayMs, java.util.function.BooleanSupplier change, Runnable deliver) {
        ScheduledFuture<?> future = ep.post(delayMs, () -> {
            synchronized (this) {
                if (deleted || !change.getAsBoolean()) {
                    return;
                }
            }
            deliver.run();
        });
        if (future != null) {
            pending.removeIf(ScheduledFuture::isDone);
            pending.add(future);
        }
    }

    private void cancelPending() {
        for (ScheduledFuture<?> future : pending) {
            future.cancel(false);
        }
        pending.clear();
    }

    private void releaseAudio() {
        if (audio != null) {
            audio.disconnect(true);
            audio = null;
        }
    }

    private void checkConfirmed() throws Exception {
        if (deleted || hangingUp || state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            throw new Exception("call is not connected");
        }
    }

    private void checkAudioUp() throws Exception {
        checkConfirmed();
        if (audio == null || audioStatus != pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
            throw new Exception("call has no active audio");
        }
    }
}
