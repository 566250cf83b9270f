package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

/** The challenge interfaces the SDK offers the ACS; [value] is its code in the device channel data. */
enum class SdkInterfaceType(val value: String) {
    DEFAULT(Application.dJzF(""))
}
