// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an account's NAT settings (the stand-in crosses no NAT, so they are only kept).
package org.pjsip.pjsua2;

public class AccountNatConfig {
    boolean iceEnabled;
    boolean turnEnabled;
    pjsua_stun_use mediaStunUse;
    pjsua_stun_use sipStunUse;
    /**
     * Start at 0 here; in pjsua2 a new AccountConfig turns both rewrites on.
     */
    int contactRewriteUse;
    int viaRewriteUse;

    public void setIceEnabled(boolean iceEnabled) {
        this.iceEnabled = iceEnabled;
    }

    public void setTurnEnabled(boolean turnEnabled) {
        this.turnEnabled = turnEnabled;
    }

    public void setMediaStunUse(pjsua_stun_use mediaStunUse) {
        this.mediaStunUse = mediaStunUse;
    }

    public void setSipStunUse(pjsua_stun_use sipStunUse) {
        this.sipStunUse = sipStunUse;
    }

    public void setContactRewriteUse(int contactRewriteUse) {
        this.contactRewriteUse = contactRewriteUse;
    }

    public void setViaRewriteUse(int viaRewriteUse) {
        this.viaRewriteUse = viaRewriteUse;
    }
}
