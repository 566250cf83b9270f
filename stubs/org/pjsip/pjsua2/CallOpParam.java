// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the argument of the call operations (make, hang up, hold, re-invite).
package org.pjsip.pjsua2;

public class CallOpParam {
    private final CallSetting opt;

    public CallOpParam() {
        this(false);
    }

    /** With the default setting the call offers one audio stream; without it, none. */
    public CallOpParam(boolean useDefaultCallSetting) {
        opt = new CallSetting(useDefaultCallSetting ? 1 : 0);
    }

    public CallSetting getOpt() {
        return opt;
    }
}
