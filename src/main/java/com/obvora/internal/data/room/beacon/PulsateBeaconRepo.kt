/*
 * Wraps the beacon DAO so that each database call runs on the IO scheduler and delivers its result
 * on the Android main thread. isActiveBeacon and isValidBeacon turn a row lookup into a Boolean
 * that never errors: a found row is checked (against a time window, or just for presence), and any
 * lookup failure, including a missing row, becomes false. insertBeacons replaces the stored beacon
 * set by deleting every row and then inserting the new list. insertActiveBeacon records a seen
 * beacon and does not wait for the result. isActiveBeacon also appends a readable trace of its
 * decision to the log record it is given.
 */
package com.obvora.internal.data.room.beacon

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateDebugLogger.LOG_BEACON_MANAGER
import com.obvora.internal.features.debug.PulsateDebugLogger.LOG_LOCATION_MANAGER
import com.obvora.internal.features.debug.PulsateDebugLogger.MULTI_LOGIN_MODE
import com.obvora.internal.features.debug.PulsateDebugLogger.PULSATE_TEST_MODE
import com.obvora.internal.features.debug.PulsateLogTag.PULSATE_BEACON_EVENT
import com.obvora.internal.features.debug.PulsateLogTag.PULSATE_BEACON_MANAGER
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.altbeacon.beacon.Beacon

/**
This class provides functions and Error Handling for all database operations on beacons.
 */


@Singleton
class PulsateBeaconRepo @Inject constructor(
    private val mPulsateBeaconDao: PulsateBeaconDao
) {
    /**
     * Decides whether the same beacon and event were recorded recently enough to count as still
     * active. It mutates pulsateBeaconLogDBO as a side effect, and most of that text is appended
     * inside the callbacks, on the main thread. Read beaconEventDetails only after the returned
     * Single has emitted.
     */
    fun isActiveBeacon(
        pulsateBeaconLogDBO: PulsateBeaconLogDBO,
        id1: String,
        id2: String,
        id3: String,
        event: String
    ): Single<Boolean> {
        PulsateDebugLogger.showLog(
            LOG_BEACON_MANAGER,
            PULSATE_BEACON_EVENT,
            "Checking if beacon is active"
        )
        // This first line is appended as soon as the method is called, even if nobody subscribes
        // to the result.
        pulsateBeaconLogDBO.beaconEventDetails =
            pulsateBeaconLogDBO.beaconEventDetails + "Checking if beacon is active\n"
        // The object is built only to derive the uid used as the lookup key, in the same form as
        // rows written by insertActiveBeacon.
        val activeBeaconDBO =
            PulsateActiveBeaconDBO(id1, id2, id3, event)

        // Single.create defers the work, so the query runs on subscription, and each new
        // subscription runs it again.
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            getActiveBeacon(activeBeaconDBO.uid).subscribe(object :
                SingleObserver<PulsateActiveBeaconDBO> {
                // The inner Disposable is not kept, so disposing the returned Single does not
                // cancel the lookup. RxJava ignores the later onSuccess.
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(pulsateActiveBeaconDBO: PulsateActiveBeaconDBO) {
                    PulsateDebugLogger.showLog(
                        LOG_BEACON_MANAGER,
                        PULSATE_BEACON_EVENT,
                        "Checking if beacon is active - Beacon found in Database"
                    )
                    // The window is one hour in normal operation and five minutes when any of the
                    // three debug or test flags is set.
                    var rangeTemp = TimeUnit.HOURS.toMillis(1) //ONE HOUR
                    var range = if (LOG_LOCATION_MANAGER || PULSATE_TEST_MODE || MULTI_LOGIN_MODE) TimeUnit.MINUTES.toMillis(5) else rangeTemp
                    val currentTime = System.currentTimeMillis()
                    // Worked example: an event stored 40 minutes ago gives a difference of
                    // 2,400,000 ms. That is at most 3,600,000, so the beacon is active. With a
                    // debug flag set, the limit is 300,000, so the same beacon is not active. The
                    // check is inclusive, so exactly on the limit still counts as active.
                    val isActiveBeacon = if ((currentTime - pulsateActiveBeaconDBO.time_millis) <= range) true else false

                        PulsateDebugLogger.showLog(
                            LOG_BEACON_MANAGER,
                            PULSATE_BEACON_EVENT,
                            "Checking if beacon is active - Beacon found in Database - Checking when last event was registered."
                        )
                        PulsateDebugLogger.showLog(
                            LOG_BEACON_MANAGER,
                            PULSATE_BEACON_EVENT,
                            "Checking if beacon is active - Beacon found in Database - last event was on - " + PulsateUtils.getDate(
                                pulsateActiveBeaconDBO.time_millis
                            )
                        )
                        PulsateDebugLogger.showLog(
                            LOG_BEACON_MANAGER,
                            PULSATE_BEACON_EVENT,
                            "Checking if beacon is active - Beacon found in Database - current date is - " + PulsateUtils.getDate(
                                currentTime
                            )
                        )

                    // These appends build the log record's human-readable history: the timestamps
                    // of the stored event and of now, each ending with a newline.
                    pulsateBeaconLogDBO.beaconEventDetails += """Beacon found in list of active beacons - Checking when last event was registered.
"""

                    pulsateBeaconLogDBO.beaconEventDetails += """
                    Last event was on - ${PulsateUtils.getDate(pulsateActiveBeaconDBO.time_millis)}

                        """.trimIndent()

                    pulsateBeaconLogDBO.beaconEventDetails += """
                    Current date is - ${PulsateUtils.getDate(currentTime)}

                        """.trimIndent()

                    if (isActiveBeacon) {
                            PulsateDebugLogger.showLog(
                                LOG_BEACON_MANAGER,
                                PULSATE_BEACON_EVENT,
                                "Checking if beacon is active - Beacon found in Database - " +
                                        " last event was less than 1 hour ago - Beacon is active."
                            )
                        pulsateBeaconLogDBO.beaconEventDetails += "Last event was less than 1 hour ago - Beacon is active.\n\n"
                    } else {
                        PulsateDebugLogger.showLog(
                            LOG_BEACON_MANAGER,
                            PULSATE_BEACON_EVENT,
                            "Checking if beacon is active - Beacon found in Database - " +
                                    " last event was more than 1 hour ago - Beacon is not active."
                        )
                        pulsateBeaconLogDBO.beaconEventDetails += "Last event was more than 1 hour ago - Beacon is not active.\n\n"
                    }
                    // Both branches reach this call, so a found row always yields a value and
                    // never an error.
                    emitter.onSuccess(isActiveBeacon)
                }

                // This handles every failure, not only a missing row, and maps it to false, so the
                // returned Single never signals an error.
                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(
                        LOG_BEACON_MANAGER,
                        PULSATE_BEACON_EVENT,
                        "Checking if beacon is active - Beacon not found in Database - Beacon is not active."
                    )
                    pulsateBeaconLogDBO.beaconEventDetails += "Beacon not found in list of active beacons - Beacon is not active.\n\n"
                    emitter.onSuccess(false)
                }
            })
        }
    }

    /**
     * Reports whether the beacon exists in the list stored by insertBeacons. The Single never
     * errors: presence gives true, and any lookup failure gives false.
     */
    fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean> {
        PulsateDebugLogger.showLog(
            LOG_BEACON_MANAGER,
            PULSATE_BEACON_EVENT,
            "Checking if beacon is valid"
        )
        // Builds a throwaway DBO only to get its uid, so the key is derived the same way as for
        // rows stored from PulsateBeacon data.
        val uid = PulsateBeaconDBO(id1, id2, id3).uid
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            getBeacon(uid).subscribe(object : SingleObserver<PulsateBeaconDBO> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(pulsateBeaconDBO: PulsateBeaconDBO) {
                    PulsateDebugLogger.showLog(
                        LOG_BEACON_MANAGER,
                        PULSATE_BEACON_EVENT,
                        "Beacon is valid and will be sent to server"
                    )
                    emitter.onSuccess(true)
                }

                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(
                        LOG_BEACON_MANAGER,
                        PULSATE_BEACON_EVENT,
                        "Beacon is not valid and will not be sent to server"
                    )
                    emitter.onSuccess(false)
                }
            })
        }
    }

    /**
     * The query runs on the IO scheduler, and callbacks run on the main thread, which is where
     * isActiveBeacon mutates the log record.
     */
    private fun getActiveBeacon(uid: String): Single<PulsateActiveBeaconDBO> {
        return mPulsateBeaconDao.getActiveBeacon(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the beacon's three identifiers with the event and returns immediately. The write
     * happens in the background, and REPLACE overwrites any row that has the same uid. Callers
     * cannot observe completion.
     */
    fun insertActiveBeacon(beacon: Beacon, event: String) {
        val activeBeaconDBO = PulsateActiveBeaconDBO(
            "${beacon.id1}",
            "${beacon.id2}",
            "${beacon.id3}",
            event
        )
        // Completable.fromAction wraps the blocking DAO insert so that it runs on an IO thread.
        val completable = Completable.fromAction {
            mPulsateBeaconDao.insertActiveBeacon(activeBeaconDBO)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        completable.subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {
                PulsateDebugLogger.showLog(
                    LOG_BEACON_MANAGER,
                    PULSATE_BEACON_MANAGER,
                    "Inserting Active Beacon - SUCCESS"
                )

            }

            override fun onError(e: Throwable) {
                PulsateDebugLogger.showLog(
                    LOG_BEACON_MANAGER,
                    PULSATE_BEACON_MANAGER,
                    "Inserting Active Beacon - FAIL"
                )
                // Failures are logged and passed to the DI-provided exception reporter. They are
                // not rethrown, so a failed insert leaves no other trace.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        })
    }

    /**
     * Returns every stored beacon. An empty table gives an empty list rather than an error.
     */
    fun getBeaconList(): Single<List<PulsateBeaconDBO>> {
        return mPulsateBeaconDao.getAllBeacons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same scheduling as getActiveBeacon. A missing uid arrives as an error, which isValidBeacon
     * relies on.
     */
    private fun getBeacon(uid: String): Single<PulsateBeaconDBO> {
        return mPulsateBeaconDao.getBeacon(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Replaces the whole stored beacon set with the given list. Nothing touches the database until
     * the returned Completable is subscribed.
     */
    fun insertBeacons(beacons: List<PulsateBeacon>): Completable {
        PulsateDebugLogger.showLog(LOG_BEACON_MANAGER, PULSATE_BEACON_MANAGER, "InsertBeacons")
        // Conversion and counting happen eagerly at call time, so later changes to the input list
        // are not seen.
        val beaconList = beacons.map { PulsateBeaconDBO(it.uuid, it.major, it.minor) }

        // Captured as text for the success log. An empty input logs "0" after the table is
        // cleared.
        val size = beaconList.size.toString()

        val deleteCompletable = Completable.fromAction {
            mPulsateBeaconDao.deleteAllBeacons()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // A failed delete is logged and swallowed. Then the insert still runs on top of the old
        // rows, and REPLACE overwrites only matching uids.
        val deleteCompletableOnError = deleteCompletable.onErrorResumeNext {
            PulsateDebugLogger.showLog(
                LOG_BEACON_MANAGER,
                PULSATE_BEACON_MANAGER, "Deleting beacons failed"
            )
            Completable.complete()
        }
            .doOnComplete {
            PulsateDebugLogger.showLog(
                LOG_BEACON_MANAGER,
                PULSATE_BEACON_MANAGER, "All beacons deleted"
            )
        }


        // Inserts the whole list in a single DAO call.
        val insertOneCompletable = Completable.fromAction {
            mPulsateBeaconDao.insertBeacons(beaconList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Insert failures are also swallowed after logging, so callers cannot tell from this
        // Completable whether the data was stored.
        val insertOneCompletableOnError = insertOneCompletable.onErrorResumeNext {
            PulsateDebugLogger.showLog(
                LOG_BEACON_MANAGER,
                PULSATE_BEACON_MANAGER, "Inserting Beacons failed"
            )
            Completable.complete()
        }.doOnComplete {
            PulsateDebugLogger.showLog(
                LOG_BEACON_MANAGER, PULSATE_BEACON_MANAGER,
                "$size Beacons inserted into database"
            )
        }

        // andThen makes the insert start only after the delete part finishes. Because both parts
        // absorb their errors, the chain always completes.
        return deleteCompletableOnError
            .andThen(insertOneCompletableOnError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
