/*
 * Debounces clicks using elapsed-realtime timestamps. The final onClick drops any click that comes
 * less than 1000 ms after the last accepted one and passes the rest to onSingleClick with an empty
 * action. Dropped clicks do not move the timestamp, so a steady stream of taps still gets one
 * through each second.
 */
package com.obvora.internal.view;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per second, so a double tap does not run the action
 * twice. The action string is empty for a plain click; the view is null when the caller has none.
 */
public abstract class PulsateOnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000L;

    /**
     * Starting at -1000 means now minus this is always at least 1000, so the first click passes
     * even just after boot.
     */
    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v, String action);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v, "");
    }
}
