/*
 * A JUnit rule that gives each test a newly started SDK: before either starts it against a new
 * MarketingServer through MarketingSdk or only creates its manifest provider with a synchronous
 * WorkManager, and after stops the server, detaches the SDK's lifecycle observer and drops the
 * provider's component. Tests then use pulsate, startSession and read, all of which wait by
 * running the main looper through MarketingSdk.await.
 */
package com.obvora

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.internal.PulsateProvider
import io.reactivex.rxjava3.core.Single
import marketing.MarketingServer
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the SDK on this test's application, on a phone with Bluetooth LE and WorkManager's
 * synchronous test executor: pointed at the marketing stand-in when [withServer], else only
 * through its manifest provider. Afterwards drops the component so the next test's application
 * gets its own.
 */
class FreshSdk(private val withServer: Boolean = false) : ExternalResource() {
    /**
     * Both lateinit fields are set only when withServer, so reading them otherwise throws.
     */
    lateinit var server: MarketingServer
    lateinit var pulsate: IPulsateManager

    override fun before() {
        val application: Application = RuntimeEnvironment.getApplication()
        // The shadow package manager reports Bluetooth LE as present on this device.
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        if (withServer) {
            server = MarketingServer.start(0)
            // MarketingSdk.start sets up WorkManager and the provider itself, hence the early
            // return.
            pulsate = MarketingSdk.start(server)
            return
        }
        // SynchronousExecutor runs each task at once on the thread that enqueues it.
        WorkManagerTestInitHelper.initializeTestWorkManager(application, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        Robolectric.buildContentProvider(PulsateProvider::class.java).create("com.melrizo.whitelabelng.pulsateprovider")
    }

    override fun after() {
        // The server exists only on the withServer path.
        if (withServer) server.stop()
        // The process lifecycle outlives the test in the sandbox: this SDK must not hear the next one's start.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(PulsateProvider.getDI().pulsateLifecycleManager())
        MarketingSdk.reset()
    }

    /** Opens a session for [alias] on the stand-in. */
    fun startSession(alias: String) {
        var error: Throwable? = null
        var ok = false
        // The listener sets one flag or the other; the test thread reads them after the main
        // looper delivers the answer.
        pulsate.getIPulsateSessionManager().startPulsateSessionForAlias(alias, object : IPulsateRequestListener {
            override fun onSuccess() { ok = true }
            override fun onError(e: Throwable) { error = e }
        })
        await("session start") { ok || error != null }
        // The error, if any, goes into the failure message.
        assertTrue("session start failed: $error", ok)
    }

    fun await(what: String, done: () -> Boolean) = MarketingSdk.await(what, done)

    /** Reads a Single that answers on the main thread. */
    fun <T : Any> read(single: Single<T>): T {
        var value: T? = null
        // The value is filled in only once the main looper runs, which await does.
        single.subscribe({ value = it }, { throw it })
        await("answer") { value != null }
        // Non-null here because await returns only after the value has been set.
        return value!!
    }
}
