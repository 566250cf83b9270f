/*
 * Controls the SDK's debug and test mode. Test mode can be switched by a push payload, by the
 * stored settings, or by the multi-login switch, and the choice is kept in static flags on
 * PulsateDebugLogger. Each change is written to settings in the background, and leaving test mode
 * also uploads the collected logs after a delay. Entering always follows install, and exiting
 * comes before uninstall. The class also passes through geofence and beacon data, opens debug
 * screens, and clears stored logs.
 */
package com.obvora.internal.features.debug

import android.app.Application
import android.content.Intent
import com.chuckerteam.chucker.api.Chucker
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.network.PulsateRequestManager
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.ui.location.beacon.PulsateDebugBeaconActivity
import com.obvora.internal.features.debug.ui.location.geofence.PulsateDebugGeofenceActivity
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor

@Singleton
class PulsateDebugManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDebugDataManager: PulsateDebugDataManager,
    private val mPulsateRequestManager: PulsateRequestManager,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateSettingsUseCases: PulsateSettingsUseCases ){

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later launches
     * still run.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Plain instance flag that makes install and uninstall idempotent; it is not synchronized
     * across threads.
     */
    private var isInstalled = false
    /**
     * Sends any exception escaping a launched coroutine to the New Relic manager instead of
     * letting it crash the process.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    /**
     * These getters read the debug data manager on each access; nothing is cached here.
     */
    val allGeofences: List<PulsateGeofence>
        get() = mPulsateDebugDataManager.getAllGeofences()

    val activeGeofences: List<PulsateGeofence>
        get() = mPulsateDebugDataManager.activeGeofences

    val allBeacons: List<PulsateBeacon>
        get() = mPulsateDebugDataManager.allBeacons

    fun install(application: Application) {
        // A repeated install is a no-op until uninstall resets the flag.
        if (!isInstalled) {
            isInstalled = true
            addInterceptors(application)
        }
    }

    fun uninstall() {
        if (isInstalled) {
            isInstalled = false
            removeInterceptors()
        }
    }

    fun enterMultiloginMode() {
        // Multi-login mode is only ever switched on here, so a later checkTestMode with test mode
        // off skips exiting and uninstalling.
        if (!PulsateDebugLogger.MULTI_LOGIN_MODE) {
            PulsateDebugLogger.MULTI_LOGIN_MODE = true
            install(mApplication)
        }
    }

    fun handlePulsateNotification(fcmDataPayload: Map<String, String>) {
        // Only these two exact message strings act; any other payload, or a missing "message" key,
        // is ignored.
        if (fcmDataPayload.containsKey("message") && fcmDataPayload["message"] == "pulsate_test_mode = true") {
            install(mApplication)
            enterTestMode()
        } else if (fcmDataPayload.containsKey("message") &&
            fcmDataPayload["message"] == "pulsate_test_mode = false"
        ) {
            exitTestMode()
            uninstall()
        }
    }

    fun checkTestMode() {
        mPulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                // Stored settings decide the mode on startup, and install runs before
                // enterTestMode. For example, isTestMode false with MULTI_LOGIN_MODE true changes
                // nothing.
                if (pulsateSettingsDBO.isTestMode) {
                    install(mApplication)
                    enterTestMode()
                } else {
                    if (!PulsateDebugLogger.MULTI_LOGIN_MODE) {
                        exitTestMode()
                        uninstall()
                    }
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * The first three deletions run on the caller's thread. The last three run on the IO scope, so
     * they may finish after this method returns.
     */
    fun deleteAllLogs() {
        mPulsateDataManager.deletePulsateLogs()
        mPulsateDataManager.deletePulsateBeaconLogs()
        mPulsateDataManager.deletePulsateGeofenceLogs()
        mScope.launch(mHandler) {
            mPulsateDataManager.deletePulsateJobLogs()
            mPulsateDataManager.deleteAllNewRelic()
            mPulsateDataManager.deleteLocationHistory()
        }
    }

    fun showMap() {
        val intent = PulsateDebugGeofenceActivity.createIntent(mApplication)
        mApplication.startActivity(intent)
    }

    fun showBeacons() {
        val intent = PulsateDebugBeaconActivity.createIntent(mApplication)
        mApplication.startActivity(intent)
    }

    fun showNetwork() {
        val launchIntent = Chucker.getLaunchIntent(mApplication)
        // Assigning flags replaces any flags already on the intent. NEW_TASK is needed because the
        // activity is started from the Application context.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mApplication.startActivity(launchIntent)
    }

    fun enterTestMode() {
        // The static flag is set at once, before the settings write finishes, so a second call
        // cannot queue a duplicate update.
        if (!PulsateDebugLogger.PULSATE_TEST_MODE) {
            PulsateDebugLogger.PULSATE_TEST_MODE = true
            mScope.launch(mHandler) {
                mPulsateSettingsUseCases.updateSettings(
                    PulsateSettingsField.UPDATE_TEST_MODE,
                    "true"
                )
            }
        }
    }

    fun exitTestMode() {
        if (PulsateDebugLogger.PULSATE_TEST_MODE) {
            PulsateDebugLogger.PULSATE_TEST_MODE = false
            mScope.launch(mHandler) {
                mPulsateSettingsUseCases.updateSettings(
                    PulsateSettingsField.UPDATE_TEST_MODE,
                    "false"
                )
            }
            // Logs the current state first, so it lands in the logs that are uploaded ten seconds
            // later.
            PulsateProvider.getDI().pulsateManager().logPulsateState()
            // Upload the collected logs after a short delay
            Completable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onComplete() {
                        mScope.launch(mHandler) {
                            // If the first upload throws, the screen-log upload is skipped, and
                            // the failure is reported.
                            runCatching {
                                PulsateLogTag.sendLogsToFirebaseStorage()
                                PulsateLogTag.sendScreenLogsToFirebaseStorage()
                            }.onFailure {
                                PulsateProvider.getDI().pulsateNewRelicManager()
                                    .caughtException(it)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        }
    }

    private fun addInterceptors(application: Application) {
        // Both helpers pass a new empty list to addInterceptors.
        mPulsateRequestManager.addInterceptors(arrayListOf())
    }

    private fun removeInterceptors() {
        val list: ArrayList<Interceptor> = arrayListOf()
        mPulsateRequestManager.addInterceptors(list)
    }
}
