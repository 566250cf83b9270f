// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// a medium of a call or of the sound device.
package org.pjsip.pjsua2;

public class Media {
    Media() {
    }
}
