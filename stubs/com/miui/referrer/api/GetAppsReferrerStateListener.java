// Stand-in for the one type of the GetApps install-referrer library (not served) that AppsFlyer
// names: the JVM's verifier loads it while loading AppsFlyer's referrer classes. The library's
// client class stays absent, so AppsFlyer skips that referrer as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
