/*
 * OkHttp interceptor that rewrites each outgoing request with app, locale, tenant, device and
 * network headers, then forwards it down the chain.
 */
package com.melrizo.core.api

import android.os.Build

import com.melrizo.core.module_interface.Core

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeaderMetaDataInterceptor(
    private val coreInstance: Core
): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each header is removed before being added because addHeader appends, so a value already
        // on the request would otherwise be sent twice.
        val builder: Request.Builder = chain.request().newBuilder()
        builder.removeHeader("melrizo-appid")
        builder.removeHeader("accept-language")
        builder.removeHeader("melrizo-tenantId")
        builder.removeHeader("melrizo-user-device")
        builder.removeHeader("melrizo-device-os")
        builder.removeHeader("melrizo-app-version")
        builder.removeHeader("melrizo-mobile-network")
        // Values are read from coreInstance on every request, so a change such as a new userLang
        // shows up on the next call.
        builder.addHeader("melrizo-appid", coreInstance.appName)
        builder.addHeader("accept-language", coreInstance.userLang)
        builder.addHeader("melrizo-tenantId", coreInstance.tenant)
        builder.addHeader("melrizo-user-device", "Android")
        builder.addHeader("melrizo-device-os", Build.VERSION.RELEASE)
        builder.addHeader("melrizo-app-version", coreInstance.appVersion)
        builder.addHeader("melrizo-mobile-network", coreInstance.mobileNetwork)

        // header() replaces any existing Content-Type rather than appending.
        builder.header("Content-Type", "application/json")


        return chain.proceed(builder.build())

    }
}
