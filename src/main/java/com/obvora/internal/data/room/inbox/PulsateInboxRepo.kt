/*
 * Wraps the inbox DAO so that reads and writes run on the io scheduler and results arrive on the
 * Android main thread. Read errors from the DAO, including a missing row, are replaced with a
 * record holding the same keys and empty content. Writes are fire-and-forget: they start at once,
 * and failures go only to pulsateNewRelicManager's caughtException.
 */
package com.obvora.internal.data.room.inbox

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInboxRepo @Inject constructor(private val mPulsateInboxDao: PulsateInboxDao){

    fun getInboxForCurrentUser(alias: String) : Single<PulsateInboxDBO>{
        // The fallback catches the DAO's error, so an empty lookup for alias "a" emits
        // PulsateInboxDBO("a", "").
        return mPulsateInboxDao.getInboxForAlias(alias).onErrorReturn { PulsateInboxDBO(alias, "") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun insertInbox(alias: String, inbox: String) {
        insertInbox(PulsateInboxDBO(alias, inbox))
    }
    private fun insertInbox(pulsateInboxDBO: PulsateInboxDBO){
        // Wrapping the blocking DAO call in a Completable lets it run on the io scheduler; the
        // caller returns before the row is written.
        Completable.fromAction {
            mPulsateInboxDao.insertInbox(pulsateInboxDBO)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                }

                // A failed write is only reported; the caller is not told, and later reads fall
                // back to empty content.
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

            })

    }

    fun getMessages(guid: String, alias: String) : Single<PulsateMessagesDBO>{
        // Messages are looked up by guid and alias together; a miss yields a record with empty
        // messages for those keys.
        return mPulsateInboxDao.getMessages(guid, alias).onErrorReturn { PulsateMessagesDBO(guid, alias, "") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun insertMessages(guid: String, alias: String, messages: String) {
        insertMessages(PulsateMessagesDBO(guid, alias, messages))
    }
    private fun insertMessages(pulsateMessagesDBO: PulsateMessagesDBO){
        // Same pattern as the inbox write; the DAO's REPLACE strategy means a write with
        // conflicting keys overwrites the stored messages.
        Completable.fromAction {
            mPulsateInboxDao.insertMessages(pulsateMessagesDBO)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

            })

    }
}
