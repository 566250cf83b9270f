package com.obvora.external.pulsate.manager.sub

import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import java.security.NoSuchAlgorithmException

/**
 * The expected order is: get the manager from PulsateFactory, set the auth data, then start a
 * session. PulsateFactory.getInstance(authData) already does the first two steps when the app id
 * and key are non-empty and contain no spaces. A start called before any auth data is set has
 * nothing to authorize with.
 */
interface IPulsateSessionManager {
    /**
     * Sets the authorization data. See PulsateAuthData.kt for more details of the authData object
     * NOTE: You must first initialize the shared PulsateManager instance by calling PulsateFactory.getInstance()
     */
    @Throws(NoSuchAlgorithmException::class)
    fun setAuthorizationData(authData: PulsateAuthData)

    /**
     * Start an unauthorized session
     * NOTE: You must first initialize the shared PulsateManager instance by calling PulsateFactory.getInstance()
     * Use IPulsateManager.setAuthorizationData() to pass the authorization data before calling IPulsateManager.startPulsateSession()
     * @param requestListener: Returns with a success or error message. When the request is successful it is possible
     * that the start is still pending since if no user previously exists then a user has to be created.
     */
    fun startPulsateSession(requestListener: IPulsateRequestListener?)

    /**
     * Start an unauthorized session with an identifier, typically a username, email or phone
     * @param alias: The identifier
     * @param requestListener: Returns with a success or error message. When the request is successful it is possible
     * that the start is still pending since if no user previously exists then a user has to be created.
     */
    fun startPulsateSessionForAlias(alias: String, requestListener: IPulsateRequestListener?)

    /**
     * Invokes start for an anonymous user after clearing all pre-existing user data
     * @param requestListener: Returns with a success or error message. When the request is successful it is possible
     * that the start is still pending since if no previous user exists then a user has to be created.
     */
    fun logoutCurrentAlias(requestListener: IPulsateRequestListener?)
}
