// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the media settings (the stand-in carries no sound, so they are only kept).
package org.pjsip.pjsua2;

public class MediaConfig {
    long ilbcMode;

    public void setIlbcMode(long ilbcMode) {
        this.ilbcMode = ilbcMode;
    }
}
