/*
 * Coordinates beacon and geofence tracking behind one entry point, and starts them only when
 * location permission is granted and the user's location setting is on. start polls on an RxJava
 * interval, and each tick launches a coroutine that checks both conditions, starts the two
 * managers once they pass and then disposes the polling. update and restart decide between
 * starting and stopping. The other methods delegate to the managers, or persist new geofence and
 * beacon lists through the data manager before telling the managers to reload.
 */
package com.obvora.internal.features.location

import android.location.Location

import com.google.android.gms.location.GeofencingEvent
import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.location.beacon.PulsateBeaconManager
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.util.PulsateDeviceUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.altbeacon.beacon.Beacon

@Singleton
@Suppress("unused")
internal class PulsateLocationManagerPrivate @Inject constructor(
    val pulsateBeaconManager: PulsateBeaconManager,
    val pulsateGeofenceManager: PulsateGeofenceManager,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later ticks and update
     * calls can still run on the IO dispatcher.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Installed on each launch so that an exception escaping the try blocks is still reported.
     */
    private val mHandler: CoroutineExceptionHandler =
        PulsateLocationExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Holds the polling subscription; clearing it disposes that subscription and stops the ticks.
     */
    private val mCompositeDisposable = CompositeDisposable()


    fun start(instant: Boolean = false) {
        // Clearing first drops any earlier polling, so repeated start calls leave only one
        // interval running.
        mCompositeDisposable.clear()
        // With instant the first tick comes after 1 second, otherwise after 60; later ticks follow
        // every 60 seconds until a start succeeds.
        Observable.interval(if (instant) 1L else 60L, 60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    mScope.launch(mHandler) {
                        try {
                            // Both checks simply end this attempt, so a missing permission or a
                            // disabled setting is tried again on the next tick.
                            if (!PulsateDeviceUtils.isLocationPermissionGranted()) {
                                PulsateDebugLogger.showLog(
                                    PulsateDebugLogger.LOG_BEACON_MANAGER,
                                    PulsateLogTag.PULSATE_BEACON_MANAGER,
                                    "Trying to start PulsateLocationManager but !isLocationPermissionGranted()."
                                )
                                return@launch
                            }

                            if (!mPulsateUserUseCases.getUserData.invoke().isLocationEnabled) {
                                PulsateDebugLogger.showLog(
                                    PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                                    PulsateLogTag.PULSATE_BEACON_MANAGER,
                                    "Start PulsateLocationManager Failed - Location Manager disabled. Use setLocationUpdatesEnabled(true) to turn on Location Scanning."
                                )
                                return@launch
                            }
                            PulsateDebugLogger.showLog(
                                PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                                PulsateLogTag.PULSATE_BEACON_MANAGER,
                                "Start PulsateLocationManager."
                            )
                            pulsateBeaconManager.start()
                            pulsateGeofenceManager.start()
                            // Disposing the interval after a successful start means the managers
                            // are started once per start call, not on every tick.
                            mCompositeDisposable.clear()
                        } catch (e: Exception) {
                            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onComplete() {
                    // Not Needed
                }
            })
    }

    /**
     * Stops both managers first, then schedules a new start after about 1 second instead of the
     * usual 60.
     */
    fun restart() {
        stop()
        start(instant = true)
    }

    private fun stop() {
        pulsateBeaconManager.stop()
        pulsateGeofenceManager.stop()
    }

    fun update() {
        mScope.launch(mHandler) {
            try {
                // User data is read before the permission check; without permission nothing is
                // started or stopped.
                val userData = mPulsateUserUseCases.getUserData.invoke()
                if (!PulsateDeviceUtils.isLocationPermissionGranted()) {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_BEACON_MANAGER,
                        PulsateLogTag.PULSATE_BEACON_MANAGER,
                        "Trying to start PulsateLocationManager but !isLocationPermissionGranted()."
                    )
                    return@launch
                }
                // Enabling goes through start, so the managers begin after the 60-second initial
                // delay rather than at once. Disabling stops them immediately, and any polling
                // still pending ends each tick at the location-enabled check.
                if (userData.isLocationEnabled) {
                    start()
                } else {
                    stop()
                }
            } catch (e: Exception) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        }
    }

    fun setGeofenceListener(listener: IPulsateGeofenceListener?) {
        pulsateGeofenceManager.setGeofenceListener(listener)
    }

    /**
     * Each read delegates again to the geofence manager and returns its Single for the last known
     * location.
     */
    val lastLocation: Single<Location> get() {
        return pulsateGeofenceManager.getLastLocation()
    }

    fun insertActiveBeacon(beacon: Beacon?, event: String?) {
        pulsateBeaconManager.insertActiveBeacon(beacon, event)
    }

    fun insertActiveGeofence(guid: String?, transition: Int) {
        pulsateGeofenceManager.insertActiveGeofence(guid, transition)
    }

    /**
     * Returns the geofence manager's full list field, while getActiveGeofences below returns its
     * separate active-list field.
     */
    fun getAllGeofences(): List<PulsateGeofence> {
        return pulsateGeofenceManager.mAllPulsateGeofenceList
    }

    fun getActiveGeofences(): List<PulsateGeofence> {
        return pulsateGeofenceManager.mPulsateGeofenceList
    }

    /**
     * With persist false nothing happens. Otherwise a null list is stored as an empty list, the
     * geofence manager reloads only after the insert completes, and insert errors are only
     * reported.
     */
    fun updateGeofences(geofences: List<PulsateGeofence?>?, persist: Boolean) {
        if (persist)
            mPulsateDataManager.insertGeofences(
                (geofences as List<PulsateGeofence>?) ?: ArrayList()
            ).subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    pulsateGeofenceManager.updateGeofences()
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    fun getAllBeacons(): List<PulsateBeacon> {
        return pulsateBeaconManager.mAllPulsateBeacons
    }

    /**
     * Same flow as updateGeofences: beacons are persisted only when persist is true, null becomes
     * an empty list, and the beacon manager is told about new beacons after a successful insert.
     */
    fun updateBeacons(beacons: List<PulsateBeacon?>?, persist: Boolean) {
        if (persist)
            mPulsateDataManager.insertBeacons(
                (beacons as List<PulsateBeacon>?) ?: ArrayList()
            ).subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    pulsateBeaconManager.onNewBeaconsReceived()
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)

                }
            })
    }

    /**
     * Passes the Play Services geofencing event straight to the geofence manager.
     */
    fun handleGeofencingEvent(geofencingEvent: GeofencingEvent) {
        pulsateGeofenceManager.handleGeofencingEvent(geofencingEvent)
    }

    /**
     * These two methods only ask each manager to log its current state.
     */
    fun logBeaconManagerState() {
        pulsateBeaconManager.logCurrentState()
    }

    fun logGeofenceManagerState() {
        pulsateGeofenceManager.logCurrentState()
    }

}
