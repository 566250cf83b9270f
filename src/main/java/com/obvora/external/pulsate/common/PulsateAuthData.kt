package com.obvora.external.pulsate.common

/**
 * Authorization data of the Pulsate app: its app id and app key,
 * both required to be 64 characters long.
 */
data class PulsateAuthData(
    val mAppId: String,
    val mAppKey: String
) {

    /**
     * check throws IllegalStateException, so a wrong-length id or key fails construction.
     */
    init {
        check(mAppId.length == 64) { "AuthorizationData - APP_ID length must be 64" }
        check(mAppKey.length == 64) { "AuthorizationData - APP_KEY length must be 64" }
    }
}
