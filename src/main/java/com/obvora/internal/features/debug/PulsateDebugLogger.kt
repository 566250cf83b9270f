/*
 * Gates debug logging behind mutable switch flags and builds a text report of SDK state. A caller
 * passes one category flag to showLog or showJobLog, and the message is written when that flag,
 * PULSATE_TEST_MODE or MULTI_LOGIN_MODE is true. createBaseState chains Rx steps that all append
 * to one StringBuilder, so report lines appear in the order the steps run.
 */
package com.obvora.internal.features.debug

import com.obvora.internal.PulsateProvider
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

object PulsateDebugLogger {
    @JvmField
    var PULSATE_LOG_NETWORK: Boolean = false
    @JvmField
    var LOG_PULSATE_NEW_RELIC: Boolean = false
    @JvmField
    var LOG_PULSATE_MANAGER: Boolean = false
    @JvmField
    var LOG_GEOFENCE_MANAGER: Boolean = false
    @JvmField
    var LOG_BEACON_MANAGER: Boolean = false
    @JvmField
    var LOG_LOCATION_MANAGER: Boolean = false
    @JvmField
    var LOG_GEOFENCE_EVENTS: Boolean = false
    @JvmField
    var LOG_BEACON_EVENTS: Boolean = false
    @JvmField
    var LOG_INBOX_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_FEED_MANAGER: Boolean = false
    @JvmField
    var LOG_IN_APP_MANAGER: Boolean = false
    @JvmField
    var LOG_LOCATION_UPDATE: Boolean = false
    @JvmField
    var LOG_SESSION_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_FCM_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_ANALYTICS_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_LIFECYCLE_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_USER_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_DATA_MANAGER: Boolean = false
    @JvmField
    var LOG_PULSATE_FCM: Boolean = false
    @JvmField
    var LOG_ROOM: Boolean = false
    @JvmField
    var LOG_PULSATE: Boolean = false

    /*
    * Whenever a new class is introduced make sure to keep the default value as false
    * You can make it true for QA testing
    * */
    @JvmField
    var PULSATE_TEST_MODE: Boolean = false
    /**
     * Like PULSATE_TEST_MODE, this switches on every showLog and showJobLog call whatever category
     * flag is passed.
     */
    @JvmField
    var MULTI_LOGIN_MODE: Boolean = false

    /*
*
* Whenever a new class is introduced make sure to add it manually for unit test and keep it's value as false
* Temporarily change any log type to true and then create a case for those particular logs
* Make sure to keep it false again after done
*
* */
    @JvmField
    var UNIT_TEST_MODE: Boolean = false


    /**
     * Writes at error level through Timber, joining mTag and the message with one space: tag "X"
     * and message "start" give "X start".
     */
    @JvmStatic
    fun showLog(type: Boolean, logTag: PulsateLogTag, message: String) {
        if (type || PULSATE_TEST_MODE || MULTI_LOGIN_MODE) {
            Timber.e(logTag.mTag + " " + message)

        }
    }


    /**
     * Uses the same condition and output as showLog, so lines from either look identical.
     */
    @JvmStatic
    fun showJobLog(type: Boolean, logTag: PulsateLogTag, message: String) {
        if (type || PULSATE_TEST_MODE || MULTI_LOGIN_MODE) {
            Timber.e(logTag.mTag + " " + message)

        }
    }


    @JvmStatic
    fun createBaseState(): Single<String> {

        // The builder is made once per call and captured by every step below, so subscribing twice
        // to the returned Single appends the report to it a second time.
        val builder = StringBuilder()

        // Settings are fetched first; if this Single fails, no later step runs and the error
        // reaches the subscriber.
        return PulsateProvider.getDI().dataManager().getPulsateSettings()
            .flatMap { s ->
                builder.append("App ID: " + s.appId).append("\n")
                builder.append("App Key: " + s.apiKey).append("\n")
                Single.just(PulsateProvider.getDI().utils().getApiAccessToken())
            }.flatMap { s ->
                builder.append("Access Token: $s").append("\n")
                val userUseCases = PulsateProvider.getDI().userUseCases()
                // rxSingle bridges the suspending getUserData into the Rx chain.
                rxSingle { userUseCases.getUserData() }
            }
            .flatMap { userData ->

                builder.append("Alias: " + userData.alias).append("\n")
                builder.append("Privacy: " + userData.privacy).append("\n")
                builder.append("Pulsate Push Enabled: " + userData.isPushEnabled)
                    .append("\n")
                builder.append("Pulsate Location Enabled: " + userData.isLocationEnabled)
                    .append("\n")
                builder.append(PulsateDebugUtils.getSdkVersion()).append("\n")
                builder.append(PulsateDebugUtils.getAppVersion()).append("\n")
                builder.append(PulsateDebugUtils.getMinSDK() + " " + PulsateDebugUtils.getTargetSDK())
                    .append("\n")

                // Each helper's result is appended as returned, one per line. The final line is
                // followed by an extra blank line.
                builder.append(PulsateDebugUtils.isNearbyPermissionGranted()).append("\n")
                builder.append(PulsateDebugUtils.isLocationPermissionGranted()).append("\n")
                builder.append(PulsateDebugUtils.isBackgroundLocationPermissionGranted())
                    .append("\n")
                builder.append(PulsateDebugUtils.isPushPermissionGranted()).append("\n")
                builder.append(PulsateDebugUtils.getBleState()).append("\n")
                builder.append(PulsateDebugUtils.getLocationState()).append("\n")
                    .append("\n")
                Single.just(builder.toString())

            }
    }


}
