package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

/** A challenge UI element the SDK can show; [value] is its code in the device channel data. */
enum class ChallengeItem(val value: String) {
    TEXT(Application.dJzF("")),
    SINGLE_SELECT(Application.dJzF("")),
    MULTI_SELECT(Application.dJzF("")),
    OUT_OF_BAND(Application.dJzF("")),
    HTML_OTHER(Application.dJzF(""))
}
