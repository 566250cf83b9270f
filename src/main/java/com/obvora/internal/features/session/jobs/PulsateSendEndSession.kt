/*
 * Sends the end-session update and decides what happens when it fails. sendRequest wraps
 * dataManager().endSessionUpdateData in a Completable and reports the outcome to the lifecycle
 * manager as an OnPulsateSessionEnd event. tryAgain picks the delivery mode from the method given
 * at construction. DIRECT sends at once and, on failure, hands over to a BACKGROUND instance,
 * which schedules PulsateEndSessionJob. FORCE sends once and only logs the result.
 */
package com.obvora.internal.features.session.jobs

import android.content.Context
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.debug.PulsateDebugLogger.LOG_GEOFENCE_EVENTS
import com.obvora.internal.features.debug.PulsateDebugLogger.LOG_SESSION_MANAGER
import com.obvora.internal.features.debug.PulsateDebugLogger.showLog
import com.obvora.internal.features.debug.PulsateLogTag.PULSATE_GEOFENCE_EVENT
import com.obvora.internal.features.debug.PulsateLogTag.PULSATE_SESSION_MANAGER
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PulsateSendEndSession internal constructor(
    private val mContext: Context,
    private val mSendDataMethod: PulsateConstants.SendDataMethod
) {
    /**
     * Sends the end-session request in the way given by mSendDataMethod.
     */
    fun tryAgain() {
        // Any method not listed here, such as the NONE that PulsateEndSessionJob passes, does
        // nothing.
        when (mSendDataMethod) {
            PulsateConstants.SendDataMethod.DIRECT -> sendDirectRequest()
            PulsateConstants.SendDataMethod.BACKGROUND -> startBackgroundJob()
            // FORCE has no fallback: an error is only logged, and no job is scheduled.
            PulsateConstants.SendDataMethod.FORCE -> sendRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        showLog(
                            LOG_SESSION_MANAGER,
                            PULSATE_SESSION_MANAGER,
                            "PulsateSendEndSession - sendDirectRequest() - onError() - " +
                                    e.message
                        )
                    }

                    override fun onComplete() {
                        showLog(
                            LOG_SESSION_MANAGER,
                            PULSATE_SESSION_MANAGER,
                            "PulsateSendEndSession - sendDirectRequest() - onComplete()"
                        )
                    }
                })
            else -> {}
        }
    }

    /**
     * Does not keep the Disposable, so the request runs to its end on an IO thread while the
     * caller returns at once.
     */
    private fun sendDirectRequest() {
        sendRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    showLog(
                        LOG_SESSION_MANAGER,
                        PULSATE_SESSION_MANAGER,
                        "PulsateSendEndSession - sendDirectRequest() - onError() - " +
                                e.message
                    )
                    // The new instance only routes through tryAgain's BACKGROUND branch, so a
                    // failed direct send is retried by the scheduled job, never inline.
                    PulsateSendEndSession(mContext, PulsateConstants.SendDataMethod.BACKGROUND)
                        .tryAgain()
                }

                override fun onComplete() {
                    showLog(
                        LOG_SESSION_MANAGER,
                        PULSATE_SESSION_MANAGER,
                        "PulsateSendEndSession - sendDirectRequest() - onComplete()"
                    )
                }
            })
    }

    fun sendRequest(): Completable {
        // Completable.create defers the work: nothing is sent until something subscribes, and each
        // subscription starts a new endSessionUpdateData call.
        return Completable.create { emitter: CompletableEmitter ->
            showLog(
                LOG_SESSION_MANAGER,
                PULSATE_SESSION_MANAGER,
                "PulsateSendEndSession - sendRequest()"
            )

            val dataManager = PulsateProvider.getDI().dataManager()
            val pulsateLifecycleManager = PulsateProvider.getDI().pulsateLifecycleManager()
            dataManager.endSessionUpdateData().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    // Values emitted by endSessionUpdateData are ignored; only its terminal signal
                    // decides the outcome.
                    override fun onNext(o: Any) {}
                    override fun onError(e: Throwable) {
                        // An error whose message contains "Pulsate Error" is treated as final: the
                        // Completable completes, so nothing retries, and the session end is
                        // reported with false. Any other error is passed on, including one with a
                        // null message. For example, "Pulsate Error: 400" completes, while
                        // "timeout" fails.
                        var pulsateError: Boolean
                        if (e.message != null) {
                            pulsateError = e.message!!.contains("Pulsate Error")
                        } else {
                            pulsateError = false
                        }

                        if (!pulsateError) {
                            // tryOnError does not route the error to the global RxJava handler if
                            // the subscriber has already disposed.
                            emitter.tryOnError(e)
                        } else {
                            emitter.onComplete()
                            pulsateLifecycleManager.onPulsateSessionEvent(
                                PulsateSessionEvent.OnPulsateSessionEnd(
                                    false
                                )
                            )
                        }
                    }

                    override fun onComplete() {
                        showLog(
                            LOG_GEOFENCE_EVENTS,
                            PULSATE_GEOFENCE_EVENT,
                            "PulsateSendGeofence - sendRequest() - sendGeofenceEvent() - onComplete()"
                        )
                        // A successful update completes the Completable and then reports the
                        // session end with true.
                        emitter.onComplete()
                        pulsateLifecycleManager.onPulsateSessionEvent(
                            PulsateSessionEvent.OnPulsateSessionEnd(
                                true
                            )
                        )
                    }
                })
        }
    }

    /**
     * The job is enqueued with REPLACE under one name, so repeated fallbacks leave a single
     * pending job rather than one per failure.
     */
    private fun startBackgroundJob() {
        showLog(
            LOG_SESSION_MANAGER, PULSATE_SESSION_MANAGER,
            "PulsateSendEndSession - startBackgroundJob() - Sending Beacon Event " +
                    "immediately failed. Scheduling Job."
        )
        PulsateEndSessionJob.scheduleJob(mContext)
    }
}
