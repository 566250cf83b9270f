/*
 * Base class for receivers of lifecycle events. When it is constructed, it looks up the shared
 * lifecycle manager through the provider and starts collecting that manager's session, app,
 * activity and fragment event flows on its own IO coroutine scope. Each event goes to the matching
 * abstract handler. Subclasses only implement the four handlers, which run on the IO dispatcher,
 * not the main thread.
 */
package com.obvora.internal.lifecycle

import android.app.Activity
import com.obvora.internal.PulsateProvider
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class PulsateLifecycleListener {
    /**
     * The manager is fetched from the provider on every access rather than kept in a field.
     */
    private val mPulsateLifecycleManager : PulsateLifecycleManager
            get() = PulsateProvider.getDI().pulsateLifecycleManager()

    abstract fun onPulsateAppEvent(event: PulsateAppEvent)
    abstract fun onPulsateSessionEvent(event: PulsateSessionEvent)
    abstract fun onPulsateActivityEvent(event: PulsateActivityEvent)
    abstract fun onPulsateFragmentEvent(event: PulsateFragmentEvent)

    /**
     * Uncaught exceptions from coroutines in the scope go to the provider's exception reporter
     * instead of reaching the thread's default handler.
     */
    internal val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }
    /**
     * With SupervisorJob, a handler that throws stops only its own flow's collection; the other
     * three keep running.
     */
    internal val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + mHandler)

    val mCurrentActivity : Activity?
        get() = mPulsateLifecycleManager.mCurrentActivity
    fun isAppInForeground() : Boolean {
        return mPulsateLifecycleManager.isAppInForeground
    }

    fun logCurrentLifecycleState() {
        mPulsateLifecycleManager.logCurrentState()
    }

    /**
     * The four flows are collected in separate coroutines, so events from different flows have no
     * guaranteed order relative to each other.
     */
    init {
        mPulsateLifecycleManager.pulsateSessionEventFlow
            .onEach(::onPulsateSessionEvent)
            .launchIn(mScope)
        mPulsateLifecycleManager.pulsateAppEventFlow
            .onEach(::onPulsateAppEvent)
            .launchIn(mScope)
        mPulsateLifecycleManager.pulsateActivityEventFlow
            .onEach(::onPulsateActivityEvent)
            .launchIn(mScope)
        mPulsateLifecycleManager.pulsateFragmentEventFlow
            .onEach(::onPulsateFragmentEvent)
            .launchIn(mScope)
    }
}
