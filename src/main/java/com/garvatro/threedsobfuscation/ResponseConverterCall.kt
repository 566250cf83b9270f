/*
 * Adapts a raw ResponseBody call into ChallengeMessages by running the given converter on the body
 * of each response.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

internal class ResponseConverterCall<S: Any>(
    call: Call<ResponseBody>,
    private val converter: Converter<ResponseBody, S>
): ChallengeMessagesCall<S>(call) {
    /**
     * Clones the delegate and reuses the same converter, which gives a fresh call that has not run
     * yet.
     */
    override fun clone(): Call<ChallengeMessages<S>> = ResponseConverterCall(
        delegate.clone(),
        converter
    )

    override fun parseBody(body: ResponseBody?, code: Int, headers: Headers): ChallengeMessages.Success<S> {
        // A missing body, or a converter that returns null, throws ThreeDsProtocolException, and
        // its second argument ends with the HTTP status code.
        val data = body?.let(converter::convert) ?: throw ThreeDsProtocolException(
            Application.dJzF(""),
            Application.dJzF("") + code
        )
        return ChallengeMessages.Success(data, code, headers)
    }
}
