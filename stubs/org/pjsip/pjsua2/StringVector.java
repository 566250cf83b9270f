// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// a list of strings (an account's proxies).
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class StringVector {
    final List<String> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }

    public void add(String item) {
        items.add(item);
    }
}
