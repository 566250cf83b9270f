// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an account's list of credentials.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class AuthCredInfoVector {
    final List<AuthCredInfo> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }

    public void add(AuthCredInfo info) {
        items.add(info);
    }
}
