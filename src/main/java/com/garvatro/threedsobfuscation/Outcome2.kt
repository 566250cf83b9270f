package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal sealed class Outcome2(val value: String) {
    object Completed : Outcome2(Application.dJzF(""))
    object Failed : Outcome2(Application.dJzF(""))
}
