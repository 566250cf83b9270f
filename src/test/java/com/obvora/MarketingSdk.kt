/*
 * Starts the SDK as a device would, through its manifest provider, with WorkManager's synchronous
 * test executor, then points it at a MarketingServer, authorizes it and marks the process as
 * started so sessions can open. The order counts: reset clears the component a previous test left,
 * the provider builds a new one, pointAt uses that component's settings and debug managers, and
 * only then is the manager created. await, which runs the main looper against a wall-clock
 * deadline, is what every wait here and in FreshSdk goes through.
 */
package com.obvora

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.external.pulsate.factory.PulsateFactory
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.network.PulsateUrl
import marketing.MarketingServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the SDK the way the system does (its manifest provider) with WorkManager's synchronous
 * test executor, authorizes it and points it at [server] through its own server-url setting,
 * which its request interceptor applies in multi-login mode.
 */
object MarketingSdk {
    const val APP_ID = "a0000000000000000000000000000000000000000000000000000000000000a1"
    const val APP_KEY = "k0000000000000000000000000000000000000000000000000000000000000k1"

    fun start(server: MarketingServer): IPulsateManager {
        val application: Application = RuntimeEnvironment.getApplication()
        // Initialized first, so any work the SDK enqueues while starting runs at once on the
        // calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Without this, a component left by an earlier test's application would be reused.
        reset()
        Robolectric.buildContentProvider(PulsateProvider::class.java)
            .create("com.melrizo.whitelabelng.pulsateprovider")
        pointAt(server)
        val manager = PulsateFactory.getInstance(PulsateAuthData(APP_ID, APP_KEY))!!
        // The SDK starts sessions only while the app is in the foreground, as the process
        // lifecycle (started by androidx.startup on a device, not here) tells it.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Tells the SDK's lifecycle manager the process has started, which nothing in the sandbox
        // does on its own.
        PulsateProvider.getDI().pulsateLifecycleManager().onStart(ProcessLifecycleOwner.get())
        return manager
    }

    /** Points the started SDK at [server] through its own server-url setting, applied in multi-login mode. */
    fun pointAt(server: MarketingServer) {
        val url = server.baseUrl()
        PulsateUrl.changeData(url.substringAfter("://"), url.substringBefore("://") + "://")
        var stored = ""
        // The setting is stored asynchronously, so it is read again on every pass until the stored
        // URL matches.
        await("the server url stored") {
            // The callback fills stored only when the looper delivers it; an error leaves it
            // unchanged.
            PulsateProvider.getDI().dataManager().getPulsateSettings().subscribe({ stored = it.serverUrl }, {})
            stored == url
        }
        PulsateProvider.getDI().pulsateDebugManager().enterMultiloginMode()
    }

    /**
     * The provider's component outlives a test in Robolectric's class loader: forget it, so the
     * next provider start (this test's or a later one's) builds its own for its application.
     */
    fun reset() {
        // The field is static, so set(null, null) clears it with no instance, once isAccessible
        // lifts the access check.
        PulsateProvider::class.java.getDeclaredField("pulsateDaggerComponent").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds (answers are delivered on the main thread). */
    fun await(what: String, done: () -> Boolean) {
        // A 15-second wall-clock deadline, independent of the looper's own clock.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // check throws IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            // The 20 ms sleep gives background threads time to post their answers before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /** Lets the SDK's periodic job of this unique name run now, as WorkManager would at its time. */
    fun runPeriodicJob(name: String) {
        val application: Application = RuntimeEnvironment.getApplication()
        // single() fails unless exactly one work item has this unique name.
        val info = WorkManager.getInstance(application).getWorkInfosForUniqueWork(name).get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(application)!!
        // With constraints and initial delay both met, the test driver lets the periodic work run
        // at once on the synchronous executor.
        driver.setAllConstraintsMet(info.id)
        driver.setInitialDelayMet(info.id)
    }
}
