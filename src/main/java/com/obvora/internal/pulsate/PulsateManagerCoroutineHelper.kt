/*
 * Wraps RxJava session calls in suspend functions so that coroutine callers can await them. Each
 * await method logs a message, subscribes an anonymous Observer inside suspendCoroutine, and
 * resumes the continuation with a PulsateResource. Any stream error becomes an Error value.
 * Session start resumes on its first item, while ending the session and logging out ignore items
 * and resume with Success(true) on completion. The Singleton instance holds no state beyond the
 * two injected managers.
 */
package com.obvora.internal.pulsate

import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.session.PulsateSessionManagerPrivate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
internal class PulsateManagerCoroutineHelper
@Inject
constructor(
    private val pulsateDataManager: PulsateDataManager,
    private val pulsateSessionManagerPrivate: PulsateSessionManagerPrivate,
){
    // Passes aliasChanged and a literal 0 to start. The work runs on the IO scheduler and results
    // arrive on the Android main thread, so the coroutine resumes there.
    suspend fun awaitSessionStart(aliasChanged: Boolean): PulsateResource<PulsateStartAndGetData> {
        log("PulsateManagerCoroutineHelper - awaitSessionStart(aliasChanged == $aliasChanged)")

        return suspendCoroutine { continuation ->
            pulsateSessionManagerPrivate.start(aliasChanged, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PulsateResource<PulsateStartAndGetData>> {
                    override fun onSubscribe(d: Disposable) {
                        // no-op
                    }

                    override fun onNext(resource: PulsateResource<PulsateStartAndGetData>) {
                        // The first item ends the wait, whether the session manager produced a
                        // success or an error resource.
                        continuation.resume(resource)
                    }

                    override fun onError(e: Throwable) {
                        // The throwable is wrapped rather than rethrown, so callers read failures
                        // from the returned resource instead of catching exceptions.
                        continuation.resume(PulsateResource.Error(e))
                    }

                    override fun onComplete() {
                        // no-op
                    }
                })
        }
    }

    // No schedulers are set here, unlike awaitSessionStart, so callbacks arrive on whatever
    // threads the endSessionUpdateData stream uses.
    suspend fun awaitEndSession(): PulsateResource<Boolean> {
        log("PulsateManagerCoroutineHelper - awaitEndSession()")

        return suspendCoroutine { continuation ->
            pulsateDataManager.endSessionUpdateData()
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        // no-op
                    }

                    override fun onNext(t: Any) {
                        // no-op
                    }

                    override fun onError(e: Throwable) {
                        continuation.resume(PulsateResource.Error(e))
                    }

                    override fun onComplete() {
                        // Completion, not any item, signals success, and every emitted item is
                        // dropped in onNext.
                        continuation.resume(PulsateResource.Success(true))
                    }
                })
        }
    }

    // Follows the same pattern as awaitEndSession: an error resumes with Error, completion resumes
    // with Success(true), and items are ignored.
    suspend fun awaitLogoutCurrentUser(): PulsateResource<Boolean> {
        log("PulsateManagerCoroutineHelper - awaitLogoutCurrentUser()")

        return suspendCoroutine { continuation ->
            pulsateDataManager.logoutCurrentUser()
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        // no-op
                    }

                    override fun onNext(t: Any) {
                        // no-op
                    }

                    override fun onError(e: Throwable) {
                        continuation.resume(PulsateResource.Error(e))
                    }

                    override fun onComplete() {
                        continuation.resume(PulsateResource.Success(true))
                    }
                })
        }
    }

    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_MANAGER,
            message
        )
    }
}
