/*
 * Passes UI events from the geofence debug screen to its observers as RxJava streams. Each action
 * method pushes a value into a private PublishSubject, and the matching public property hands out
 * that subject with emissions delivered on the Android main thread. Share, delete and FAB clicks
 * always emit true, so they work as bare signals, while search carries the submitted query.
 * Subjects do not replay, so a subscriber only sees events emitted after it subscribes.
 */
package com.obvora.internal.features.debug.ui.location.geofence

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class PulsateDebugGeofenceViewModel : ViewModel() {

    // Subjects
    private val mOnSearchClickSubject: PublishSubject<String> = PublishSubject.create()
    private val mOnShareClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val mOnDeleteClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val mOnFabClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val mMapVisibilitySubject: PublishSubject<Boolean> = PublishSubject.create()

    // Toggle Map Visibilty
    fun setMapVisibility(isVisible: Boolean) {
        // Takes values from any caller; PulsateDebugGeofenceActivity watches this stream to switch
        // between showing the toolbar and showing the FAB.
        mMapVisibilitySubject.onNext(isVisible)
    }

    /**
     * Each read builds a new chained Observable over the same subject; observeOn makes subscribers
     * run on the main thread, so they can touch views.
     */
    val mapVisibilitySubject: Observable<Boolean>
        get() = mMapVisibilitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Search Clicked
    fun onSearchClick(search: String) {
        mOnSearchClickSubject.onNext(search)
    }

    val onSearchClickSubject: Observable<String>
        get() = mOnSearchClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Share Clicked
    fun onShareClick() {
        // Always emits true; only the arrival of the event matters.
        mOnShareClickSubject.onNext(true)
    }

    val onShareClickSubject: Observable<Boolean>
        get() = mOnShareClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Delete Clicked
    fun onDeleteClick() {
        mOnDeleteClickSubject.onNext(true)
    }

    val onDeleteClickSubject: Observable<Boolean>
        get() = mOnDeleteClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // FAB Clicked
    fun onFabClick() {
        mOnFabClickSubject.onNext(true)
    }

    val onFabClickSubject: Observable<Boolean>
        get() = mOnFabClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
