/*
 * Holds an optional ACS URL and term URL, each as FallbackStrings, and joins both into one string
 * in toString.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

data class AcsPair (
    val acsUrl: FallbackStrings?,
    val termUrl: FallbackStrings?
) {
    override fun toString(): String =
        Application.dJzF("") + acsUrl + Application.dJzF("") + termUrl + ""
}
