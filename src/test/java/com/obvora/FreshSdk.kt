package com.obvora

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.obvora.internal.PulsateProvider
import io.reactivex.rxjava3.core.Single
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the SDK through its manifest provider on this test's application, on a phone with
 * Bluetooth LE and WorkManager's synchronous test executor; afterwards drops the component so the
 * next test's application gets its own.
 */
class FreshSdk : ExternalResource() {
    override fun before() {
        val application: Application = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(application, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        Robolectric.buildContentProvider(PulsateProvider::class.java).create("com.melrizo.whitelabelng.pulsateprovider")
    }

    override fun after() {
        PulsateProvider::class.java.getDeclaredField("pulsateDaggerComponent").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds (the SDK answers on the main thread). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Reads a Single that answers on the main thread. */
    fun <T : Any> read(single: Single<T>): T {
        var value: T? = null
        single.subscribe({ value = it }, { throw it })
        await("answer") { value != null }
        return value!!
    }
}
