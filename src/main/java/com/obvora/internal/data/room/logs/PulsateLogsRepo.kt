/*
 * Wraps Room DAOs for plain tag/message logs, job logs, geofence logs and beacon logs, plus one
 * call that clears a NewRelic table. Reads hand back RxJava Singles that query on the io scheduler
 * and deliver on the Android main thread. Most writes and deletes are fire-and-forget Completables
 * that subscribe at once and send any error to the NewRelic manager from PulsateProvider's DI
 * graph. Job-log methods are suspend functions that catch failures themselves and trace progress
 * through PulsateDebugLogger. As a lifecycle listener, the class clears its CompositeDisposable
 * when the app stops.
 */
package com.obvora.internal.data.room.logs

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateLogsRepo @Inject constructor(
    private val mPulsateLogsDao: PulsateLogsDao,
    private val mPulsateGeofenceLogsDao: PulsateGeofenceLogsDao,
    private val mPulsateBeaconLogsDao: PulsateBeaconLogsDao,
    private val mPulsateJobLogsDao: PulsateJobLogsDao,
    private val mPulsateNewRelicDao: PulsateNewRelicDao,
) : PulsateLifecycleListener() {

    /**
     * Only touched on app stop; clear() disposes whatever it holds but leaves the container
     * reusable, unlike dispose().
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Session, activity and fragment events are not used here; the overrides exist only to satisfy
     * the listener base class.
     */
    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {

    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        // Only OnAppStop has an effect; every other app event falls through the empty else branch.
        when (event) {
            is PulsateAppEvent.OnAppStop -> {
                mCompositeDisposable.clear()
            }
            else -> {}
        }
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {

    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {

    }

    /**
     * No try/catch here, unlike the job-log methods, so a DAO failure propagates to the calling
     * coroutine.
     */
    suspend fun deleteAllNewRelic() {
        mPulsateNewRelicDao.deleteAllNewRelic()
    }

    /**
     * Nothing runs until a caller subscribes; subscribeOn keeps the query off the main thread and
     * observeOn delivers the list on the main thread, so UI code can use it directly.
     */
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
        return mPulsateLogsDao.getAllPulsateLogsForTag(tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns at once after subscribing, so callers cannot tell when or whether the row was
     * written; failures only reach caughtException.
     */
    fun insertPulsateLog(tag: String, message: String) {
        // fromAction defers the row construction and DAO call until subscription, which makes them
        // run on the io thread chosen below.
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                val pulsateLog = PulsateLogDBO(
                    tag,
                    message
                )
                mPulsateLogsDao.insertPulsateLog(pulsateLog)
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                // The Disposable is discarded, so this write cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Same fire-and-forget pattern as insertPulsateLog, applied to wiping every plain log row.
     */
    fun deletePulsateLogs() {
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                mPulsateLogsDao.deletePulsateLogs()
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Any Exception yields an empty list, so a caller cannot distinguish an empty table from a
     * failed read.
     */
    suspend fun getAllPulsateJobLogs(): List<PulsateJobLogDBO> {
        log("getAllPulsateJobLogs")
        return try {
            val data = mPulsateJobLogsDao.getAllPulsateJobLog()
            log("getAllPulsateJobLogs success")
            data
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("getAllPulsateJobLogs error")
            // The explicit return exits the function from inside the catch, bypassing the try
            // expression's value.
            return arrayListOf()
        }
    }

    suspend fun insertPulsateJobLog(tag: String, message: String) {
        log("insertPulsateJobLog")
        // The DBO is built outside the try, so an exception from its constructor is not caught or
        // reported here.
        val pulsateJobLog = PulsateJobLogDBO(
            tag,
            message
        )
        try {
            mPulsateJobLogsDao.insertPulsateJobLog(pulsateJobLog)
            log("insertPulsateJobLog success")
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("insertPulsateJobLog error")
        }
    }

    /**
     * Failures are reported and logged but swallowed, so the caller sees normal completion either
     * way.
     */
    suspend fun deletePulsateJobLogs() {
        log("deletePulsateJobLogs")
        try {
            mPulsateJobLogsDao.deleteAllPulsateJobLogs()
            log("deletePulsateJobLogs success")
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("deletePulsateJobLogs error")
        }
    }

    /**
     * Lookup by UUID; like the other geofence reads it is cold and thread-shifted in the same way
     * as getAllPulsateLogsForTag.
     */
    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> =
        mPulsateGeofenceLogsDao.getPulsateGeofenceLog(logUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> =
        mPulsateGeofenceLogsDao.getPulsateGeofenceLogsWithSearch(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> =
        mPulsateGeofenceLogsDao.getPulsateGeofenceLogWithStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> =
        mPulsateGeofenceLogsDao.getAllPulsateGeofenceLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The row is queued only when at least one debug flag is on; with LOG_LOCATION_MANAGER false,
     * PULSATE_TEST_MODE true and MULTI_LOGIN_MODE false, the check fails and the insert proceeds.
     */
    fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
        // When all three flags are false the method returns before building any Completable, so
        // nothing touches the database.
        if(!PulsateDebugLogger.LOG_LOCATION_MANAGER &&
            !PulsateDebugLogger.PULSATE_TEST_MODE &&
            !PulsateDebugLogger.MULTI_LOGIN_MODE) return
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                mPulsateGeofenceLogsDao.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Not gated by the debug flags, so geofence logs are cleared even when inserts are disabled.
     */
    fun deletePulsateGeofenceLogs() {
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                mPulsateGeofenceLogsDao.deletePulsateGeofenceLogs()
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Beacon reads mirror the geofence reads, each scheduled on io and delivered on the main
     * thread.
     */
    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> =
        mPulsateBeaconLogsDao.getPulsateBeaconLog(logUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> =
        mPulsateBeaconLogsDao.getPulsateBeaconLogsWithSearch(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> =
        mPulsateBeaconLogsDao.getPulsateBeaconLogWithStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> =
        mPulsateBeaconLogsDao.getAllPulsateBeaconLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same three-flag gate as insertPulsateGeofenceLog; if every flag is false the beacon
     * log is silently dropped.
     */
    fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
        if(!PulsateDebugLogger.LOG_LOCATION_MANAGER &&
            !PulsateDebugLogger.PULSATE_TEST_MODE &&
            !PulsateDebugLogger.MULTI_LOGIN_MODE) return
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                mPulsateBeaconLogsDao.insertPulsateBeaconLog(pulsateBeaconLogDBO)
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Like the geofence delete, this runs regardless of the debug flags and reports errors instead
     * of rethrowing them.
     */
    fun deletePulsateBeaconLogs() {
        Completable.fromAction(object : Action {
            @Throws(Throwable::class)
            override fun run() {
                mPulsateBeaconLogsDao.deletePulsateBeaconLogs()
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Sends every job-log trace through PulsateDebugLogger.showLog with the data-manager flag and
     * tag, so those messages share one channel.
     */
    private fun log(message: String) = PulsateDebugLogger.showLog(
        PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
        PulsateLogTag.PULSATE_DATA_MANAGER,
        message
    )
}
