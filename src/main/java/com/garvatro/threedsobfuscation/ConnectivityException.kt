/*
 * An authentication exception fixed to the connectivity error type, passing the description,
 * optional detail and optional cause to its base.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

class ConnectivityException(
    description: String,
    detail: String?,
    cause: Throwable?
) : AuthenticationException(AuthenticationErrorType.ConnectivityError, description, detail, cause)
