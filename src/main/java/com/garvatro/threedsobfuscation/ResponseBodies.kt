/*
 * Helpers for HTTP responses: reading a body up to a size cap, and classifying IO failures as
 * network errors.
 */
@file:JvmName("ResponseBodies")

package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Returns null for an unknown (-1) or zero length, and the whole body when it fits. Otherwise it
 * returns the first bytesLimit bytes plus a suffix; for example, length 5000 with limit 1024 reads
 * 1024 bytes.
 */
fun readBodyUpTo(body: ResponseBody, bytesLimit: Long): String? {
    val contentLength = body.contentLength()
    if (contentLength <= 0L) return null
    if (contentLength <= bytesLimit) return body.string()

    return body.source().use {
        it.readString(bytesLimit, it.readBomAsCharset(body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)) +
            Application.dJzF("")
    }
}

fun isNetworkError(e: IOException): Boolean {
    return e is SocketException || e is UnknownHostException || e is SSLException
}
