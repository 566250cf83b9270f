/*
 * An SSLException that wraps an underlying failure as its cause.
 */
package com.garvatro.threedsobfuscation

import javax.net.ssl.SSLException

internal class SecureConnectionException(cause: Throwable): SSLException(cause)
