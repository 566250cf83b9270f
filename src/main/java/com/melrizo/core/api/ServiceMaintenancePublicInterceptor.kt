/*
 * Passes every response on, calling showServiceMaintenance on Core when the reply is HTTP 503.
 */
package com.melrizo.core.api

import com.melrizo.core.module_interface.Core

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

internal class ServiceMaintenancePublicInterceptor(
    private val core: Core
): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(request = chain.request())
        if (response.code == 503){
            core.showServiceMaintenance()
        }
        // The 503 response still reaches the caller alongside the maintenance call.
        return response
    }
}
