/*
 * Adapts a Retrofit call whose response body is never used, so any response the base call parses
 * becomes a success carrying Unit.
 */
package com.garvatro.threedsobfuscation

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call

internal class EmptyResponseCall(delegate: Call<ResponseBody>) : ChallengeMessagesCall<Unit>(delegate) {
    override fun clone(): Call<ChallengeMessages<Unit>> = EmptyResponseCall(delegate.clone())

    /**
     * The body is ignored and may be null; only the status code and headers reach the result.
     */
    override fun parseBody(body: ResponseBody?, code: Int, headers: Headers): ChallengeMessages.Success<Unit> {
        return ChallengeMessages.Success(value = Unit, code, headers)
    }
}
