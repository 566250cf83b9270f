/*
 * Helpers that look up the data manager through PulsateProvider's DI on every call and subscribe
 * the caller's RxJava observer to its request. Thread and card variants differ only in the first
 * boolean passed: true for threads, false for cards. Null text, subject, category or guid in the
 * send and create helpers throws before any request starts.
 */
package com.obvora.internal.features.feed.thread

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread

import io.reactivex.rxjava3.core.Observer

internal object PulsateThreadUtils {
    fun sendMessage(guid: String?, content: String?, subscriber: Observer<PulsateMessage>) {
        val dataManager = PulsateProvider.getDI().dataManager()
        dataManager.sendMessage(true, guid!!, content!!).subscribe(subscriber)
    }

    fun sendMessageForCard(
        guid: String?,
        content: String?,
        subscriber: Observer<PulsateMessage>
    ) {
        val dataManager = PulsateProvider.getDI().dataManager()
        dataManager.sendMessage(false, guid!!, content!!).subscribe(subscriber)
    }

    fun createNewThread(
        message: String?,
        subject: String?,
        category: String?,
        subscriber: Observer<PulsateCreateThread>
    ) {
        val dataManager = PulsateProvider.getDI().dataManager()
        // The data manager takes category, subject and message, the reverse of this method's
        // parameter order.
        dataManager.sendNewThread(category!!, subject!!, message!!).subscribe(subscriber)
    }

    fun downloadAllMessage(
        threadGuid: String?,
        subscriber: Observer<PulsateGetMessage>
    ) {
        // A null, empty or "-1" guid makes no request and never subscribes the observer, so it
        // receives no callback at all.
        if (!threadGuid.isNullOrEmpty() && threadGuid != "-1") {
            val dataManager = PulsateProvider.getDI().dataManager()
            dataManager.getThreadMessages(true, threadGuid).subscribe(subscriber)
        }
    }

    fun downloadAllMessageCard(
        threadGuid: String?,
        subscriber: Observer<PulsateGetMessage>
    ) {
        if (!threadGuid.isNullOrEmpty() && threadGuid != "-1") {
            val dataManager = PulsateProvider.getDI().dataManager()
            dataManager.getThreadMessages(false, threadGuid).subscribe(subscriber)
        }
    }
}
