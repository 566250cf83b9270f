/*
 * Callback that receives a PulsateError when one is reported.
 */
package com.obvora.external.pulsate.listener

import com.obvora.external.pulsate.common.PulsateError

interface IPulsateErrorListener {
    fun onError(error: PulsateError)
}
