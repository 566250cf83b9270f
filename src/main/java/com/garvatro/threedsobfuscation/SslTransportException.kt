/*
 * Wraps any throwable as an SSLException and keeps it as the cause.
 */
package com.garvatro.threedsobfuscation

import javax.net.ssl.SSLException

class SslTransportException(throwable: Throwable) : SSLException(throwable)
