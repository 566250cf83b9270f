/*
 * Delivers an authentication outcome from a ResultReceiver bundle to an
 * AuthenticationResultReporter, with callbacks posted on the context's main looper.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationResult

class AuthenticationResultReceiver(context: Context, val callback: AuthenticationResultReporter) : ResultReceiver(Handler(context.mainLooper)) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Reads the parcelable AuthenticationResult under a key from Application.dJzF; a null
        // bundle or missing entry becomes an InternalError AuthenticationError, so the callback
        // always gets a non-null value.
        val result =
            resultData?.getParcelable<AuthenticationResult>(Application.dJzF(""))
                ?: AuthenticationError(
                    AuthenticationErrorType.InternalError,
                    Application.dJzF(""), Application.dJzF(""),
                )
        callback.handleResult(result)
    }
}
