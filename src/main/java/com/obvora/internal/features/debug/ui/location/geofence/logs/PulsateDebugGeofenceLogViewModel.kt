/*
 * Loads geofence log lists from the data manager and publishes them through a single LiveData that
 * the screen observes. Each loader subscribes to a Single query. On success it replaces the
 * LiveData value with the whole result; on failure it reports the exception and leaves the last
 * list in place. All three loaders write to the same LiveData, so whichever query completes last
 * decides what is shown.
 */
package com.obvora.internal.features.debug.ui.location.geofence.logs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Debug view model that manages Pulsate geofence logs.
 */
internal class PulsateDebugGeofenceLogViewModel : ViewModel() {
    private val mPulsateGeofenceLogsLiveData = MutableLiveData<List<PulsateGeofenceLogDBO>>()

    fun getAllPulsateGeofenceLogsLiveData(): LiveData<List<PulsateGeofenceLogDBO>> {
        return mPulsateGeofenceLogsLiveData
    }

    fun getPulsateGeofenceLogsWithSearch(search: String?) {
        // The term is wrapped in % on both sides, the SQL wildcard, so a match can occur anywhere
        // in a field. A null search is inserted into the pattern as the text null.
        PulsateProvider.getDI().dataManager()
            .getPulsateGeofenceLogsWithSearch("%$search%")
            .subscribe(object : SingleObserver<List<PulsateGeofenceLogDBO>> {
                override fun onSubscribe(d: Disposable) {
                    // intentionally left empty
                }

                override fun onSuccess(pulsateGeofenceLogDBOS: List<PulsateGeofenceLogDBO>) {
                    mPulsateGeofenceLogsLiveData.value = pulsateGeofenceLogDBOS
                }

                override fun onError(e: Throwable) {
                    // The LiveData is not touched here, so the screen keeps whatever list it last
                    // received.
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    fun getAllPulsateGeofenceLogs(): Unit? {
        PulsateProvider.getDI().dataManager()
            .getAllPulsateGeofenceLogs()
            .subscribe(object : SingleObserver<List<PulsateGeofenceLogDBO>> {
                override fun onSubscribe(d: Disposable) {
                    // intentionally left empty
                }

                override fun onSuccess(pulsateGeofenceLogDBOS: List<PulsateGeofenceLogDBO>) {
                    mPulsateGeofenceLogsLiveData.value = pulsateGeofenceLogDBOS
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
        return Unit
    }

    fun getAllPulsateGeofenceLogsWithError(): Unit? {
        PulsateProvider.getDI().dataManager()
            .getPulsateGeofenceLogWithStatus("GEOFENCE EVENT FAIL")
            .subscribe(object : SingleObserver<List<PulsateGeofenceLogDBO>> {
                override fun onSubscribe(d: Disposable) {
                    // intentionally left empty
                }

                override fun onSuccess(pulsateGeofenceLogDBOS: List<PulsateGeofenceLogDBO>) {
                    mPulsateGeofenceLogsLiveData.value = pulsateGeofenceLogDBOS
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
        return Unit
    }

    fun deleteAllLogs() {
        // This does not update the LiveData, so the screen keeps showing the deleted logs until
        // one of the loaders runs again.
        PulsateProvider.getDI().dataManager()
            .deletePulsateGeofenceLogs()
    }
}
