/*
 * Receives search, share and delete taps from the logs activity and republishes them on
 * PublishSubjects, which deliver each value only to observers subscribed at that moment. On
 * creation it loads the active geofences from the debug manager into LiveData. onCleared disposes
 * whatever subscriptions were collected.
 */
package com.obvora.internal.features.debug.ui.logs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateFence
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class PulsateDebugLogsViewModel : ViewModel() {

    private var mListFilter: Int = 0
    private val mOnSearchClickSubject: PublishSubject<String> = PublishSubject.create()
    private val mOnShareClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val mOnDeleteClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val mPulsateFencesLiveData: MutableLiveData<List<PulsateFence>> = MutableLiveData()
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // setValue requires the main thread, so this ViewModel must be constructed there, as
        // ViewModelProvider does when called from the activity.
        mPulsateFencesLiveData.value = getPulsateFences()
        subscribeToPulsateGeofenceLogsDatabase()
    }

    fun onSearchClick(search: String) {
        mOnSearchClickSubject.onNext(search)
    }

    fun onShareClick() {
        mOnShareClickSubject.onNext(true)
    }

    fun onDeleteClick() {
        mOnDeleteClickSubject.onNext(true)
    }

    private fun getPulsateFences(): List<PulsateFence> {
        val listFilter = mutableListOf<PulsateFence>()

        // mListFilter is 0, its only value in this class, so the list is made of the debug
        // manager's active geofences.
        if (mListFilter == 0) {
            listFilter.addAll(PulsateProvider.getDI().pulsateDebugManager().activeGeofences)
            listFilter.addAll(mutableListOf())
        } else if (mListFilter == 1) {
            listFilter.addAll(PulsateProvider.getDI().pulsateDebugManager().activeGeofences)
        } else {
            listFilter.addAll(mutableListOf())
        }

        return listFilter
    }

    private fun subscribeToPulsateGeofenceLogsDatabase() {
        mCompositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
    }

}
