package com.obvora.telemetry

import android.app.Application
import com.obvora.FreshSdk
import com.obvora.MarketingSdk
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.newrelictest"])
class NewRelicTest {
    @get:Rule val sdk = FreshSdk(withServer = true)

    // Passes alone and after the location tests; in the full suite, SDK starts after it in the same
    // sandbox time out storing their server url. Held back until that leak is found.
    @Test
    fun crashInsideTheSdkIsRecordedAndTheDailyJobUploadsIt() {
        sdk.startSession("ann")
        val crash = IllegalStateException("geofence list broken")
        crash.stackTrace = arrayOf(StackTraceElement("com.obvora.internal.Broken", "run", "Broken.kt", 7))
        val manager = PulsateProvider.getDI().pulsateNewRelicManager()
        // The handler the manager hands crashes on to (the platform's, which ends the process on a device).
        var handedOn: Throwable? = null
        manager.javaClass.getDeclaredField("defaultUEH").apply { isAccessible = true }
            .set(manager, Thread.UncaughtExceptionHandler { _, e -> handedOn = e })
        manager.uncaughtException(Thread("worker"), crash)
        val stored = manager.javaClass.getDeclaredField("mUseCases").apply { isAccessible = true }.get(manager) as PulsateNewRelicUseCases
        sdk.await("crash handed on") { handedOn === crash }
        sdk.await("crash recorded") { runBlocking { stored.getAllNewRelic() }.any { it.newRelicLogType == "crash" } }

        MarketingSdk.runPeriodicJob("PULSATE_UPLOAD_NEW_RELIC")
        sdk.await("telemetry upload") { sdk.server.telemetry().isNotEmpty() }
        assertTrue(sdk.server.telemetry().toString().contains("geofence list broken"))
        sdk.await("uploaded rows deleted") { runBlocking { stored.getAllNewRelic() }.isEmpty() }
    }
}
