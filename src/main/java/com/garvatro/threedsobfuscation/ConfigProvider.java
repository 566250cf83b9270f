/*
 * Loads, from a Context, a map of DeviceInfoKey to Outcome.
 */
package com.garvatro.threedsobfuscation;

import android.content.Context;

import java.util.Map;

public interface ConfigProvider {

    public Map<DeviceInfoKey, Outcome> loadConfig(Context context);
}
