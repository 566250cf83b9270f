// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the media of a call in a CallInfo, by index.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class CallMediaInfoVector {
    private final List<CallMediaInfo> items = new ArrayList<>();

    CallMediaInfoVector() {
    }

    void add(CallMediaInfo info) {
        items.add(info);
    }

    public long size() {
        return items.size();
    }

    public CallMediaInfo get(int index) {
        return items.get(index);
    }
}
