/*
 * Runs the SDK session lifecycle: it starts a session, optionally for a user alias, stores
 * authorization data and logs the current user out. Each public call launches a coroutine that
 * writes settings, waits for a result from the coroutine helper, then turns the returned
 * PulsateResource into request-listener callbacks and a PulsateSessionEvent sent through the
 * lifecycle manager. The class is also a lifecycle listener. An app start triggers a session start
 * with no listener, and a successful session-start event it receives records the start time.
 * Logout runs in a fixed order: clear the session-start flag, end the session, then log the user
 * out.
 */
package com.obvora.internal.features.session

import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.manager.sub.IPulsateSessionManager
import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.PulsateLifecycleManager
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.core.Observable

import java.security.NoSuchAlgorithmException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

@Singleton
internal class PulsateSessionManager @Inject constructor(
    private val pulsateSessionManagerPrivate: PulsateSessionManagerPrivate,
    private val pulsateManagerCoroutineHelper: PulsateManagerCoroutineHelper,
    private val pulsateLifecycleManager: PulsateLifecycleManager,
    private val pulsateUtils: PulsateUtils,
    private val pulsateUserUseCases: PulsateUserUseCases,
    private val pulsateSettingsUseCases: PulsateSettingsUseCases
) : PulsateLifecycleListener(), IPulsateSessionManager {

    init {
        log("PulsateSessionManager - init")
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        // Activity events are not used by the session manager
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
        // Fragment events are not used by the session manager
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        handleSessionEvent(event)
    }

    /**
     * Only OnAppStart does anything here. No alias is given, so aliasChanged is false, and with a
     * null listener the outcome is reported only as a session event.
     */
    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        if (event is PulsateAppEvent.OnAppStart) {
            mScope.launch(mHandler) {
                handleSessionStartResource(
                    pulsateManagerCoroutineHelper.awaitSessionStart(false),
                    requestListener = null,
                    aliasChanged = false,
                )
            }
        }
    }

    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateSessionManager - handleSessionEvent()")
        // Of all the session events, only a successful OnPulsateSessionStart causes work. The
        // other branches are empty.
        when (event) {
            PulsateSessionEvent.OnDefault -> {}
            is PulsateSessionEvent.OnPulsateSessionStart -> {
                if (event.success) {
                    mScope.launch(mHandler) {
                        // Stores the current epoch time in milliseconds as a decimal string, for
                        // example "1700000000000".
                        pulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_LAST_SESSION_START, System.currentTimeMillis().toString())
                    }
                }
            }

            is PulsateSessionEvent.OnPulsateSessionBlock -> {
            }

            is PulsateSessionEvent.OnPulsateSessionEnd -> {
            }

            is PulsateSessionEvent.OnPulsateLogout -> {
            }
        }
    }

    fun logCurrentState() {
        log("PulsateSessionManager - logCurrentState()")
        pulsateSessionManagerPrivate.logCurrentState()
    }
    
    /**
     * Returns the private manager's Observable unchanged. Nothing here subscribes to it, and none
     * of the listener callbacks or session events from handleSessionStartResource are produced.
     */
    fun start(aliasChanged: Boolean): Observable<PulsateResource<PulsateStartAndGetData>> {
        return pulsateSessionManagerPrivate.start(aliasChanged, 0)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun setAuthorizationData(authData: PulsateAuthData) {
        log("PulsateSessionManager - setAuthorizationData(authData = $authData)")
        // This runs before saveAuthData. If it throws NoSuchAlgorithmException, the exception
        // propagates and the app id and key are not stored.
        pulsateUtils.getApiAccessToken(authData)
        saveAuthData(authData)
    }

    private fun saveAuthData(authData: PulsateAuthData) {
        log("PulsateSessionManager - saveAuthData(authData = $authData)")
        // Both writes happen in order inside one coroutine, so they may finish after
        // setAuthorizationData has already returned.
        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_APP_ID, authData.mAppId)
            pulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_APP_KEY, authData.mAppKey)
        }
    }

    override fun startPulsateSession(requestListener: IPulsateRequestListener?) {
        log("PulsateSessionManager - startPulsateSession(requestListener = $requestListener)")
        // An empty alias goes through the same path as a named one. If the stored alias is
        // "user-1", comparing it with "" gives aliasChanged = true.
        startPulsateSessionForAlias("", requestListener)
    }

    override fun startPulsateSessionForAlias(
        alias: String,
        requestListener: IPulsateRequestListener?
    ) {
        log("PulsateSessionManager - startPulsateSessionForAlias(alias = $alias, requestListener = $requestListener)")
        mScope.launch(mHandler) {
            // Compare the incoming alias with the currently persisted one
            val currentUser = pulsateUserUseCases.getActiveUserAlias()
            // This must be computed before setActiveUserAlias below. With the two steps swapped,
            // the comparison would always see the new alias and give false. Example: stored "a"
            // and incoming "a" give false; stored "a" and incoming "b" give true.
            val aliasChanged = currentUser.alias != alias

            pulsateUserUseCases.setActiveUserAlias(alias)
            // Marks the session as started. logoutCurrentAlias writes "false" to the same field.
            pulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_SESSION_START, "true")
            handleSessionStartResource(
                pulsateManagerCoroutineHelper.awaitSessionStart(aliasChanged),
                requestListener,
                aliasChanged
            )
        }
    }

    /**
     * The resource may be null. A null resource, or any subtype other than the three handled here,
     * falls into the empty else branch, so the listener gets no callback and no event is sent.
     */
    private fun handleSessionStartResource(resource: PulsateResource<PulsateStartAndGetData>?, requestListener: IPulsateRequestListener?, aliasChanged: Boolean) {
        log("PulsateSessionManager - handleSessionStartResource(resource = $resource, requestListener = $requestListener, aliasChanged = $aliasChanged)")
        when (resource) {
            is PulsateResource.Success -> {
                log("PulsateSessionManager - handleSessionStartResource() - Success")
                requestListener?.onSuccess()
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateSessionStart(true, aliasChanged, resource.data))
            }

            is PulsateResource.Blocked -> {
                log("PulsateSessionManager - handleSessionStartResource() - Blocked")
                // A blocked start still calls onSuccess on the listener, but it broadcasts
                // OnPulsateSessionBlock instead of a start event.
                requestListener?.onSuccess()
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateSessionBlock)
            }

            is PulsateResource.Error -> {
                log("PulsateSessionManager - handleSessionStartResource() - Error - ${resource.error}")
                resource.error?.printStackTrace()
                requestListener?.onError(resource.error!!)
                // The failed start event carries the same aliasChanged flag as a success, but with
                // null data.
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateSessionStart(false, aliasChanged, null))
            }

            else -> {}
        }
    }
    
    override fun logoutCurrentAlias(requestListener: IPulsateRequestListener?) {
        log("PulsateSessionManager - logoutCurrentAlias(requestListener = $requestListener)")
        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_SESSION_START, "false")
            // handleEndSessionResource is a plain call, so it finishes before logoutPulsate runs.
            // Logout goes ahead whatever the end-session outcome was.
            handleEndSessionResource(
                pulsateManagerCoroutineHelper.awaitEndSession(),
                requestListener
            )
            // logoutPulsate launches its own coroutine in mScope, so the logout result arrives
            // separately from this coroutine.
            logoutPulsate(requestListener)
        }
    }
    
    private fun handleEndSessionResource(resource: PulsateResource<Boolean>?, requestListener: IPulsateRequestListener?) {
        log("PulsateSessionManager - handleEndSessionResource(resource = $resource, requestListener = $requestListener)")
        // A successful end of session sends only the event; the listener is not called. Its
        // success callback comes from handleLogoutResource. A Blocked or null resource does
        // nothing at all.
        when {
            resource is PulsateResource.Success -> {
                log("PulsateSessionManager - handleEndSessionResource() - PulsateResource.Success")
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateSessionEnd(true))
            }

            resource is PulsateResource.Error -> {
                log("PulsateSessionManager - handleEndSessionResource() - PulsateResource.Error - ${resource.error}")
                resource.error?.printStackTrace()
                // On failure the listener gets onError here, and it can then be called again by
                // the logout step that follows.
                requestListener?.onError(resource.error!!)
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateSessionEnd(false))
            }

            resource is PulsateResource.Blocked -> {

            }
        }
    }
    
    private fun logoutPulsate(requestListener: IPulsateRequestListener?) {
        log("PulsateSessionManager - logoutPulsate(requestListener = $requestListener)")
        mScope.launch(mHandler) {
            handleLogoutResource(
                pulsateManagerCoroutineHelper.awaitLogoutCurrentUser(),
                requestListener
            )
        }
    }
    
    private fun handleLogoutResource(resource: PulsateResource<Boolean>?, requestListener: IPulsateRequestListener?) {
        log("PulsateSessionManager - handleLogoutResource(resource = $resource, requestListener = $requestListener)")
        // A logout success or error reaches both the listener and the lifecycle event stream. A
        // Blocked or null resource produces neither.
        when {
            resource is PulsateResource.Success -> {
                log("PulsateSessionManager - handleLogoutResource() - PulsateResource.Success")
                requestListener?.onSuccess()
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateLogout(true))
            }

            resource is PulsateResource.Error -> {
                log("PulsateSessionManager - handleLogoutResource() - PulsateResource.Error - ${resource.error}")
                resource.error?.printStackTrace()
                requestListener?.onError(resource.error!!)
                pulsateLifecycleManager.onPulsateSessionEvent(PulsateSessionEvent.OnPulsateLogout(false))
            }

            resource is PulsateResource.Blocked -> {

            }
        }
    }

    private fun log(message:String){
        // Every message in this class goes through the debug logger under the session-manager log
        // flag and tag.
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_SESSION_MANAGER,PulsateLogTag.PULSATE_SESSION_MANAGER,message)
    }
}
