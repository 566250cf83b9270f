/*
 * Holds the data behind the geofence debug map as LiveData: the fence list, the stored location
 * history and a regularly refreshed last known location. The fence list is rebuilt synchronously
 * from the debug manager on creation, on refreshAllData and whenever setListFilter changes the
 * filter. Location history is loaded once for each getPulsateLocationHistory call.
 * getLastKnownLocationUpdates starts a ten second poll, and its subscription is kept in
 * mLocationDisposable and mCompositeDisposable until onCleared or the next call stops it.
 */
package com.obvora.internal.features.debug.ui.location.geofence.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateFence
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class PulsateDebugMapViewModel : ViewModel() {
    private val mPulsateFencesLiveData: MutableLiveData<List<PulsateFence>> = MutableLiveData()
    /**
     * Shared by every poll started from getLastKnownLocationUpdates, so callers that call it more
     * than once all observe the same object.
     */
    internal val mLocationLiveData: MutableLiveData<Location> = MutableLiveData()
    private val mPulsateLocationHistoryLiveData: MutableLiveData<List<PulsateLocationHistoryDBO>> = MutableLiveData()
    /**
     * Handle of the current poll, kept so that a later call can stop it before starting another.
     */
    private var mLocationDisposable: Disposable? = null
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Selects the source used in pulsateFences; it starts at 0, which lists all geofences.
     */
    private var mListFilter = 0

    /**
     * Fills the list at construction, so observers get a value as soon as they start observing.
     */
    init {
        mPulsateFencesLiveData.value = pulsateFences
    }

    fun refreshAllData() {
        mPulsateFencesLiveData.value = pulsateFences
    }

    /**
     * Changing the filter republishes at once; for example, setListFilter(1) swaps the list for
     * the active geofences only.
     */
    fun setListFilter(filter: Int) {
        mListFilter = filter
        mPulsateFencesLiveData.value = pulsateFences
    }

    val pulsateFencesLiveData: LiveData<List<PulsateFence>>
        get() = mPulsateFencesLiveData

    /**
     * Computed on every read, so each access queries the debug manager again and returns a new
     * list.
     */
    private val pulsateFences: List<PulsateFence>
        get() {
            val returnedList: MutableList<PulsateFence> = ArrayList()
            // 0 lists all geofences, 1 the active ones, any other filter shows nothing
            when (mListFilter) {
                0 -> {
                    returnedList.addAll(PulsateProvider.getDI().pulsateDebugManager().allGeofences)
                }
                1 -> {
                    returnedList.addAll(PulsateProvider.getDI().pulsateDebugManager().activeGeofences)
                }

                2 -> {
                    returnedList.addAll(ArrayList())
                }
                else -> {
                    returnedList.addAll(ArrayList())
                }
            }
            return returnedList
        }

    /**
     * Results arrive only through locationHistory. A failure is reported to the crash manager and
     * leaves the previous value in place.
     */
    fun getPulsateLocationHistory() {
        PulsateProvider.getDI().dataManager().getLocationHistory().subscribe(object : SingleObserver<List<PulsateLocationHistoryDBO>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(locationHistory: List<PulsateLocationHistoryDBO>) {
                mPulsateLocationHistoryLiveData.value = locationHistory
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        })
    }

    val locationHistory: LiveData<List<PulsateLocationHistoryDBO>>
        get() = mPulsateLocationHistoryLiveData

    /**
     * Stops the poll so the interval no longer fires once the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
        if (mLocationDisposable != null) mLocationDisposable!!.dispose()
    }

    fun getLastKnownLocationUpdates(): LiveData<Location> {
        // Disposing first keeps at most one poll running; without it, each call would add another
        // ten second timer.
        if (mLocationDisposable != null) mLocationDisposable!!.dispose()
        // interval waits a full period before its first tick, so the first location arrives after
        // about ten seconds and then again every ten seconds.
        Observable.interval(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // Saved in two places: the field lets the next call stop this poll, and the
                // composite lets onCleared stop it.
                mLocationDisposable = d
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: Long) {
                // Each tick asks for the last known location. An error from one lookup is reported
                // but does not stop the poll.
                PulsateProvider.getDI().pulsateManager().getLastKnownLocation(object : IPulsateValueListener<Location> {
                    override fun onSuccess(value: Location) {
                        mLocationLiveData.value = value
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }
                })
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {}
        })
        // Returns the shared LiveData at once; it holds no value until the first successful
        // lookup.
        return mLocationLiveData
    }
}
