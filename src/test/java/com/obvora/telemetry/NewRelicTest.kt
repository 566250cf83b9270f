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
@Config(application = Application::class)
class NewRelicTest {
    @get:Rule val sdk = FreshSdk(withServer = true)

    @Test
    fun crashInsideTheSdkIsRecordedAndTheDailyJobUploadsIt() {
        sdk.startSession("ann")
        val crash = IllegalStateException("geofence list broken")
        crash.stackTrace = arrayOf(StackTraceElement("com.obvora.internal.Broken", "run", "Broken.kt", 7))
        val manager = PulsateProvider.getDI().pulsateNewRelicManager()
        manager.uncaughtException(Thread("worker"), crash)
        val stored = manager.javaClass.getDeclaredField("mUseCases").apply { isAccessible = true }.get(manager) as PulsateNewRelicUseCases
        sdk.await("crash recorded") { runBlocking { stored.getAllNewRelic() }.any { it.newRelicLogType == "crash" } }

        MarketingSdk.runPeriodicJob("PULSATE_UPLOAD_NEW_RELIC")
        sdk.await("telemetry upload") { sdk.server.telemetry().isNotEmpty() }
        assertTrue(sdk.server.telemetry().toString().contains("geofence list broken"))
        sdk.await("uploaded rows deleted") { runBlocking { stored.getAllNewRelic() }.isEmpty() }
    }
}
