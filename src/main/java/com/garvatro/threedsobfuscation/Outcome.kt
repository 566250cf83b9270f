/*
 * A sealed result that holds either a typed value or one of three Status singletons, each with a
 * label from Application.dJzF.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

sealed class Outcome {
    data class Value<out T : Any>(val value: T) : Outcome()

    sealed class Status(val label: String) : Outcome() {
        object Busy : Status(Application.dJzF(""))
        object Idle : Status(Application.dJzF(""))
        object Done : Status(Application.dJzF(""))
    }
}
