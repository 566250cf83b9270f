package com.garvatro.threedsobfuscation;

/**
 * <p>Enumeration of possible device channels.</p>
 */
public enum DeviceChannel {

    APP,

    BROWSER
}
