/*
 * Bootstraps the SDK for an Application. initWithDefaults makes WorkManager usable, creates the
 * notification channel, starts a periodic test-mode check, registers lifecycle callbacks, starts
 * the manager, schedules daily jobs and applies stored feature flags. Exceptions from WorkManager
 * setup, the feature-flag coroutine and the test-mode stream go to the NewRelic manager's
 * caughtException and are not rethrown. Feature-flag work runs on this singleton's IO coroutine
 * scope, so initWithDefaults can return before that work finishes.
 */
package com.obvora.internal

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.obvora.R
import com.obvora.internal.common.PulsateNetworkConnectionMonitor
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.features.analytics.PulsateAnalyticsManager
import com.obvora.internal.features.analytics.jobs.PulsateSyncEventsJob
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.location.jobs.PulsateRestartLocationManagerJob
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import com.obvora.internal.features.newrelic.jobs.PulsateUploadNewRelicJob
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class Pulsate @Inject constructor (
    private val application: Application,
    private val pulsateAnalyticsManager: PulsateAnalyticsManager,
    private val pulsateNewRelicManager: PulsateNewRelicManager,
    private val pulsateNetworkConnectionMonitor: PulsateNetworkConnectionMonitor) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Reports exceptions from handleFeatureFlags's coroutine so they don't reach the thread's
     * default handler.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    init {
        log("Pulsate - init")
    }

    /**
     * Each call registers the lifecycle callbacks again and starts another test-mode interval, so
     * it is meant to run once.
     */
    fun initWithDefaults() {
        log("Pulsate - initWithDefaults")
        initializeWorkManager(application)
        createNotificationChannel(application)
        createTestModeMonitor()
        application.registerActivityLifecycleCallbacks(PulsateProvider.getDI(application).pulsateLifecycleManager())
        PulsateProvider.getDI(application).pulsateManager().start()
        scheduleJobs()
        handleFeatureFlags()
    }

    private fun scheduleJobs() {
        PulsateUploadNewRelicJob.scheduleDailyJob(application)
        PulsateSyncEventsJob.scheduleDailyJob(application)
        PulsateRestartLocationManagerJob.scheduleDailyJob(application)
    }

    private fun handleFeatureFlags() {
        mScope.launch(mHandler) {
            val dataManager = PulsateProvider.getDI(application).dataManager()
            // When nothing is stored, a default record is built here and saved below, so later
            // starts read it back.
            val featureFlags = dataManager.getPulsateFeatureFlags() ?: PulsateFeatureFlagsDBO(1L, false, true)

            // The flag is cleared before cleanup and the record written back afterwards; if the
            // cleanup throws, the insert is skipped, the stored flag stays set and the cleanup is
            // retried next start.
            if (featureFlags.shouldVacuumDB) {
                featureFlags.shouldVacuumDB = false
                dataManager.exceptionCleanupDatabase()
            }
            dataManager.insertFeatureFlags(featureFlags)
        }
    }

    private fun createTestModeMonitor() {
        log("Pulsate - createTestModeMonitor()")
        // Fires first after 10 seconds and then every 60. The Disposable is never kept, so the
        // check runs for the life of the process.
        val observable = Observable.interval(10, 60, TimeUnit.SECONDS)
        observable.subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Long) {
                PulsateProvider.getDI(application).pulsateDebugManager().checkTestMode()
            }
            override fun onError(e: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
            }
            override fun onComplete() {}
        })
    }

    private fun createNotificationChannel(application: Application) {
        log("Pulsate - createNotificationChannel()")
        val notificationChannelID = application.getString(R.string.pulsate_notification_channel_id)
        val notificationChannelName = application.getString(R.string.pulsate_notification_channel_name)
        val notificationChannelDescription = application.getString(R.string.pulsate_notification_channel_description)

        val notificationChannel: NotificationChannel = NotificationChannel(notificationChannelID, notificationChannelName, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = notificationChannelDescription
        notificationChannel.enableVibration(true)
        // Values alternate off and on durations in milliseconds, starting with a 100 ms delay
        // before the first vibration.
        notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationChannel.setShowBadge(true)

        // Creating a channel whose ID already exists does not duplicate it, so repeated calls are
        // harmless.
        application.getSystemService(NotificationManager::class.java)?.createNotificationChannel(notificationChannel)
    }

    companion object {
        @JvmStatic
        fun initializeWorkManager(context: Context) {
            log("Pulsate - initializeWorkManager()")
            try {
                // getInstance throws IllegalStateException when WorkManager has not been
                // initialized, for example with its default initializer disabled; the catch then
                // initializes it with a default Configuration.
                WorkManager.getInstance(context)
            } catch (e: Exception) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                try {
                    val configuration = Configuration.Builder().build()
                    // initialize throws if WorkManager is already initialized; that failure is
                    // reported and otherwise ignored.
                    WorkManager.initialize(context, configuration)
                    WorkManager.getInstance(context)
                } catch (e: Exception) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            }
        }
        private fun log(string: String) {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE, PulsateLogTag.PULSATE, string)
        }
    }
}
