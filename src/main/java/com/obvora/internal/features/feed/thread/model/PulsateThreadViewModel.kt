/*
 * Loads, refreshes and posts the messages of one feed thread, and creates new threads, publishing
 * loading flags, one-shot results and the current thread state through LiveData. downloadMessages
 * and sendMessage both return early while either the refreshing or the sending flag is true, so
 * only one of them runs at a time. A downloaded message list is saved through the data manager as
 * JSON under its guid; when a download fails, that stored JSON is read back and mapped into the
 * thread state instead. A successful send appends the returned message to the held thread state,
 * so it expects an earlier load to have set that state. Every subscription goes into one
 * CompositeDisposable, which is cleared with the view model.
 */
package com.obvora.internal.features.feed.thread.model

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateLiveEvent
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.network.dto.response.feed.message.PulsateGetMessageDTO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.feed.thread.PulsateThreadUtils
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PulsateThreadViewModel : ViewModel() {
    private val mPulsateDataManager = PulsateProvider.getDI().dataManager()

    //Loading
    private val mIsRefreshingLiveData = MutableLiveData<Boolean>()
    val isRefreshingLiveData: LiveData<Boolean> get() = mIsRefreshingLiveData

    private val mIsSendingLiveData = MutableLiveData<Boolean>()
    val isSendingLiveData: LiveData<Boolean> get() = mIsSendingLiveData

    private val mWasSendSuccessLiveEvent = PulsateLiveEvent<Pair<Boolean, String>>()
    private val mWasSendSuccessLiveData: MutableLiveData<Pair<Boolean, String>> = mWasSendSuccessLiveEvent
    val wasSendSuccessLiveData: LiveData<Pair<Boolean, String>> get() = mWasSendSuccessLiveData

    private val mWasCreateThreadSuccessLiveEvent = PulsateLiveEvent<Boolean>()
    private val mWasCreateThreadSuccessLiveData: MutableLiveData<Boolean> = mWasCreateThreadSuccessLiveEvent
    val wasCreateThreadSuccessLiveData: LiveData<Boolean> get() = mWasCreateThreadSuccessLiveData

    //Messages
    internal var mPulsateThreadState: PulsateThreadState? = null
    /**
     * Receives mPulsateThreadState whenever that field is replaced, and again after a send adds a
     * message to the same state instance.
     */
    internal val mThreadStateLiveData = MutableLiveData<PulsateThreadState>()
    val threadStateLiveData: LiveData<PulsateThreadState> get() = mThreadStateLiveData

    //Feed Item
    var mFeedItem: PulsateFeedItemTalk? = null

    //DB Load
    var mDidLoadMessages = false

    /**
     * Holds every subscription made by this class so that onCleared can dispose them together.
     */
    internal val mCompositeDisposable = CompositeDisposable()

    //Should update
    var mShouldUpdateFeedItem: Boolean = false

    /**
     * Downloads only on the first call for this view model. The flag is set before
     * downloadMessages checks its guards, so a first call that is skipped (busy or invalid guid)
     * still blocks later calls; refreshMessages bypasses the flag.
     */
    fun getMessages(guid: String?, isTalk: Boolean) {
        if (mDidLoadMessages) {
            return
        }

        mDidLoadMessages = true

        downloadMessages(guid, isTalk)
    }

    fun refreshMessages(guid: String?, isTalk: Boolean) {
        downloadMessages(guid, isTalk)
    }

    /**
     * Returns without doing anything while a refresh or a send is running, or when the guid is
     * null, empty or "-1".
     */
    private fun downloadMessages(guid: String?, isTalk: Boolean) {
        if (mIsRefreshingLiveData.value == true) {
            return
        }

        if (mIsSendingLiveData.value == true) {
            return
        }

        //Is valid guid?
        if (guid != null && guid.isNotEmpty() && guid != "-1") {
            // Set before the request starts; onNext or onError sets it back to false.
            mIsRefreshingLiveData.value = true

            // One observer serves both the talk download and the card download.
            val getMessageObserver = object : Observer<PulsateGetMessage> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    //Do nothing
                }

                override fun onNext(pulsateGetMessage: PulsateGetMessage) {
                    mIsRefreshingLiveData.value = false

                    //Save messages to DB
                    mPulsateDataManager.insertMessages(
                        guid,
                        PulsateUtils.gson.toJson(pulsateGetMessage.asDTOModel())
                    )

                    // Replaces the whole thread state with the downloaded messages and publishes
                    // it.
                    mPulsateThreadState = PulsateThreadState(pulsateGetMessage, null)
                    mThreadStateLiveData.value = mPulsateThreadState

                    // Requires mFeedItem to be set before the download emits. For example, 3
                    // unread user messages sets the update flag, while 0 leaves the flag
                    // unchanged.
                    if (mFeedItem!!.userMessagesUnread != 0) {
                        mShouldUpdateFeedItem = true
                    }
                }

                // When the network fails, this falls back to the JSON cached by an earlier
                // successful download for the same guid.
                override fun onError(e: Throwable) {
                    mIsRefreshingLiveData.value = false

                    //Load from DB
                    mPulsateDataManager.getMessages(guid)
                        .subscribe(object : SingleObserver<PulsateMessagesDBO> {
                            override fun onSubscribe(d: Disposable) {
                                mCompositeDisposable.add(d)
                            }

                            override fun onSuccess(pulsateMessagesDBO: PulsateMessagesDBO) {
                                //Try to map it
                                var pulsateGetMessageDTO = PulsateUtils.gson.fromJson(
                                    pulsateMessagesDBO.messagesJSON,
                                    PulsateGetMessageDTO::class.java
                                )

                                //Does not work?
                                if (pulsateGetMessageDTO == null) {
                                    // If the stored JSON maps to null, an empty message list for
                                    // this guid is used, so observers still receive a state.
                                    pulsateGetMessageDTO = PulsateGetMessageDTO(mutableListOf(), "", guid, 0)
                                }

                                mPulsateThreadState = PulsateThreadState(
                                    pulsateGetMessageDTO.asDomainModel(),
                                    null
                                )
                                mThreadStateLiveData.value = mPulsateThreadState
                            }

                            // A failed database read is only reported to the exception manager; no
                            // thread state is published.
                            override fun onError(e: Throwable) {
                                PulsateProvider.getDI()
                                    .pulsateNewRelicManager()
                                    .caughtException(e)
                            }
                        })             }
            }

            //Download messages
            if (isTalk) {
                // isTalk picks the talk endpoint or the card endpoint; both feed the same
                // observer.
                PulsateThreadUtils.downloadAllMessage(guid, getMessageObserver)
            } else {
                PulsateThreadUtils.downloadAllMessageCard(guid, getMessageObserver)
            }
        }
    }

    /**
     * Rejected sends publish (false, ""). For example, a guid of "-1" or a message of only spaces
     * gives (false, "") and makes no request.
     */
    fun sendMessage(guid: String?, message: String, isTalk: Boolean) {
        if (mIsRefreshingLiveData.value == true) {
            return
        }

        if (mIsSendingLiveData.value == true) {
            return
        }

        //Is valid guid
        if (guid != null && guid.isNotEmpty() && guid != "-1") {
            //Check if present messages
            if (message.trim().isNotEmpty()) {
                // Blocks downloads and further sends until the observer reports success or error.
                mIsSendingLiveData.value = true

                val sendMessageObserver = object : Observer<PulsateMessage> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        //Do nothing
                    }

                    override fun onNext(response: PulsateMessage) {
                        // A posted message always marks the feed item for an update, whatever its
                        // unread count.
                        mShouldUpdateFeedItem = true
                        mIsSendingLiveData.value = false
                        mWasSendSuccessLiveEvent.value = Pair(true, "")

                        //Update thread
                        mPulsateThreadState!!.mGetMessage!!.messages.add(response)
                        // The append above dereferences mPulsateThreadState and mGetMessage with
                        // !!, so a thread state must already have come from a download or from the
                        // cache.
                        mThreadStateLiveData.value = mPulsateThreadState
                    }

                    override fun onError(e: Throwable) {
                        mIsSendingLiveData.value = false
                        // Returns the original text with the failure, so the caller still has the
                        // message that was not sent.
                        mWasSendSuccessLiveEvent.value = Pair(false, message)
                    }
                }

                if (isTalk) {
                    PulsateThreadUtils.sendMessage(guid, message, sendMessageObserver)

                } else {
                    PulsateThreadUtils.sendMessageForCard(guid, message, sendMessageObserver)
                }
            } else {
                mWasSendSuccessLiveEvent.value = Pair(false, "")
            }
        } else {
            mWasSendSuccessLiveEvent.value = Pair(false, "")
        }
    }

    /**
     * Each of message, subject and category must be non-blank after trimming; otherwise the call
     * publishes false. Unlike sendMessage, it does not check the refreshing or sending flags.
     */
    fun createThread(
        message: String,
        subject: String,
        category: String
    ) {
        if (message.trim().isNotEmpty()) {
            if (subject.trim().isNotEmpty()) {
                if (category.trim().isNotEmpty()) {
                    mIsSendingLiveData.value = true

                    PulsateThreadUtils.createNewThread(
                        message,
                        subject,
                        category,
                        object : Observer<PulsateCreateThread>{
                            override fun onSubscribe(d: Disposable) {
                                mCompositeDisposable.add(d)
                            }

                            override fun onComplete() {
                                //Do nothing
                            }

                            override fun onNext(pulsateCreateThread: PulsateCreateThread) {
                                mShouldUpdateFeedItem = true
                                // Replaces any previous feed item with an empty talk item that
                                // carries only the new thread's guid, so later message calls can
                                // use it.
                                mFeedItem = PulsateFeedItemTalk.createEmptySelf()
                                mFeedItem!!.guid = pulsateCreateThread.guid

                                mIsSendingLiveData.value = false
                                mWasCreateThreadSuccessLiveEvent.value = true
                            }

                            override fun onError(e: Throwable) {
                                mIsSendingLiveData.value = false
                                mWasCreateThreadSuccessLiveEvent.value = false
                            }
                        }
                    )
                } else {
                    mWasCreateThreadSuccessLiveEvent.value = false
                }
            } else {
                mWasCreateThreadSuccessLiveEvent.value = false
            }
        } else {
            mWasCreateThreadSuccessLiveEvent.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every tracked subscription, so no callback updates this view model after it is
        // cleared.
        mCompositeDisposable.clear()
    }
}
