/*
 * Wraps a geofence DAO in RxJava so each query runs on the IO scheduler and delivers its result on
 * the Android main thread. The stored geofence list is replaced as a whole: insertGeofences
 * converts the models to DBOs, clears the table and then inserts, logging rather than propagating
 * a failure in either step. A second table keeps the time of the last transition per geofence.
 * insertActiveGeofence stamps that time with the current clock, and isActiveGeofence compares it
 * against a time window. While it decides, isActiveGeofence appends a readable trace of its
 * decision to a caller-supplied log record.
 */
package com.obvora.internal.data.room.geofence

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is injected; the only state it holds is the DAO, so concurrent callers share
 * nothing else here.
 */
@Singleton
class PulsateGeofenceRepo @Inject constructor(
    private val mPulsateGeofenceDao: PulsateGeofenceDao
) {

    /**
     * Errors from the DAO lookup reach the subscriber unchanged; this method adds only the
     * threading.
     */
    fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> {
        return mPulsateGeofenceDao.getGeofenceWithGuid(geofenceGuid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> {
        return mPulsateGeofenceDao.getAllGeofences().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun insertGeofences(geofences: List<PulsateGeofence>): Completable {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, "InsertGeofences")
        // Coordinates are stored in text form through toString, so whatever the DAO reads back
        // must parse them again.
        val geofencesToInsert: MutableList<PulsateGeofenceDBO> = ArrayList()
        for (geofence in geofences) {
            geofencesToInsert.add(
                PulsateGeofenceDBO(
                    geofence.guid, geofence.lat.toString(), geofence.lng.toString(), geofence.name, geofence.radius, geofence.type
                )
            )
        }
        // Built lazily: nothing touches the database until the Completable returned below is
        // subscribed. A delete failure is logged and turned into completion, so the insert step
        // still runs after it.
        val deleteAllGeofencesFromDB: Completable =
            Completable.fromAction { mPulsateGeofenceDao.deleteAllGeofences() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { e: Throwable? ->
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "Deleting Geofences failed"
                    )
                    Completable.complete()
                }
                .doOnComplete {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "All Geofences deleted"
                    )
                }
        // An empty input list still runs this step and logs "0 Geofences inserted into database".
        // An insert failure is swallowed in the same way as a delete failure.
        val insertAllGeofencesIntoDB: Completable =
            Completable.fromAction { mPulsateGeofenceDao.insertGeofences(geofencesToInsert) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { e: Throwable? ->
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "Inserting Geofences failed"
                    )
                    Completable.complete()
                }
                .doOnComplete {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        geofencesToInsert.size.toString() + " Geofences inserted into database"
                    )
                }
        // andThen subscribes the insert only after the delete completes, so the two steps never
        // overlap. With both error handlers above, DAO failures make the combined Completable
        // complete rather than error.
        return deleteAllGeofencesFromDB.andThen(insertAllGeofencesIntoDB)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Private; its only caller is isActiveGeofence, which turns any error from it into a false
     * result.
     */
    private fun getActiveGeofence(uid: String): Single<PulsateActiveGeofenceDBO> {
        return mPulsateGeofenceDao.getActiveGeofence(uid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The returned Single is meant to end with a value, never an error: a missing row or any
     * failed lookup gives false. The lookup key is the uid of a placeholder DBO built from guid,
     * transition and time 0. As a side effect the method appends text to
     * pulsateGeofenceLogDBO.geofenceEventDetails, so the caller should save that record only after
     * this Single emits.
     */
    fun isActiveGeofence(
        pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
        guid: String,
        transition: Int
    ): Single<Boolean> {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
            PulsateLogTag.PULSATE_GEOFENCE_EVENT,
            "Checking if geofence is active"
        )
        // Appended at call time, before anyone subscribes, so it is recorded even if the Single is
        // never subscribed.
        pulsateGeofenceLogDBO.geofenceEventDetails =
            pulsateGeofenceLogDBO.geofenceEventDetails + "Checking if geofence is active\n"
        val pulsateActiveGeofenceDBO = PulsateActiveGeofenceDBO(guid, transition, 0)
        // The inner query starts anew each time the returned Single is subscribed. Its Disposable
        // is dropped in onSubscribe, so disposing the outer Single does not cancel the query.
        return Single.create<Boolean> { emitter ->
            getActiveGeofence(pulsateActiveGeofenceDBO.uid).subscribe(object :
                SingleObserver<PulsateActiveGeofenceDBO> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(pulsateActiveGeofenceDBO: PulsateActiveGeofenceDBO) {
                    // The bound is inclusive. For example, with the last event at 10:00, a check
                    // at 10:45 gives 45 minutes and the geofence is active. A check at 11:00
                    // exactly still counts as active, and one at 11:01 does not.
                    var geofenceTimeLimit = TimeUnit.HOURS.toMillis(1)
                    if (PulsateDebugLogger.LOG_LOCATION_MANAGER || PulsateDebugLogger.PULSATE_TEST_MODE || PulsateDebugLogger.MULTI_LOGIN_MODE) {
                        // With any of these debug flags set, an event 90 seconds old already
                        // counts as inactive.
                        geofenceTimeLimit = TimeUnit.MINUTES.toMillis(1) //1 minute in debug and test modes.
                    }
                    val currentDateTime = System.currentTimeMillis()
                    // A stored time later than now gives a negative difference, which is always
                    // within the limit and so counts as active.
                    val isActiveGeofence =
                        currentDateTime - pulsateActiveGeofenceDBO.time_millis <= geofenceTimeLimit
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                        "Checking if geofence is active - Geofence found in list of active geofences - Checking when last event was registered."
                    )
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                        "Checking if geofence is active - Geofence found in list of active geofences - last event was on - " + PulsateUtils.getDate(
                            pulsateActiveGeofenceDBO.time_millis
                        )
                    )
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                        "Checking if geofence is active - Geofence found in list of active geofences - current date is - " + PulsateUtils.getDate(
                            currentDateTime
                        )
                    )
                    pulsateGeofenceLogDBO.geofenceEventDetails =
                        pulsateGeofenceLogDBO.geofenceEventDetails + "Geofence found in list of active geofences - Checking when last event was registered.\n"
                    // trimIndent strips the indentation and the leading blank line, so each block
                    // adds one line ending in a single newline. This matches the other
                    // "\n"-terminated entries.
                    pulsateGeofenceLogDBO.geofenceEventDetails =
                        pulsateGeofenceLogDBO.geofenceEventDetails + """
                        Last event was on - ${PulsateUtils.getDate(pulsateActiveGeofenceDBO.time_millis)}
                        
                        """.trimIndent()
                    pulsateGeofenceLogDBO.geofenceEventDetails =
                        pulsateGeofenceLogDBO.geofenceEventDetails + """
                        Current date is - ${PulsateUtils.getDate(currentDateTime)}
                        
                        """.trimIndent()
                    if (isActiveGeofence) {
                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                            PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                            "Checking if geofence is active - Geofence found in list of active geofences -  last event was less than 1 hour ago - Geofence is active."
                        )
                        pulsateGeofenceLogDBO.geofenceEventDetails =
                            pulsateGeofenceLogDBO.geofenceEventDetails + "Last event was less than 1 hour ago - Geofence is active.\n\n"
                    } else {
                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                            PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                            "Checking if geofence is active - Geofence found in list of active geofences -  last event was more than 1 hour ago - Geofence is not active."
                        )
                        pulsateGeofenceLogDBO.geofenceEventDetails =
                            pulsateGeofenceLogDBO.geofenceEventDetails + "Last event was more than 1 hour ago - Geofence is not active.\n\n"
                    }
                    emitter.onSuccess(isActiveGeofence)
                }

                // Any error from the lookup ends here, not only a missing row, and is reported as
                // "not active". The Throwable itself is not logged.
                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_EVENT,
                        "Checking if geofence is active - Geofence not found in Database - Geofence is not active."
                    )
                    pulsateGeofenceLogDBO.geofenceEventDetails =
                        pulsateGeofenceLogDBO.geofenceEventDetails + "Geofence not found in list of active geofences - Geofence is not active.\n\n"
                    emitter.onSuccess(false)
                }
            })
        }
    }

    /**
     * Fire-and-forget: the caller gets no handle to wait on or cancel. Writing the current time
     * restarts the window that isActiveGeofence checks for this guid.
     */
    fun insertActiveGeofence(guid: String, transition: Int) {
        val pulsateActiveGeofenceDBO = PulsateActiveGeofenceDBO(guid, transition, System.currentTimeMillis())
        Completable.fromAction { mPulsateGeofenceDao.insertActiveGeofence(pulsateActiveGeofenceDBO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "Inserting Active Geofence - SUCCESS"
                    )
                }

                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_MANAGER,
                        "Inserting Active Geofence - FAIL"
                    )
                    // Besides the debug log, the failure goes to the error reporter obtained from
                    // the provider's DI graph. This is the only place in the class that reports an
                    // exception there.
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }
}
