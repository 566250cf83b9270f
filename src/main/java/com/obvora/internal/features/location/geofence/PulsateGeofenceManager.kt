/*
 * Keeps the geofences registered with Google Play location services in step with the user's
 * location. Fixes arrive from a cached chain (fused provider, then database, then this manager's
 * own field) and from balanced-power updates. Each fix is stored, may fire a one-shot get-data
 * request that refreshes the stored geofences, and, when it is the first one or lies more than
 * 1000 m from the last, reloads geofences from the database, keeps the nearest subset and
 * re-registers them under one shared broadcast PendingIntent. Incoming transitions go to a
 * listener, are sent on and trigger a user update. start must run first; stop cancels the
 * coroutine scope, and only start replaces it.
 */
package com.obvora.internal.features.location.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.location.geofence.jobs.PulsateSendGeofence
import com.obvora.internal.features.session.PulsateSessionManagerPrivate
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.util.PulsateDeviceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle

/**
 * Injected as a singleton, so the state fields below are shared by every caller. That state is the
 * active flag, the last accepted location, the two geofence lists and the registered location
 * callback.
 */
@Singleton
class PulsateGeofenceManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases,

    ) {

    /**
     * Set on first use by getGeofencePendingIntent and reused afterwards. Removing and adding
     * geofences must name the same PendingIntent, so the one removed is the one the current
     * geofences were added with.
     */
    private var mGeofencePendingIntent: PendingIntent? = null
    /**
     * Holds the subscriptions made by logCurrentState and startGetDataRequest; stop clears it,
     * which disposes any request still in flight.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Holds at most the current geofence-list query. prepareGeofenceList clears it before each new
     * query, so a slower earlier query never registers stale geofences after a newer one.
     */
    private val mGetAllGeofencesDisposable = CompositeDisposable()
    private var mLastLocationInterval: Disposable? = null
    /**
     * Pending 60-second retry scheduled by startLocationUpdates while the manager is inactive;
     * non-null and not disposed means a retry is already queued.
     */
    private var mStartLocationUpdatesInterval: Disposable? = null
    /**
     * The callback currently registered for location updates, kept so it can be removed before a
     * new one is registered and again on stop.
     */
    private var mActiveLocationCallback: LocationCallback? = null
    /**
     * Last live fix that passed the distance check in handleLocationUpdate. While it is null the
     * next fix skips both the accuracy and the distance checks; updateGeofences resets it to force
     * a re-registration.
     */
    internal var mLastKnownLocation: Location? = null
    /**
     * Set by start and cleared by stop. startLocationUpdates does nothing but schedule a retry
     * while this is false.
     */
    private var mIsManagerActive = false
    /**
     * Every stored geofence converted for the last location used; createGeofenceLists replaces the
     * whole content while holding this list's lock.
     */
    val mAllPulsateGeofenceList: MutableList<PulsateGeofence> = ArrayList()
    /**
     * The nearest subset of mAllPulsateGeofenceList, which is what gets registered; replaced under
     * its own lock, nested inside the lock on the full list.
     */
    val mPulsateGeofenceList: MutableList<PulsateGeofence> = ArrayList()
    private var mGeofenceListener: IPulsateGeofenceListener? = null
    /**
     * A var because stop cancels it and start builds a new one. SupervisorJob keeps one failing
     * child from cancelling the other coroutines launched here.
     */
    internal var mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Passed to every launch in this class so an exception thrown inside a coroutine is reported
     * instead of crashing.
     */
    internal val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }
    internal val mGeofencingClient: GeofencingClient
    private val mFusedLocationClient: FusedLocationProviderClient

    init {
        log("PulsateGeofenceManager - init")
        mGeofencingClient = LocationServices.getGeofencingClient(mApplication)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mApplication)
    }

    private var mIsLoggingState = false
    /**
     * Writes a diagnostic snapshot to the debug log. mIsLoggingState blocks a second snapshot
     * until the final user-data chain calls back, either way. The location queries answer
     * asynchronously, so their lines may appear after the list sizes below.
     */
    fun logCurrentState() {
        log("PulsateGeofenceManager - logCurrentState()")
        if (mIsLoggingState) {
            return
        }
        mIsLoggingState = true
        log("\n\n\n\n\n\n---------------------------------------------------------------------------------\n")
        log("PulsateGeofenceManager - logCurrentState() - mIsManagerActive = $mIsManagerActive")
        log("PulsateGeofenceManager - logCurrentState() - locationPermissionGranted = ${PulsateDeviceUtils.isLocationPermissionGranted()}")

        // getLastLocation
        getLastLocation()
            .subscribe(object: SingleObserver<Location> {
                override fun onSubscribe(d: Disposable) { }

                override fun onSuccess(location: Location) {
                    log("PulsateGeofenceManager - logCurrentState() - getLastLocation() - $location")
                }

                override fun onError(e: Throwable) {
                    log("PulsateGeofenceManager - logCurrentState() - getLastLocation() - ERROR  ${e.message}")
                }

            })

        mFusedLocationClient
            .locationAvailability
            .addOnFailureListener { exception: Exception ->
                log("PulsateGeofenceManager - logCurrentState() - locationAvailability - ERROR - ${exception.message}")
            }
            .addOnCanceledListener {
                log("PulsateGeofenceManager - logCurrentState() - locationAvailability - ERROR - Canceled")
            }
            .addOnSuccessListener { locationAvailability: LocationAvailability? ->
                log("PulsateGeofenceManager - logCurrentState() - locationAvailability - isLocationAvailable = $locationAvailability")
            }

        mFusedLocationClient
            .lastLocation
            .addOnFailureListener { exception: Exception ->
                log("PulsateGeofenceManager - logCurrentState() - mFusedLocationClient.getLastLocation() - ERROR - ${exception.message}")
            }
            .addOnCanceledListener {
                log("PulsateGeofenceManager - logCurrentState() - mFusedLocationClient.getLastLocation() - ERROR - Canceled")
            }
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    log("PulsateGeofenceManager - logCurrentState() - mFusedLocationClient.getLastLocation() - $location")
                } else {
                    log("PulsateGeofenceManager - logCurrentState() - mFusedLocationClient.getLastLocation() - null")
                }
            }

        log("PulsateGeofenceManager - logCurrentState() - mLastKnownLocation = $mLastKnownLocation")
        log("PulsateGeofenceManager - logCurrentState() - mAllPulsateGeofenceList.size() = ${mAllPulsateGeofenceList.size}")
        log("PulsateGeofenceManager - logCurrentState() - mPulsateGeofenceList.size() = ${mPulsateGeofenceList.size}")
        mPulsateGeofenceList.forEach { pulsateGeofence ->
            log("PulsateGeofenceManager - logCurrentState() - mPulsateGeofenceList -  pulsateGeofence = $pulsateGeofence")
        }

        // Destructuring takes the 11th and 12th components of the user data as the location and
        // geofence switches. Stored geofences are read only when both are true; otherwise the
        // chain fails on purpose and only the error branch logs.
        rxSingle { PulsateProvider.getDI().userUseCases().getUserData() }
            .flatMap { (_, _, _, _, _, _, _, _, _, _, isLocationEnabled, isGeofenceEnabled) ->
                log("PulsateGeofenceManager - logCurrentState() - getPulsateCurrentUserData() - isLocationEnabledStr = $isLocationEnabled - isGeofenceEnabledStr = $isGeofenceEnabled - ERROR")
                if (isLocationEnabled && isGeofenceEnabled) {
                    mPulsateDataManager.getGeofenceList()
                } else {
                    Single.error(
                        Throwable(
                            "PulsateGeofenceManager - logCurrentState()" +
                                " - getPulsateCurrentUserData()" +
                                " - isLocationEnabledStr = $isLocationEnabled" +
                                " - isGeofenceEnabledStr = $isGeofenceEnabled" +
                                " - ERROR"
                        )
                    )
                }
            }
            .subscribe(object : SingleObserver<List<PulsateGeofenceDBO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(geofenceDBOS: List<PulsateGeofenceDBO>) {
                    log("PulsateGeofenceManager - logCurrentState() - getPulsateCurrentUserData() - getGeofenceList() - geofenceDBOS.size = ${geofenceDBOS.size}")

                    for (pulsateGeofence in geofenceDBOS) {
                        log("PulsateGeofenceManager - logCurrentState() - getPulsateCurrentUserData() - getGeofenceList() - pulsateGeofence = $pulsateGeofence")
                    }

                    log("\n---------------------------------------------------------------------------------\n")
                    mIsLoggingState = false
                }

                override fun onError(e: Throwable) {
                    log("PulsateGeofenceManager - logCurrentState() - getPulsateCurrentUserData() - getGeofenceList() - No geofences found in Database - ERROR")
                    log("\n---------------------------------------------------------------------------------\n")
                    mIsLoggingState = false
                }
            })
    }

    /**
     * Rebuilds the scope if stop cancelled it. Inside the coroutine, the first call marks the
     * manager active and runs updateGeofences; calls made while it is already active only log.
     */
    fun start() {
        log("PulsateGeofenceManager - start")

        if (!mScope.isActive) {
            mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        mScope.launch(mHandler) {
            if (mIsManagerActive) {
                log("PulsateGeofenceManager - mIsManagerActive")

                return@launch
            }

            mIsManagerActive = true

            updateGeofences()
        }
    }

    /**
     * Runs on the scope it finally cancels. Teardown happens only when the manager was active.
     * Afterwards, launches on mScope do nothing until start installs a new scope.
     */
    fun stop() {
        mScope.launch(mHandler) {
            log("PulsateGeofenceManager - stop")

            mCompositeDisposable.clear()

            if (mIsManagerActive) {
                mIsManagerActive = false

                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                    PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                    "stopGeofencing"
                )
                // Removes every geofence registered through the shared PendingIntent; the result
                // is only logged.
                mGeofencingClient.removeGeofences(getGeofencePendingIntent())
                    .addOnFailureListener {
                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                            PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                            "removeGeofences - Error on removing geofences"
                        )
                    }
                    .addOnCanceledListener {
                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                            PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                            "removeGeofences - Error on removing geofences"
                        )
                    }
                    .addOnSuccessListener {
                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                            PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                            "removeGeofences - Successfully removed geofences"
                        )
                    }

                mGetAllGeofencesDisposable.clear()

                // Disposing the retry keeps a queued startLocationUpdates from running after stop.
                mStartLocationUpdatesInterval?.dispose()
                mLastLocationInterval?.dispose()

                // The callback is removed and forgotten so startBalancedLocationUpdates has
                // nothing stale to remove later.
                mActiveLocationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
                mActiveLocationCallback = null
            }

            // Cancelled last, after the teardown steps above, because those steps run inside a
            // coroutine of this very scope.
            mScope.cancel()
        }
    }

    /**
     * Sends the location to the server. For each answer it stores the returned geofences and then
     * calls updateGeofences, which clears mLastKnownLocation so the next fix re-registers them. If
     * the request or the insert fails, shouldUseGetData goes back to true and the next live fix
     * retries.
     */
    internal fun startGetDataRequest(location: Location) {
        log("PulsateGeofenceManager - startGetDataRequest(location = $location)")
        mPulsateDataManager.getData(location)
            .subscribe(object : Observer<PulsateGetData> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(pulsateGetData: PulsateGetData) {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "startGetDataRequest - New Geofences and Polygons received"
                    )

                    mPulsateDataManager.insertGeofences(pulsateGetData.geofences)
                        .subscribe(object: CompletableObserver {
                            override fun onSubscribe(d: Disposable) { }

                            override fun onComplete() {
                                // updateGeofences restarts location updates, and the cached
                                // location it checks there registers the freshly stored geofences.
                                updateGeofences()
                            }

                            override fun onError(e: Throwable) {
                                PulsateSessionManagerPrivate.shouldUseGetData = true
                            }
                            
                        })
                }

                override fun onError(e: Throwable) {
                    PulsateSessionManagerPrivate.shouldUseGetData = true
                }
                override fun onComplete() {}
            })
    }

    /**
     * Clears mLastKnownLocation at once, on the caller's thread, then reads the user switches in
     * the background. With both switches on it starts location updates; otherwise it tears
     * everything down through stop.
     */
    fun updateGeofences() {
        log("PulsateGeofenceManager - updateGeofences")

        mLastKnownLocation = null

        mScope.launch(mHandler) {
            // Check status of location and geofence from user data
            val userDBO = PulsateProvider.getDI().userUseCases().getUserData()
            val isLocationEnabled = userDBO.isLocationEnabled
            val isGeofenceEnabled = userDBO.isGeofenceEnabled

            if (isLocationEnabled && isGeofenceEnabled) {
                startLocationUpdates()
            } else {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                    PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                    "PulsateGeofenceManager updateGeofences() - PulsateUserDataDBO - Location disabled or Geofencing disabled"
                )
                stop()
            }
        }
    }

    /**
     * A null location does nothing. The in-memory lists are rebuilt before the permission check,
     * so they change even when nothing can be registered.
     */
    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun prepareGeofenceList(location: Location?) {
        log("PulsateGeofenceManager - prepareGeofenceList(location = $location)")

        if (location == null) return

        // Drops any earlier query still running, so only the newest location's result is applied.
        mGetAllGeofencesDisposable.clear()

        mPulsateDataManager.getGeofenceList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object: SingleObserver<List<PulsateGeofenceDBO>> {
                override fun onSubscribe(d: Disposable) {
                    mGetAllGeofencesDisposable.add(d)
                }

                override fun onSuccess(pulsateGeofences: List<PulsateGeofenceDBO>) {
                    log("PulsateGeofenceManager - prepareGeofenceList() - mPulsateDataManager.geofenceList - pulsateGeofenceDBOS.size = ${pulsateGeofences.size}")

                    val geofences =
                        createGeofenceLists(location, pulsateGeofences)

                    // Without location permission the geofencing calls would fail, so the
                    // registered geofences are left as they were.
                    if (!PulsateDeviceUtils.isLocationPermissionGranted()) return

                    // Remove all active geofences the app is currently monitoring
                    mGeofencingClient.removeGeofences(getGeofencePendingIntent())
                        .addOnFailureListener {
                            log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.removeGeofences - Error on removing geofences")
                        }
                        .addOnCanceledListener {
                            log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.removeGeofences - Error on removing geofences")
                        }
                        .addOnSuccessListener {
                            log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.removeGeofences - Successfully removed geofences")

                            // Removal has already happened here, so an empty list leaves nothing
                            // monitored.
                            if (geofences.isEmpty()) {
                                log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.addGeofences failed - geofences == null OR geofences.isEmpty()")
                                return@addOnSuccessListener
                            }

                            // add / replace geofences
                            mGeofencingClient.addGeofences(getGeofencingRequest(geofences), getGeofencePendingIntent())
                                .addOnFailureListener {
                                    log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.addGeofences - Error on adding geofences")
                                }
                                .addOnCanceledListener {
                                    log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.addGeofences - Error on adding geofences")
                                }
                                .addOnSuccessListener {
                                    log("PulsateGeofenceManager - prepareGeofenceList() - mGeofencingClient.addGeofences - Successfully added geofences")
                                }

                        }

                    // Logged as soon as the removal call is made; the remove and add callbacks
                    // report later.
                    log("PulsateGeofenceManager - prepareGeofenceList() -  END")
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
                }

            })

    }

    /**
     * Converts stored rows into PulsateGeofence objects and replaces both member lists. It returns
     * Geofence objects built only from the subset chosen by
     * PulsateGeofence.getNearestPulsateGeofenceList for the given location.
     */
    fun createGeofenceLists(
        location: Location?, pulsateGeofenceDBOS : List<PulsateGeofenceDBO>
    ): List<Geofence> {
        log("PulsateGeofenceManager - createGeofenceLists(location = $location, pulsateGeofenceDBOS = $pulsateGeofenceDBOS)")

        val pulsateGeofences = mutableListOf<PulsateGeofence>()
        pulsateGeofenceDBOS.forEach { pulsateGeofenceDBO: PulsateGeofenceDBO ->
            val (guid, latitude, longitude, type, radius, name) = pulsateGeofenceDBO
            pulsateGeofences.add(
                PulsateGeofence(guid, name, type, radius, latitude.toDouble(), longitude.toDouble(), 0.0)
            )
        }

        val geofences: MutableList<Geofence> = ArrayList()

        // The lock on the full list is taken first and the nearest-list lock inside it, so a
        // reader holding either lock never sees the two lists half replaced.
        synchronized(
            mAllPulsateGeofenceList
        ) {
            mAllPulsateGeofenceList.clear()
            mAllPulsateGeofenceList.addAll(pulsateGeofences)
            log("PulsateGeofenceManager - createGeofenceLists() - mAllPulsateGeofenceList.size = ${mAllPulsateGeofenceList.size}")

            synchronized(mPulsateGeofenceList) {

                mPulsateGeofenceList.clear()
                mPulsateGeofenceList.addAll(
                    PulsateGeofence.getNearestPulsateGeofenceList(location, pulsateGeofences)
                )
                log("PulsateGeofenceManager - createGeofenceLists() - mPulsateGeofenceList.size = ${mPulsateGeofenceList.size}")

                for (pulsateGeofence in mPulsateGeofenceList) {
                    geofences.add(pulsateGeofence.toGeofence())
                }

            }
        }

        return geofences
    }

    internal fun getGeofencingRequest(geofences: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // INITIAL_TRIGGER_ENTER makes a geofence the device is already inside fire an enter
            // transition right after it is added.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geofences)
        }.build()
    }

    /**
     * Built once and cached. Request code 0 with FLAG_UPDATE_CURRENT means the same intent is
     * found again each time it is built.
     */
    internal fun getGeofencePendingIntent(): PendingIntent {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent!!
        }

        val intent = Intent(mApplication, PulsateGeofenceTransitionsReceiver::class.java)
        intent.putExtra("GEOFENCE_TYPE", "GEOFENCE")

        // On Android 12 and later a mutability flag is required. The geofencing service adds the
        // event data to the intent it delivers, so this intent is marked mutable.
        mGeofencePendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(mApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getBroadcast(mApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        return mGeofencePendingIntent!!
    }

    /*************************
     * Interface / Listeners *
     *************************/
    fun setGeofenceListener(listener: IPulsateGeofenceListener?) {
        log("PulsateGeofenceManager - setGeofenceListener(listener = $listener)")

        mGeofenceListener = listener
    }

    /**
     * The listener is told first. Each triggering geofence then feeds the triggering location in
     * as a live fix, which can re-register geofences, and is sent on. One user update follows per
     * event, even when no geofence is listed.
     */
    fun handleGeofencingEvent(geofencingEvent: GeofencingEvent) {
        log("PulsateGeofenceManager - handleGeofencingEvent(geofencingEvent = $geofencingEvent)")

        mGeofenceListener?.onTrigger(geofencingEvent)

        if (geofencingEvent.triggeringGeofences != null) {
            // iterate through triggering geofences
            for (geofence: Geofence in geofencingEvent.triggeringGeofences!!) {
                val geofenceGuid: String = geofence.requestId
                val geofenceTransition = geofencingEvent.geofenceTransition
                val triggeringLocation = geofencingEvent.triggeringLocation
                // Passed as a live fix (isFromCache false), so it can fire the one-shot get-data
                // request and move mLastKnownLocation.
                handleLocationUpdate(triggeringLocation, false)
                // The requestId must contain at least one dot: "a.b" gives "a" and "b" as the two
                // ids below, and an id without a dot makes guid[1] throw.
                val guid : Array<String> = geofenceGuid.split(".").toTypedArray()

                PulsateSendGeofence(
                    mApplication,
                    "",
                    guid[0],
                    guid[1],
                    geofenceTransition,
                    System.currentTimeMillis(),
                    triggeringLocation?.latitude ?: 0.0,
                    triggeringLocation?.longitude ?: 0.0,
                    PulsateConstants.SendDataMethod.DIRECT
                ).tryAgain()

            }
        }

        mScope.launch(mHandler) {
            // send update user request
            mPulsateUserUseCases.sendUpdateUserRequest.invoke(1)
        }
    }

    /**
     * guid must be non-null; the !! throws before anything is stored.
     */
    fun insertActiveGeofence(guid: String?, transition: Int) {
        log("PulsateGeofenceManager - insertActiveGeofence(guid = $guid, transition = $transition)")

        mPulsateDataManager.insertActiveGeofence(guid!!, transition)
    }

    /*************************
     * REQUEST LOCATION UPDATES
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        log("PulsateGeofenceManager - startLocationUpdates()")

        if (!mIsManagerActive) {
            log("PulsateGeofenceManager - startLocationUpdates() - Start Geofence Wifi Location Updates Failed - Manager is not active")

            if (mStartLocationUpdatesInterval != null && !mStartLocationUpdatesInterval!!.isDisposed) {
                return
            }

            mStartLocationUpdatesInterval =
                Observable.timer(60, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        startLocationUpdates()
                    }

            return
        }

        mStartLocationUpdatesInterval?.dispose()

        checkLastLocation()

        startBalancedLocationUpdates()
    }

    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    private fun checkLastLocation() {
        this.getLastLocation()
            .subscribe(object : SingleObserver<Location> {
                override fun onSubscribe(d: Disposable) { }

                override fun onSuccess(location: Location) {
                    // getLastLocation falls back to Location("null") when no source emits; that
                    // provider name marks the placeholder, which is skipped.
                    if (location.provider != "null") {
                        logLocation("PulsateGeofenceManager - checkLastLocation() - lastLocation - $location")

                        handleLocationUpdate(location, true)
                    } else {
                        logLocation("PulsateGeofenceManager - checkLastLocation() - lastLocation - location returned is null - ERROR")
                    }
                }

                override fun onError(e: Throwable) {
                    logLocation("PulsateGeofenceManager - checkLastLocation() - lastLocation - Failed - ERROR")
                    logLocation("PulsateGeofenceManager - checkLastLocation() - lastLocation - Failed - Exception - " + e.message)
                }
            })
    }

    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    private fun startBalancedLocationUpdates() {
        // 1000 m smallest displacement matches the 1000 m distance check in handleLocationUpdate,
        // so updates arrive about as often as they can change the registered set.
        val locationRequest = LocationRequest.create()
            .setSmallestDisplacement(1000f)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        val mLocationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                logLocation("PulsateGeofenceManager - startBalancedLocationUpdates() - onLocationResult()")
                val location: Location? = locationResult.lastLocation
                handleLocationUpdate(location, false)
            }
        }
        // Removing the previous callback first keeps repeated calls from stacking registrations;
        // results are delivered on the main looper.
        mActiveLocationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        mActiveLocationCallback = mLocationCallback
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
    }

    /**
     * Pipeline for every fix. A non-null fix is stored, then filtered by accuracy and by distance.
     * Only a fix that passes both re-registers geofences and sends a user update. The work runs on
     * mScope, so nothing happens after stop.
     */
    private fun handleLocationUpdate(locationUpdate: Location?, isFromCache: Boolean) {
        logLocation("PulsateGeofenceManager - handleLocationUpdate(locationUpdate = $locationUpdate, isFromCache = $isFromCache)")

        mScope.launch(mHandler) {
            if (locationUpdate == null) return@launch

            // Save last location in Database
            mPulsateDataManager.insertLastLocation(locationUpdate)

            // Location history is written only while one of these debug modes is on.
            if (PulsateDebugLogger.LOG_GEOFENCE_MANAGER || PulsateDebugLogger.MULTI_LOGIN_MODE) {
                // Save location to history
                mPulsateDataManager.insertLocationHistory(locationUpdate)
            }

            // Once a location is known, fixes with accuracy 250 m or worse are dropped; the first
            // fix passes whatever its accuracy. A database fix has no accuracy set, reads as 0,
            // and passes.
            if (mLastKnownLocation != null && locationUpdate.accuracy >= 250f) {
                logLocation("PulsateGeofenceManager - handleLocationUpdate() - ACCURACY FAIL - location.accuracy = ${locationUpdate.accuracy}")
                return@launch
            }

            // The get-data request is one-shot: the shared flag is cleared before the request, so
            // only the first live fix triggers it, unless the request fails and sets it again.
            // Cached fixes never do.
            if (PulsateSessionManagerPrivate.shouldUseGetData && !isFromCache) {
                logLocation("PulsateGeofenceManager - handleLocationUpdate() - GET DATA")
                PulsateSessionManagerPrivate.shouldUseGetData = false
                startGetDataRequest(locationUpdate)
            }

            // Example: last accepted fix at A, a new fix 800 m away fails and nothing else
            // happens; one 1200 m away re-registers geofences. Only live fixes become the new
            // reference point.
            if (mLastKnownLocation == null || mLastKnownLocation!!.distanceTo(locationUpdate) > 1000f) {
                logDistance(mLastKnownLocation, locationUpdate, "SUCCESS")

                if (!isFromCache) {
                    mLastKnownLocation = locationUpdate
                }

                prepareGeofenceList(locationUpdate)
            } else {
                logDistance(mLastKnownLocation, locationUpdate, "FAIL")
                return@launch
            }

            // Reached only when the distance check passed, so a user update is sent once per
            // re-registration.
            mScope.launch(mHandler) {
                // send update user request
                mPulsateUserUseCases.sendUpdateUserRequest.invoke(1)
            }

        }
    }

    /**
     * Logs only when both locations exist, so the first fix after a reset logs no distance.
     */
    internal fun logDistance(locationA: Location?, locationB: Location?, status: String) {
        if (locationA != null && locationB != null) {
            log("PulsateGeofenceManager - handleLocationUpdate() - DISTANCE $status - distance = ${locationA.distanceTo(locationB)}")
        }
    }

    // Get Last Location
    fun getLastLocation(): Single<Location> {
        // concat subscribes the sources one after another, and first takes the first location any
        // of them emits. A fused error, such as missing permission, ends the Single with that
        // error before the later sources are tried. If all three complete empty, the placeholder
        // Location("null") is returned.
        return Observable.concat(
            getLastFusedLocation(),
            getLastDatabaseLocation(),
            getLastManagerLocation()
        )
            .first(Location("null"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @RequiresPermission(value = Manifest.permission.ACCESS_FINE_LOCATION)
    private fun getLastFusedLocation(): Observable<Location> {
        // Emits at most one location and then completes, or fails through tryOnError. An error is
        // not turned into an empty result, so it stops the concat in getLastLocation.
        return Observable.create { emitter: ObservableEmitter<Location> ->
            // Fused Location Manager
            if (mFusedLocationClient != null) {
                if (!PulsateDeviceUtils.isLocationPermissionGranted()) {
                    emitter.tryOnError(Throwable("Location Permission not granted"))

                    return@create
                }
                mFusedLocationClient.lastLocation
                    .addOnFailureListener { t: Exception ->
                        emitter.tryOnError(t)
                    }
                    .addOnCanceledListener {
                        emitter.tryOnError(Throwable("mFusedLocationClient.getLastLocation() onCancel() callback!"))
                    }
                    .addOnSuccessListener { location: Location? ->
                        if (location != null) {
                            // The location is emitted and completed, so concat stops here and
                            // the later sources are not queried.
                            emitter.onNext(location)
                        }
                        // A null location completes empty, so concat moves on to the later
                        // sources.
                        emitter.onComplete()
                    }
            } else {
                emitter.tryOnError(Throwable("mFusedLocationClient is null"))
            }
        }
    }

    private fun getLastDatabaseLocation(): Observable<Location> {
        // Rebuilds a Location holding only latitude and longitude under the provider "Database". A
        // lookup error completes empty, so the chain moves on to the manager's own field.
        return Observable.create { emitter: ObservableEmitter<Location> ->
            mPulsateDataManager
                .getLastLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PulsateLastLocationDBO> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(pulsateLastLocationDBO: PulsateLastLocationDBO) {
                        val location = Location("Database")
                        location.latitude = pulsateLastLocationDBO.latitude
                        location.longitude = pulsateLastLocationDBO.longitude
                        emitter.onNext(location)
                        emitter.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        emitter.onComplete()
                    }
                })
        }
    }

    private fun getLastManagerLocation(): Observable<Location> {
        // Reads mLastKnownLocation when subscribed, not when the Observable is created; completes
        // empty when it is null.
        return Observable.create { emitter: ObservableEmitter<Location> ->
            // Manager Last Location
            if (mLastKnownLocation != null)
                emitter.onNext(mLastKnownLocation!!)
            emitter.onComplete()
        }
    }

    /*************
     * UTILITIES *
     *************/
    internal fun logLocation(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_LOCATION_UPDATE,
            PulsateLogTag.PULSATE_LOCATION_UPDATE,
            message
        )
    }

    internal fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
            PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
            message
        )
    }

}
