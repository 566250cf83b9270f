package com.garvatro.threedsobfuscation;

import android.os.Debug;

/**
 * Checks if a debugger is connected to the device.
 */
public final class DebuggerConnectionCheck implements CompletionFlag {

    @Override
    public boolean isCompleted() {
        return Debug.isDebuggerConnected();
    }
}
