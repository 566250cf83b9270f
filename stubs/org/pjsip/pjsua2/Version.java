// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the library's version.
package org.pjsip.pjsua2;

public class Version {
    private final String full;

    Version(String full) {
        this.full = full;
    }

    public String getFull() {
        return full;
    }
}
