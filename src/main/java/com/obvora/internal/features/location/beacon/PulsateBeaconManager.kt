/*
 * Keeps the AltBeacon library's region monitoring in step with the beacon list in the data layer,
 * and reports region enter and exit events. start() registers this object as the monitor notifier
 * and watches a wildcard region. It then calls onNewBeaconsReceived(), which checks user settings,
 * reads the stored beacons, waits out a one-minute throttle and passes them to
 * updateMonitoringBeacons(); that method starts a Region for each stored beacon not yet watched.
 * The library then calls didEnterRegion() and didExitRegion(), which send events. All work runs on
 * one IO coroutine scope that stop() cancels and start() recreates, and the beacon list object is
 * the lock shared by stop() and the update.
 */
package com.obvora.internal.features.location.beacon

import android.app.Application

import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.location.beacon.jobs.PulsateSendBeacon
import com.obvora.internal.features.user.use_case.PulsateUserUseCases

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.Region

/**
 * Acts as the MonitorNotifier for the library's BeaconManager, so region callbacks reach this
 * object once startMonitoringAllBeacons() has registered it; stopMonitoringAllBeacons() removes
 * every notifier, this one included.
 */
@Singleton
class PulsateBeaconManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases,
) : MonitorNotifier {

    /**
     * Each call to onNewBeaconsReceived() cancels the job held here before launching a new one, so
     * a newer call replaces a pending update.
     */
    private var mBeaconUpdateJob: Job? = null // tracks the status of the onNewBeaconsReceived() function
    /**
     * Holds only the beacons that the latest update pass newly started, not every monitored one;
     * stop() empties it. The list object itself is the lock used by stop() and
     * updateMonitoringBeacons(), so assigning another list here would split that lock.
     */
    var mAllPulsateBeacons: MutableList<PulsateBeacon> = mutableListOf()
    /**
     * Set in start()'s coroutine before monitoring begins and reset by stop() or by a failed
     * start; later start() calls return early while it is true, and onNewBeaconsReceived() calls
     * start() while it is false.
     */
    private var mIsManagerActive = false

    /**
     * Exposed as a plain Java field and assigned once in init.
     */
    @JvmField
    val mAltBeaconManager: BeaconManager

    /**
     * 30 000 ms, passed to the library's static region exit period: a region counts as exited only
     * after no matching beacon has been seen for that long, and the setting is library-wide.
     */
    private val EXIT_PERIOD = TimeUnit.SECONDS.toMillis(30)
    /**
     * One foreground scan cycle is a 10 000 ms scan followed by the 15 000 ms pause below, 25 s in
     * all.
     */
    private val FOREGROUND_BEACON_SCAN_PERIOD = TimeUnit.SECONDS.toMillis(10)
    private val FOREGROUND_BETWEEN_SCAN_PERIOD = TimeUnit.SECONDS.toMillis(15)

    /**
     * Event names passed to PulsateSendBeacon to tell an entry from an exit.
     */
    private val BEACON_ENTER_EVENT = "enter"
    private val BEACON_EXIT_EVENT = "exit"

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; the scope is a var
     * because stop() cancels it and start() builds a new one.
     */
    private var mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Reports any exception that a coroutine launched with this handler leaves uncaught.
     */
    private val mHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager()
            .caughtException(exception)
    }

    /**
     * Time of the last startMonitoringBeacon() call; it starts at 0, so the first update is never
     * held back by the one-minute throttle.
     */
    private var mLastBeaconUpdateAt: Long = 0
    /**
     * Guards logCurrentState() against overlapping dumps; set when a dump starts and cleared on
     * each path out of its coroutine.
     */
    private var mIsLoggingState = false

    init {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_MANAGER,
            PulsateLogTag.PULSATE_BEACON_MANAGER,
            "constructor()"
        )
        // getInstanceForApplication returns the library's shared instance, so parsers and periods
        // set here apply to every user of it.
        mAltBeaconManager = BeaconManager.getInstanceForApplication(mApplication)

        // Appends a parser with this layout to the library's list of parsers, so advertisements in
        // that format are recognised.
        mAltBeaconManager.beaconParsers.add(
            BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
        )
        setScanPeriods(EXIT_PERIOD, FOREGROUND_BEACON_SCAN_PERIOD, FOREGROUND_BETWEEN_SCAN_PERIOD)
    }

    /**
     * The exit period is set through a static call, while the two scan periods belong to this
     * BeaconManager instance and take effect while the library scans in foreground mode.
     */
    private fun setScanPeriods(exitPeriod: Long, foregroundScanPeriod: Long, foregroundBetweenScanPeriod: Long) {
        BeaconManager.setRegionExitPeriod(exitPeriod)
        mAltBeaconManager.foregroundScanPeriod = foregroundScanPeriod
        mAltBeaconManager.foregroundBetweenScanPeriod = foregroundBetweenScanPeriod
    }

    /**
     * Returns at once; the work runs in a coroutine, so the caller never sees its errors, which
     * are reported and logged instead.
     */
    fun start() {
        log("start()")

        // Once stop() has cancelled mScope, a coroutine launched on it would not run, so a
        // cancelled scope is replaced first.
        if (!mScope.isActive)
            mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        mScope.launch(mHandler) {

            try {
                // Returning here stops a second start() from registering the notifier and the
                // wildcard region again.
                if (mIsManagerActive) {
                    log("start() - trying to start but is already active.")
                    return@launch
                }

                // Set before monitoring starts, so onNewBeaconsReceived(), reached through
                // startMonitoringAllBeacons(), sees the manager as active and does not call
                // start() again.
                mIsManagerActive = true
                startMonitoringAllBeacons()
                log("start() - success")
            } catch (e: IllegalArgumentException) {
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
                // Cleared so a later start() can try again.
                mIsManagerActive = false

                log("start() Exception " + e.message)
            } catch (e: IllegalStateException) {
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
                mIsManagerActive = false

                log("start() Exception " + e.message)
            }
        }
    }

    /**
     * Also asynchronous. Its coroutine ends by cancelling mScope, which also cancels any pending
     * update job, so start() has to recreate the scope before any more work can run.
     */
    fun stop() {
        log("stop()")

        mScope.launch(mHandler) {

            // Takes the same lock as updateMonitoringBeacons(), so teardown cannot interleave with
            // an update pass.
            synchronized(mAllPulsateBeacons) {
                try {
                    // Order: mark the manager inactive, drop Rx subscriptions, empty the list,
                    // then stop library monitoring.
                    mIsManagerActive = false
                    mCompositeDisposable.clear()
                    mAllPulsateBeacons.clear()

                    stopMonitoringAllBeacons()
                } catch (e: IllegalArgumentException) {
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                        .caughtException(e)
                    log("stop() Exception " + e.message)
                } catch (e: IllegalStateException) {
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                        .caughtException(e)
                    log("stop() Exception " + e.message)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                        .caughtException(e)
                    log("stopMonitoringAllBeacons() - Exception " + e.message)
                }
                // Placed outside the try, so the scope is cancelled even when teardown throws one
                // of the caught exceptions.
                mScope.cancel()
            }
        }
    }

    /**
     * Registers this object for callbacks, then monitors a Region whose three identifiers are null
     * and so matches any beacon the parsers recognise; the enter and exit handlers ignore that
     * region because its identifiers are null.
     */
    private fun startMonitoringAllBeacons() {
        log("startMonitoringAllBeacons()")
        try {
            mAltBeaconManager.addMonitorNotifier(this)

            val region = Region("all-beacons-region", null, null, null)
            mAltBeaconManager.startMonitoring(region)

            // This inner try keeps a failure in the first update from resetting mIsManagerActive,
            // since the wildcard region is already being monitored by then.
            try {
                onNewBeaconsReceived()
            } catch (e: IllegalArgumentException) {
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
                log("startMonitoringAllBeacons() Exception " + e.message)
            } catch (e: IllegalStateException) {
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
                log("startMonitoringAllBeacons() Exception " + e.message)
            }
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringAllBeacons() Exception " + e.message)
            // Registration or monitoring failed here, so the flag is reset and start() can run
            // again.
            mIsManagerActive = false
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringAllBeacons() Exception " + e.message)
            mIsManagerActive = false
        }
    }

    /**
     * Refreshes the monitored regions from the stored beacons. It is public and is also called
     * from startMonitoringAllBeacons(); it returns at once and does its work in a coroutine.
     */
    fun onNewBeaconsReceived() {
        log("onNewBeaconsReceived()")
        // Cancelling before relaunching lets a burst of calls collapse into the latest one, since
        // earlier jobs are cancelled while suspended in await or delay.
        mBeaconUpdateJob?.cancel()
        mBeaconUpdateJob = mScope.launch(mHandler) {
            try {
                val pulsateUserData =
                    mPulsateUserUseCases.getUserData.invoke()

                // Comparing with false means that only an explicit false stops monitoring; a null
                // flag lets the update go on.
                if (pulsateUserData.isLocationEnabled == false || pulsateUserData.isBeaconEnabled == false) {
                    stop()
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                        .caughtException(Throwable("onNewBeaconsReceived() - !isLocationEnabled || !gpsManagerEnabled"))
                    return@launch
                }

                // start() calls onNewBeaconsReceived() again through startMonitoringAllBeacons().
                // That call cancels this job if it is still held in mBeaconUpdateJob and launches
                // a new job, which finds the manager active.
                if (!mIsManagerActive) {
                    start()
                }

                // subscribeOn and observeOn keep the database read and its result on the Rx IO
                // scheduler; await() suspends this coroutine until the list arrives, or rethrows
                // its error into the catch below.
                val beaconObservable =
                    mPulsateDataManager.getBeaconList().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())

                val pulsateBeaconDBOs = beaconObservable.await()

                // Update monitoring beacons only max every 1 min
                val currentTimeLong = System.currentTimeMillis()
                // Example: if the last beacon was started 20 000 ms ago, waitTime is 60 000 − 20
                // 000 = 40 000 ms. With mLastBeaconUpdateAt still 0 the difference is far above 60
                // 000, so there is no wait.
                if (currentTimeLong - mLastBeaconUpdateAt < 60000) {
                    val waitTime = 60000 - (currentTimeLong - mLastBeaconUpdateAt)
                    log("onNewBeaconsReceived() - mLastBeaconUpdateAt was less than 1 min ago, delaying for $waitTime ms")

                    delay(waitTime)
                }

                // A fixed 1 000 ms pause runs on every pass, so even an update that is not
                // throttled starts at least one second after the call.
                delay(1000)
                updateMonitoringBeacons(pulsateBeaconDBOs)

            } catch (e: Exception) {
                // A broad catch, so a failure reading settings or beacons is reported here rather
                // than through mHandler.
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
            }
        }
    }

    /**
     * Compares the stored beacons with the regions the library already monitors and starts
     * monitoring only the missing ones. It only adds regions; it never stops one.
     */
    private fun updateMonitoringBeacons(pulsateBeaconDBOS: List<PulsateBeaconDBO>) {
        log("updateMonitoringBeacons")

        try {
            synchronized(mAllPulsateBeacons) {
                log("updateMonitoringBeacons - pulsateBeaconDBOs: ${pulsateBeaconDBOS.size}")

                val databaseBeaconList: MutableList<PulsateBeacon> = mutableListOf()
                for (pulsateBeaconDBO in pulsateBeaconDBOS) {
                    databaseBeaconList.add(pulsateBeaconDBO.toPulsateBeacon())
                }

                // An empty store returns early and leaves mAllPulsateBeacons and the monitored
                // regions unchanged.
                if (databaseBeaconList.isEmpty()) {
                    log("updateMonitoringBeacons - databaseBeaconList.isEmpty() - return")
                    return
                }

                // Check if beacon is already being monitored
                // If not, add to newBeaconList
                val newBeaconList: MutableList<PulsateBeacon> = mutableListOf()
                for (databaseBeacon in databaseBeaconList) {
                    log("updateMonitoringBeacons - searching if beacon is already being monitored - $databaseBeacon")

                    var foundMonitoredBeacon = false

                    // Each stored beacon scans every monitored region, so the cost grows with the
                    // product of the two counts.
                    for (monitoredRegion in mAltBeaconManager.monitoredRegions) {

                        // Regions with any null identifier, such as the wildcard region, are
                        // skipped because they cannot match a stored beacon.
                        if (monitoredRegion.id1 != null
                            && monitoredRegion.id2 != null
                            && monitoredRegion.id3 != null
                        ) {

                            // Rebuilds a PulsateBeacon from the region's identifier strings, so
                            // the match depends on PulsateBeacon's equals and on both sides
                            // formatting the uuid, major and minor the same way.
                            val monitoredBeaconFromRegion = PulsateBeacon(
                                monitoredRegion.id1.toString(),
                                monitoredRegion.id2.toString(),
                                monitoredRegion.id3.toString()
                            )
                            if (monitoredBeaconFromRegion == databaseBeacon) {
                                log("updateMonitoringBeacons - beacon is being monitored")
                                foundMonitoredBeacon = true
                                break
                            }
                        }
                    }
                    // Example: stored beacons A, B and C, with only A's region monitored, give
                    // newBeaconList [B, C].
                    if (!foundMonitoredBeacon) {
                        log("updateMonitoringBeacons - beacon is not being monitored")
                        newBeaconList.add(databaseBeacon)
                    }
                }

                // With nothing new, mAllPulsateBeacons keeps its previous contents.
                if (newBeaconList.isEmpty()) {
                    log("updateMonitoringBeacons - newBeaconList.isEmpty() - return")
                    return
                }

                // The list is replaced, not extended: in the example above it holds [B, C]
                // although A is monitored too.
                mAllPulsateBeacons.clear()
                mAllPulsateBeacons.addAll(newBeaconList)

                startMonitoringNewBeaconList(newBeaconList)

                log("updateMonitoringBeacons - getMonitoredRegions: ${mAltBeaconManager.monitoredRegions.size}")
                log("updateMonitoringBeacons - getMonitoringNotifiers: ${mAltBeaconManager.monitoringNotifiers.size}")
            }
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("updateMonitoringBeacons() Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("updateMonitoringBeacons() Exception " + e.message)
        }
    }

    /**
     * startMonitoringBeacon() catches errors for each beacon itself, so the loop goes on past a
     * beacon that fails; these outer catches only see errors from the loop itself.
     */
    private fun startMonitoringNewBeaconList(newBeacons: List<PulsateBeacon>) {
        log("startMonitoringNewBeaconList()")

        log("startMonitoringNewBeaconList() - newBeacons: ${newBeacons.size}")

        try {
            for (newBeacon in newBeacons) {

                startMonitoringBeacon(newBeacon)
            }
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringNewBeaconList() - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringNewBeaconList() - Exception " + e.message)
        } catch (e: Exception) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringNewBeaconList() - Exception " + e.message)
        }
    }

    private fun startMonitoringBeacon(beacon: PulsateBeacon) {
        log("startMonitoringBeacon() $beacon")
        try {
            // Stamped before the Region is built, so a beacon whose identifiers fail to parse
            // still restarts the one-minute throttle in onNewBeaconsReceived().
            mLastBeaconUpdateAt = System.currentTimeMillis()
            // The beacon's toString() becomes the region's unique id, and Identifier.parse turns
            // each stored string into a library identifier; any failure is caught below.
            val region = Region(
                beacon.toString(),
                Identifier.parse(beacon.uuid),
                Identifier.parse(beacon.major),
                Identifier.parse(beacon.minor)
            )

            mAltBeaconManager.startMonitoring(region)
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringBeacon() - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringBeacon() - Exception " + e.message)
        } catch (e: NullPointerException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringBeacon() - Exception " + e.message)
        } catch (e: Exception) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("startMonitoringNewBeaconList() - Exception " + e.message)
        }
    }

    /**
     * Removes every monitor notifier before stopping regions, so this object gets no enter or exit
     * callbacks during teardown. An exception that escapes stopMonitoringBeacon() ends the loop
     * early.
     */
    private fun stopMonitoringAllBeacons() {
        log("stopMonitoringAllBeacons()")

        try {
            mAltBeaconManager.removeAllMonitorNotifiers()

            for (region in mAltBeaconManager.monitoredRegions) {
                stopMonitoringBeacon(region)
            }

        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("stopMonitoringAllBeacons() - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("stopMonitoringAllBeacons() - Exception " + e.message)
        } catch (e: ArrayIndexOutOfBoundsException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("stopMonitoringAllBeacons() - Exception " + e.message)
        }
    }

    /**
     * Exceptions are caught for each region here, so one failing region does not end the loop in
     * stopMonitoringAllBeacons().
     */
    private fun stopMonitoringBeacon(region: Region) {
        log("stopMonitoringBeacon()")
        try {
            log("stopMonitoringBeacon() $region")
            mAltBeaconManager.stopMonitoring(region)
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("stopMonitoringBeacon() - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("stopMonitoringBeacon() - Exception " + e.message)
        }
    }

    /**
     * Sends the enter event at once through PulsateSendBeacon with the DIRECT method, then
     * launches a user update request; exit events send no such request.
     */
    private fun sendBeaconEnterEvent(beacon: Beacon) {

        log("sendBeaconEnterEvent - ${beacon.id1} ${beacon.id2} ${beacon.id3}")

        try {
            PulsateSendBeacon(
                mApplication,
                "",
                beacon.id1.toString(),
                beacon.id2.toString(),
                beacon.id3.toString(),
                BEACON_ENTER_EVENT,
                System.currentTimeMillis(),
                PulsateConstants.SendDataMethod.DIRECT
            ).tryAgain()

            // Launched so the suspending use case does not block the library's callback thread;
            // its errors go to mHandler.
            mScope.launch(mHandler) { mPulsateUserUseCases.sendUpdateUserRequest.invoke(1) }

        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("sendBeaconEnterEvent - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("sendBeaconEnterEvent - Exception " + e.message)
        }
    }

    /**
     * Takes the same path as an entry but uses the exit event name and sends no user update.
     */
    private fun sendBeaconExitEvent(beacon: Beacon) {

        log("sendBeaconExitEvent - ${beacon.id1} ${beacon.id2} ${beacon.id3}")

        try {
            PulsateSendBeacon(
                mApplication,
                "",
                beacon.id1.toString(),
                beacon.id2.toString(),
                beacon.id3.toString(),
                BEACON_EXIT_EVENT,
                System.currentTimeMillis(),
                PulsateConstants.SendDataMethod.DIRECT
            ).tryAgain()
        } catch (e: IllegalArgumentException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("sendBeaconExitEvent - Exception " + e.message)
        } catch (e: IllegalStateException) {
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                .caughtException(e)
            log("sendBeaconExitEvent - Exception " + e.message)
        }
    }

    /**
     * Both arguments are force-unwrapped, so a null beacon or event throws NullPointerException
     * here, before the data layer is reached.
     */
    fun insertActiveBeacon(beacon: Beacon?, event: String?) {
        mPulsateDataManager.insertActiveBeacon(beacon!!, event!!)
    }

    /**
     * Dumps library settings, parsers, notifiers, regions and stored beacons under the state log
     * tag. The library part runs on the caller's thread, while the settings and database part runs
     * in a coroutine.
     */
    fun logCurrentState() {
        // Returns while an earlier dump's coroutine has not yet cleared the flag.
        if (mIsLoggingState) return

        mIsLoggingState = true
        logState(
            "\n\n\n\n\n\n" +
                "---------------------------------------------------------------------------------" +
                "\n"
        )

        if (mIsManagerActive) logState("Manager is active TRUE")
        else logState("Manager is active FALSE")
        logState("checkAvailability() - ${mAltBeaconManager.checkAvailability()}")
        logState("getBackgroundMode() - ${mAltBeaconManager.backgroundMode}")
        logState("getForegroundScanPeriod() - ${mAltBeaconManager.foregroundScanPeriod}")
        logState("getForegroundBetweenScanPeriod() - ${mAltBeaconManager.foregroundBetweenScanPeriod}")
        logState("getBackgroundScanPeriod() - ${mAltBeaconManager.backgroundScanPeriod}")
        logState("getBackgroundBetweenScanPeriod() - ${mAltBeaconManager.backgroundBetweenScanPeriod}")
        logState(
            """

     getBeaconParsers().size() - ${mAltBeaconManager.beaconParsers.size}
            """.trimIndent()
        )
        for (beaconParser in mAltBeaconManager.beaconParsers) {
            logState("getBeaconParsers() - BeaconParser.getLayout() - ${beaconParser.layout}")
        }
        logState(
            """

     getMonitoringNotifiers().size() - ${mAltBeaconManager.monitoringNotifiers.size}
            """.trimIndent()
        )
        for (monitorNotifier in mAltBeaconManager.monitoringNotifiers) {
            logState("getMonitoringNotifiers() - MonitorNotifier.getClass() - ${monitorNotifier.javaClass}")
        }
        logState(
            """

     getRangedRegions().size() - ${mAltBeaconManager.rangedRegions.size}
            """.trimIndent()
        )
        for (rangedRegion in mAltBeaconManager.rangedRegions) {
            logState("getRangedRegions() - Region.toString() - $rangedRegion")
        }
        logState(
            """

     getRangingNotifiers().size() - ${mAltBeaconManager.rangingNotifiers.size}
            """.trimIndent()
        )
        for (rangedNotifier in mAltBeaconManager.rangingNotifiers) {
            logState("getRangingNotifiers() - RangeNotifier.toString() - $rangedNotifier")
        }
        logState(
            """

     getMonitoredRegions().size() - ${mAltBeaconManager.monitoredRegions.size}
            """.trimIndent()
        )
        for (monitoredRegion in mAltBeaconManager.monitoredRegions) {
            logState("getMonitoredRegions() - Region.toString() - $monitoredRegion")
            // Asks the library for each region's current state; the answers arrive later in
            // didDetermineStateForRegion(), which writes them to the same state log.
            mAltBeaconManager.requestStateForRegion(monitoredRegion)
        }

        mScope.launch(mHandler) {
            try {
                val pulsateUserDataDBO =
                    mPulsateUserUseCases.getUserData.invoke()

                // The safe calls let a null record pass both checks, and it is then logged as
                // enabled.
                if (pulsateUserDataDBO?.isLocationEnabled == false
                    || pulsateUserDataDBO?.isBeaconEnabled == false
                ) {
                    logState(
                        "getPulsateCurrentUserData() - Location Enabled ${pulsateUserDataDBO?.isLocationEnabled} " +
                            "Beacons Enabled ${pulsateUserDataDBO?.isBeaconEnabled} - ERROR"
                    )

                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                        .caughtException(Throwable("PulsateBeaconManager start() failed - getPulsateCurrentUserData() - Location disabled or Beacons disabled"))
                    // Every way out of this coroutine clears the flag, so the next dump is
                    // allowed.
                    mIsLoggingState = false
                    return@launch
                }

                logState("getPulsateCurrentUserData() - Location enabled and Beacons enabled")

                val beaconList = mPulsateDataManager.getBeaconList().await()
                if (beaconList.isEmpty()) {
                    logState("getBeaconList() - No beacons found in Database - ERROR")
                } else {
                    logState("getBeaconList() - Found ${beaconList.size} beacons in Database.")
                }
                for (beacon in beaconList) {
                    logState("getBeaconList() - $beacon")
                }

                logState(
                    "\n" +
                        "---------------------------------------------------------------------------------" +
                        "\n"
                )

                mIsLoggingState = false
            } catch (e: Exception) {
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager()
                    .caughtException(e)
                logState(
                    "\n" +
                        "---------------------------------------------------------------------------------" +
                        "\n"
                )
                mIsLoggingState = false
            }
        }
    }

    /**
     * Called by the library on region entry. The checks against the text "null" reject identifiers
     * that print as that word as well as real nulls, so the wildcard region never sends an event.
     */
    override fun didEnterRegion(region: Region) {
        log("didEnterRegion - Region: $region")
        if (region.id1 != null
            && region.id1.toString() != "null"
            && region.id2 != null
            && region.id2.toString() != "null"
            && region.id3 != null
            && region.id3.toString() != "null"
        ) {
            // The Beacon is built only to carry the three identifier strings to
            // sendBeaconEnterEvent().
            val beacon = Beacon.Builder()
                .setId1(region.id1.toString())
                .setId2(region.id2.toString())
                .setId3(region.id3.toString())
                .build()

            sendBeaconEnterEvent(beacon)
        }
    }

    /**
     * Does for exits what didEnterRegion() does for entries, with the same identifier filter.
     */
    override fun didExitRegion(region: Region) {
        log("didExitRegion - Region: $region")
        if (region.id1 != null
            && region.id1.toString() != "null"
            && region.id2 != null
            && region.id2.toString() != "null"
            && region.id3 != null
            && region.id3.toString() != "null"
        ) {
            val beacon = Beacon.Builder()
                .setId1(region.id1.toString())
                .setId2(region.id2.toString())
                .setId3(region.id3.toString())
                .build()

            sendBeaconExitEvent(beacon)
        }
    }

    /**
     * Any state other than INSIDE or OUTSIDE is shown as UNKNOWN, and the result is written under
     * both the monitor tag and the state tag.
     */
    override fun didDetermineStateForRegion(state: Int, region: Region) {
        val stateCode = when (state) {
            MonitorNotifier.INSIDE -> "INSIDE"
            MonitorNotifier.OUTSIDE -> "OUTSIDE"
            else -> "UNKNOWN"
        }
        log("didDetermineStateForRegion - State: $stateCode Region: $region")

        logState("didDetermineStateForRegion - ${region} state: $stateCode")
    }

    /**
     * Writes under the beacon monitor tag, while logState() below uses the state tag, so state
     * dumps stay apart from routine messages.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_MANAGER,
            PulsateLogTag.PULSATE_BEACON_MONITOR,
            message
        )
    }

    private fun logState(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_MANAGER,
            PulsateLogTag.PULSATE_BEACON_MANAGER_STATE,
            message
        )
    }
}
