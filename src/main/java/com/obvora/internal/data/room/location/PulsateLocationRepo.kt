/*
 * Wraps the DAO so callers pass Android Location objects and receive results on the main thread,
 * while all database work runs on the RxJava io scheduler. The last-location and history writes
 * are fire-and-forget: each one subscribes immediately and only logs the outcome, reporting any
 * failure through PulsateProvider's DI graph. Only the history delete is left for the caller to
 * run inside a coroutine.
 */
package com.obvora.internal.data.room.location

import android.location.Location

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateLocationRepo @Inject constructor(private val mPulsateLocationDao: PulsateLocationDao) {

    /**
     * The key "1" matches the default uid of PulsateLastLocationDBO, so this reads the one row
     * that insertLastLocation keeps overwriting.
     */
    fun getLastLocation(): Single<PulsateLastLocationDBO> {
        return mPulsateLocationDao
            .getLastLocation("1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only latitude and longitude are kept; accuracy and the fix's own time are discarded.
     */
    fun insertLastLocation(location: Location) {
        val locationDBO = PulsateLastLocationDBO(
            latitude = location.latitude,
            longitude = location.longitude
        )

        // The Disposable passed to onSubscribe is ignored, so the write cannot be cancelled and
        // the caller never learns the result. Success and failure are only logged, and a failure
        // is also handed to caughtException on the manager from PulsateProvider.getDI().
        Completable
            .fromAction { mPulsateLocationDao.insertLastLocation(locationDBO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, "Inserting Last Location - SUCCESS")
                }

                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, "Inserting Last Location - FAIL")
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> {
        return mPulsateLocationDao
            .getAllLocationHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * timeMillis is the time of this call, not Location.time. logDate is filled in separately by
     * the entity's default value.
     */
    fun insertLocationHistory(location: Location) {
        // uid is left null so Room assigns a new key, and REPLACE never overwrites earlier history
        // rows.
        val locationDBO = PulsateLocationHistoryDBO(
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            timeMillis = System.currentTimeMillis()
        )

        Completable
            .fromAction { mPulsateLocationDao.insertLocationHistory(locationDBO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, "Inserting Location History - SUCCESS")
                }

                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, "Inserting Location History - FAIL")
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Unlike the other methods, this one runs on whatever dispatcher the calling coroutine uses.
     */
    suspend fun deleteLocationHistory() {
        mPulsateLocationDao.deleteLocationHistory()
    }
}
