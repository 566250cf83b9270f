/*
 * Serves as the public location entry point. Each call is logged, then handed to the private
 * location manager, the permission manager, the user-data use cases or the data manager. As a
 * lifecycle listener it reacts to session events: a successful session start writes the server's
 * location-tracking flag into user data, refreshes the private manager and replaces geofences and
 * beacons. Suspending work runs in coroutines launched on the inherited mScope with mHandler,
 * while settings changes and the last location go through RxJava. Flags are written to user data
 * as the strings "true" or "false" and read back as booleans from the user data model.
 */
package com.obvora.internal.features.location

import android.app.Activity
import android.location.Location

import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateLocationManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

/**
 * Scoped as a singleton, so one instance per injection component shares the same private manager
 * and geofence listener registration.
 */
@Singleton
internal class PulsateLocationManager @Inject constructor (
    private val pulsateLocationManagerPrivate: PulsateLocationManagerPrivate,
    private val pulsateLocationPermissionManagerPrivate: PulsateLocationPermissionManagerPrivate,
    val pulsateDataManager: PulsateDataManager,
    private val pulsateUserUseCases: PulsateUserUseCases
) : PulsateLifecycleListener(), IPulsateLocationManager {

    init {
        log("PulsateLocationManager - init")
    }

    //region Lifecycle Listener
    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        handleSessionEvent(event)
    }

    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateLocationManager - handleSessionEvent()")

        // Only a start and a block do any work here. Default, end and logout events are ignored.
        when (event) {
            is PulsateSessionEvent.OnDefault -> {}
            is PulsateSessionEvent.OnPulsateSessionStart -> {
                val response = event.pulsateStartAndGetData
                // A failed start, or a start with no payload, leaves the geofences and beacons as
                // they were.
                if(event.success && response != null) {
                    handleStartPulsateSessionEvent(response)
                }
            }
            is PulsateSessionEvent.OnPulsateSessionEnd -> {}
            is PulsateSessionEvent.OnPulsateSessionBlock -> {
                // A blocked session only refreshes the private manager. No user data or geofence
                // lists change.
                pulsateLocationManagerPrivate.update()
            }
            is PulsateSessionEvent.OnPulsateLogout -> {}
        }
    }

    private fun handleStartPulsateSessionEvent(pulsateStartAndGetData: PulsateStartAndGetData) {
        log("PulsateLocationManager - handleStartPulsateSessionEvent()")
        log("PulsateLocationManager - handleStartPulsateSessionEvent() - response.locationTrackingEnabled = ${pulsateStartAndGetData.locationTrackingEnabled}")
        // The work runs asynchronously, so this method returns before user data, geofences or
        // beacons change. The steps inside the coroutine run in order.
        mScope.launch(mHandler) {
            // The boolean becomes a string. For example, locationTrackingEnabled = false stores
            // "false" under UPDATE_LOCATION_UPDATES before update() runs.
            pulsateUserUseCases.updateUserData.invoke(
                PulsateUserField.UPDATE_LOCATION_UPDATES,
                if(pulsateStartAndGetData.locationTrackingEnabled) "true" else "false"
            )
            pulsateLocationManagerPrivate.update()

            // Locks on the shared private manager, so geofence and beacon replacement happen as
            // one block with respect to any other code synchronizing on that object.
            synchronized(pulsateLocationManagerPrivate) {
                // When the response carries no location data, the existing geofences are kept.
                // Beacons below are replaced either way.
                if(!pulsateStartAndGetData.withLocationData) {
                    log("PulsateLocationManager - handleStartPulsateSessionEvent() - With Location Data is false - Don't update geofences")
                } else {
                    log("PulsateLocationManager - handleStartPulsateSessionEvent() - New Geofences and Polygons received - ${pulsateStartAndGetData.geofences}")
                    pulsateLocationManagerPrivate.updateGeofences(pulsateStartAndGetData.geofences, true)
                }

                log("PulsateLocationManager - handleStartPulsateSessionEvent() - New Beacons received - ${pulsateStartAndGetData.beacons}")
                pulsateLocationManagerPrivate.updateBeacons(pulsateStartAndGetData.beacons, true)
            }
        }
    }

    /**
     * App, activity and fragment events need no handling, so only session events drive this
     * manager.
     */
    override fun onPulsateAppEvent(event: PulsateAppEvent) {}
    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {}
    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {}
    //endregion

    //region Handling Beacons and Geofences
    fun logCurrentState() {
        // Writes the beacon manager state and then the geofence manager state to the debug log.
        log("PulsateLocationManager - logCurrentState()")
        pulsateLocationManagerPrivate.logBeaconManagerState()
        pulsateLocationManagerPrivate.logGeofenceManagerState()
    }

    fun start() {
        // Start-up is delegated to the private manager. Session events in this class only call
        // update().
        log("PulsateLocationManager - start()")
        pulsateLocationManagerPrivate.start()
    }
    //endregion

    //region Public Functions
    override fun askForLocationPermission(activity: Activity, requestCode: Int) {
        log("PulsateLocationManager - askForLocationPermission(activity = $activity, requestCode = $requestCode)")
        pulsateLocationPermissionManagerPrivate.askForLocationPermission(activity, requestCode)
    }

    override fun askForBackgroundLocationPermission(activity: Activity, requestCode: Int) {
        log("PulsateLocationManager - askForBackgroundLocationPermission(activity = $activity, requestCode = $requestCode)")
        pulsateLocationPermissionManagerPrivate.askForBackgroundLocationPermission(activity, requestCode)
    }

    override fun setLocationUpdatesEnabled(enabled: Boolean) {
        log("PulsateLocationManager - setLocationUpdatesEnabled(enabled = $enabled)")
        // As on session start, the flag is first stored as a string. The setting is then sent
        // through the data manager, and the private manager is refreshed.
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData.invoke(
                PulsateUserField.UPDATE_LOCATION_UPDATES,
                if(enabled) "true" else "false"
            )
            // Values and completion are ignored. Errors are only reported through caughtException
            // and are not passed back to the caller.
            pulsateDataManager.setLocationSettings(enabled).subscribe(object: Observer<Any> {
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onComplete() {
                }

                override fun onNext(t: Any) {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
            // This is called after subscribing rather than from onComplete, so it does not wait
            // for the settings call to finish.
            pulsateLocationManagerPrivate.update()
        }
    }

    override fun isLocationUpdatesEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateLocationManager - isLocationUpdatesEnabled(listener = $listener)")
        // A null listener still triggers the read, and the result is dropped. Any exception from
        // reading user data goes to onError instead of onSuccess.
        mScope.launch(mHandler) {
            try {
                val userData = pulsateUserUseCases.getUserData.invoke()
                listener?.onSuccess(userData.isLocationEnabled)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    override fun sendLocationWithBeaconEvents(enabled: Boolean) {
        log("PulsateLocationManager -  sendLocationWithBeaconEvents(enabled = $enabled)")
        mScope.launch(mHandler) {
            // Only the flag is stored. Unlike setLocationUpdatesEnabled, this neither sends
            // settings nor refreshes the private manager.
            pulsateUserUseCases.updateUserData.invoke(
                PulsateUserField.UPDATE_LOCATION_WITH_BEACONS,
                if(enabled) "true" else "false"
            )
        }
    }

    override fun isLocationWithBeaconEvents(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateLocationManager -  isLocationWithBeaconEvents(listener = $listener)")
        // Works like isLocationUpdatesEnabled but reports sendLocationWithBeacons. Read failures
        // reach the listener's onError.
        mScope.launch(mHandler) {
            try {
                val userData = pulsateUserUseCases.getUserData.invoke()
                listener?.onSuccess(userData.sendLocationWithBeacons)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    override fun getLastKnownLocation(listener: IPulsateValueListener<Location>?) {
        log("PulsateLocationManager -  getLastKnownLocation(listener = $listener)")
        // The location is fetched on the IO scheduler and delivered on the Android main thread, so
        // listener callbacks run on the main thread.
        pulsateLocationManagerPrivate.lastLocation
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<Location> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(lastLocation: Location) {
                    // A location whose provider is the text "null" counts as missing. In that case
                    // the listener gets an error instead of the location.
                    if (lastLocation.provider != "null") {
                        listener?.onSuccess(lastLocation)
                    } else {
                        listener?.onError(Throwable("Last known Location is null"))
                    }
                }

                // Failures are both reported through caughtException and forwarded to the
                // listener, unlike setLocationUpdatesEnabled, which only reports them.
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    listener?.onError(e)
                }
            })
    }

    override fun setGeofenceListener(listener: IPulsateGeofenceListener?) {
        log("PulsateLocationManager -  setGeofenceListener(listener = $listener)")
        // A null listener is passed to the private manager unchanged.
        pulsateLocationManagerPrivate.setGeofenceListener(listener)
    }

    //endregion

    private fun log(message: String) {
        // Every message goes under the location manager flag and tag, so PulsateDebugLogger
        // decides whether it is shown.
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_LOCATION_MANAGER, PulsateLogTag.PULSATE_LOCATION_MANAGER, message)
    }
}
