/*
 * Two fixed server environments, each holding a value from Application.dJzF.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal sealed class ServerEnvironment(val value: String) {
    object Sandbox : ServerEnvironment(Application.dJzF(""))
    object Production : ServerEnvironment(Application.dJzF(""))
}
