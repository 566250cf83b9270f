/*
 * Backs the beacon debug screen: UI handlers push click, search and visibility events into
 * subjects, and the screen subscribes to them through the matching getters, which deliver on the
 * main thread. Data is loaded on demand: reading allBeacons or allPulsateBeaconLogs, or calling
 * the search and error loaders, fetches from the DI-provided managers and publishes the result
 * into LiveData. The full, searched and failed-only log loaders all write the same LiveData, so
 * whichever query finishes last decides what observers see. Log query subscriptions are held in
 * one CompositeDisposable that is cleared with the ViewModel.
 */
package com.obvora.internal.features.debug.ui.location.beacon

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList

import org.altbeacon.beacon.Beacon

class PulsateDebugBeaconViewModel : ViewModel() {

    /**
     * PublishSubject keeps no past value, so an event sent before the screen subscribes is
     * dropped, not replayed later.
     */
    private val mOnSearchClickSubject = PublishSubject.create<String>()
    private val mOnShareClickSubject = PublishSubject.create<Boolean>()
    private val mOnDeleteClickSubject = PublishSubject.create<Boolean>()
    private val mOnFabClickSubject = PublishSubject.create<Boolean>()
    private val mEventsVisibilitySubject = PublishSubject.create<Boolean>()
    /**
     * Holds AltBeacon objects built from the debug manager's beacons and is filled only when
     * allBeacons is read.
     */
    private val mBeaconsLiveData = MutableLiveData<List<Beacon>>()
    /**
     * The one target shared by the full, searched and failed-only log queries.
     */
    private val mPulsateBeaconLogsLiveData = MutableLiveData<List<PulsateBeaconLogDBO>>()
    /**
     * Collects each log query's Disposable so onCleared can cancel those still pending.
     */
    private val mCompositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun onSearchClick(search: String) {
        mOnSearchClickSubject.onNext(search)
    }

    @SuppressLint("CheckResult")
    fun getOnSearchClickSubject(): Observable<String> {
        // Each call builds a new chain on the same subject, so subscribing twice through two calls
        // delivers every event twice.
        return mOnSearchClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun onShareClick() {
        mOnShareClickSubject.onNext(true)
    }

    @SuppressLint("CheckResult")
    fun getOnShareClickSubject(): Observable<Boolean> {
        return mOnShareClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun onDeleteClick() {
        mOnDeleteClickSubject.onNext(true)
    }

    @SuppressLint("CheckResult")
    fun getOnDeleteClickSubject(): Observable<Boolean> {
        return mOnDeleteClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun onFabClick() {
        mOnFabClickSubject.onNext(true)
    }

    @SuppressLint("CheckResult")
    fun getOnFabClickSubject(): Observable<Boolean> {
        return mOnFabClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun setEventsVisibility(isVisible: Boolean) {
        mEventsVisibilitySubject.onNext(isVisible)
    }

    @SuppressLint("CheckResult")
    fun getEventsVisibilitySubject(): Observable<Boolean> {
        return mEventsVisibilitySubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getBeaconsLiveData(): LiveData<List<Beacon>> {
        return mBeaconsLiveData
    }

    /**
     * Reading this Unit property is the action: it rebuilds the beacon list synchronously and
     * publishes it with setValue, so it has to be read on the main thread.
     */
    val allBeacons: Unit
        get() {
            val allBeacons = PulsateProvider.getDI().pulsateDebugManager().allBeacons
            val list: MutableList<Beacon> = ArrayList()
            for (beacon in allBeacons) {
                // An entry the builder rejects with IllegalArgumentException is reported and
                // skipped while the rest still go out, so three beacons with one bad id publish a
                // list of two.
                try {
                    // Create AltBeacons from the PulsateBeacons
                    val aBeacon = Beacon.Builder()
                        .setId1(beacon.uuid)
                        .setId2(beacon.major)
                        .setId3(beacon.minor)
                        .build()
                    list.add(aBeacon)
                } catch (ex: IllegalArgumentException) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
                }
            }

            // An empty source still publishes an empty list, which clears what observers were
            // showing.
            mBeaconsLiveData.value = list
        }


    val allPulsateBeaconLogsLiveData: LiveData<List<PulsateBeaconLogDBO>>
        get() = mPulsateBeaconLogsLiveData


    /*
    Get all the current PulsateBeaconLogs from the database and set them to the LiveData object.
     */
    @get:SuppressLint("CheckResult")
    val allPulsateBeaconLogs: Unit
        get() {
            // onSuccess uses setValue, which needs the Single to deliver on the main thread, and
            // no scheduler is applied in this chain.
            PulsateProvider.getDI().dataManager()
                .getAllPulsateBeaconLogs()
                .subscribe(object : SingleObserver<List<PulsateBeaconLogDBO>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(pulsateBeaconLogDBOS: List<PulsateBeaconLogDBO>) {
                        mPulsateBeaconLogsLiveData.value = pulsateBeaconLogDBOS.toMutableList()
                    }

                    override fun onError(e: Throwable) {
                        // On failure the LiveData keeps its previous list and the error is only
                        // reported.
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }
                })
        }


    /*
      Get all the current PulsateBeaconLogs from the database that match the search parameter, and set
      them to the LiveData object.
     */
    @SuppressLint("CheckResult")
    fun getPulsateBeaconLogsWithSearch(search: String) {
        // The term is wrapped in % wildcards, so a search for fail is sent as %fail% and an empty
        // search becomes %%.
        PulsateProvider.getDI().dataManager()
            .getPulsateBeaconLogsWithSearch("%$search%")
            .subscribe(object : SingleObserver<List<PulsateBeaconLogDBO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(pulsateBeaconLogDBOS: List<PulsateBeaconLogDBO>) {
                    mPulsateBeaconLogsLiveData.value = pulsateBeaconLogDBOS.toMutableList()
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }


    @get:SuppressLint("CheckResult")
    val allPulsateBeaconLogsWithError: Unit
        get() {
            // Matches the exact status string BEACON EVENT FAIL, so only logs stored with that
            // status appear.
            PulsateProvider.getDI().dataManager()
                .getPulsateBeaconLogWithStatus("BEACON EVENT FAIL")
                .subscribe(object : SingleObserver<List<PulsateBeaconLogDBO>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(
                        pulsateBeaconLogDBOS: List<PulsateBeaconLogDBO>
                    ) {
                        mPulsateBeaconLogsLiveData.value = pulsateBeaconLogDBOS.toMutableList()
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }
                })
        }

    @SuppressLint("CheckResult")
    fun deleteAllLogs() {
        PulsateProvider.getDI().dataManager()
            .deletePulsateBeaconLogs()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending query subscription so no result is written into the LiveData
        // after the ViewModel is gone.
        mCompositeDisposable.clear()
    }
}
