/*
 * Passes each response through unchanged, but on HTTP 500 first reloads the country list via Core.
 */
package com.melrizo.core.api

import com.melrizo.core.module_interface.Core

import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

internal class ServiceMaintenanceAuthInterceptor(
    private val core: Core
): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(request = chain.request())
        if (response.code == 500){
            // intercept cannot suspend, so runBlocking holds this thread until the reload
            // finishes.
            runBlocking {
                core.getListOfCountries()
            }
        }
        return response
    }
}
