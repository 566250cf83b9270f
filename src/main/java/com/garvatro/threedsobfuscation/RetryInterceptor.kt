/*
 * An OkHttp interceptor that sends the request and, after an IOException that isNetworkError
 * accepts, sends it once more; each failure is logged with its attempt number and URL.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        var exception: IOException = IOException()

        var tryCount = 0
        // Retries a failed call once, and only on network errors
        while (true) {
            try {
                return chain.proceed(request)

            }catch (e: IOException){
                exception = e

                ThreeDsEventLogger.logException(Application.dJzF("") + tryCount + Application.dJzF("") + request.url + Application.dJzF(""), e)

                // The first network failure has tryCount 0 and loops; the second has tryCount 1
                // and is rethrown, so there are at most two calls.
                if(!isNetworkError(e) || tryCount >= 1)
                    throw e
            }

            tryCount++
        }
    }

}
