/*
 * Gives the SDK one object for its whole public API: a singleton that implements IPulsateManager
 * by handing each call to one of six feature managers injected through the constructor (location,
 * session, feed, in-app, user, FCM). Most methods write a debug line through log and then forward
 * their arguments unchanged, returning whatever the feature manager returns. The
 * getIPulsate…Manager methods return those same injected instances, so callers can also reach a
 * feature manager directly. forceAttributeSync is the one method with logic of its own: it waits
 * five seconds on the main thread and restarts the wait on each call. The only state held here is
 * the error listener and the pending sync subscription, and location work starts only after
 * start() is called.
 */
package com.obvora.internal.pulsate

import android.app.Activity
import android.app.Application
import android.location.Location
import android.view.View

import com.google.firebase.messaging.RemoteMessage
import com.obvora.external.pulsate.PulsateRevenueEvent
import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.external.pulsate.common.PulsateGender
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateErrorListener
import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.external.pulsate.manager.sub.IPulsateFcmManager
import com.obvora.external.pulsate.manager.sub.IPulsateFeedManager
import com.obvora.external.pulsate.manager.sub.IPulsateInAppManager
import com.obvora.external.pulsate.manager.sub.IPulsateLocationManager
import com.obvora.external.pulsate.manager.sub.IPulsateSessionManager
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.PulsateFcmManager
import com.obvora.internal.features.feed.PulsateFeedManager
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.inapp.PulsateInAppManager
import com.obvora.internal.features.location.PulsateLocationManager
import com.obvora.internal.features.session.PulsateSessionManager
import com.obvora.internal.features.user.PulsateUserManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PulsateManager @Inject constructor(
    val application: Application,
    val pulsateLocationManager: PulsateLocationManager,
    val pulsateSessionManager: PulsateSessionManager,
    val pulsateFeedManager: PulsateFeedManager,
    val pulsateInAppManager: PulsateInAppManager,
    val pulsateUserManager: PulsateUserManager,
    val pulsateFcmManager: PulsateFcmManager
) : IPulsateManager {

    init {
        // Runs once per instance, at construction time; the init log line marks when the injector
        // first built the manager.
        log("PulsateManager - init")
    }

    /**
     * Null until setPulsateErrorListener is called, and public so other code can read it; a later
     * call replaces the earlier listener.
     */
    var mPulsateErrorListener: IPulsateErrorListener? = null

    /**
     * Will start location manager.
     * */
    fun start() {
        // Construction does not start the location manager, so the host must call start()
        // explicitly to begin location work.
        log("PulsateManager - start()")
        pulsateLocationManager.start()
    }

    // Login
    @Throws(NoSuchAlgorithmException::class)
    override fun setAuthorizationData(authData: PulsateAuthData) {
        log("PulsateManager - setAuthorizationData(authData = $authData)")
        // Nothing here catches exceptions, so a NoSuchAlgorithmException raised by the session
        // manager reaches the caller; the @Throws annotation declares this for Java callers.
        pulsateSessionManager.setAuthorizationData(authData)
    }

    override fun startPulsateSession(requestListener: IPulsateRequestListener?) {
        log("PulsateManager - startPulsateSession(requestListener = $requestListener)")
        // The listener may be null and is passed through as is; how a null listener is handled is
        // left to the session manager.
        pulsateSessionManager.startPulsateSession(requestListener)
    }

    override fun startPulsateSessionForAlias(alias: String, requestListener: IPulsateRequestListener?) {
        log("PulsateManager - startPulsateSessionForAlias(alias = $alias, requestListener = $requestListener)")
        // The alias string goes to the session manager unchanged, with no checks here for empty or
        // blank values.
        pulsateSessionManager.startPulsateSessionForAlias(alias, requestListener)
    }

    override fun logoutCurrentAlias(requestListener: IPulsateRequestListener?) {
        log("PulsateManager - logoutCurrentAlias(requestListener = $requestListener)")
        // Logging out is also handled by the session manager, which keeps login, alias sessions
        // and logout together in one place.
        pulsateSessionManager.logoutCurrentAlias(requestListener)
    }

    override fun setPulsateErrorListener(listener: IPulsateErrorListener) {
        // Unlike the other setters, this one neither logs nor forwards; it only stores the
        // listener in this object.
        mPulsateErrorListener = listener
    }

    override fun getIPulsateSessionManager(): IPulsateSessionManager {
        log("PulsateManager - getPulsateSessionManager() - $pulsateSessionManager")
        // Returns the injected instance itself, so calls made on it skip this class's log lines.
        return pulsateSessionManager
    }

    // User

    override fun updateFirstName(firstName: String) {
        log("PulsateManager - updateFirstName(firstName = $firstName)")
        // The profile updaters that follow all forward their value unchanged to the user manager,
        // and none of them check it for empty input here.
        pulsateUserManager.updateFirstName(firstName)
    }

    override fun updateLastName(lastName: String) {
        log("PulsateManager - updateLastName(lastName = $lastName)")
        pulsateUserManager.updateLastName(lastName)
    }

    override fun updateEmail(email: String) {
        log("PulsateManager - updateEmail(email = $email)")
        pulsateUserManager.updateEmail(email)
    }

    override fun updatePhoneNumber(phoneNumber: String) {
        log("PulsateManager - updatePhoneNumber(phoneNumber = $phoneNumber)")
        pulsateUserManager.updatePhoneNumber(phoneNumber)
    }

    override fun updateGender(gender: PulsateGender) {
        log("PulsateManager - updateGender(gender = $gender)")
        pulsateUserManager.updateGender(gender)
    }

    override fun updateAge(age: String) {
        log("PulsateManager - updateAge(age = $age)")
        // Age travels as a String, exactly as the caller supplies it; nothing here parses or
        // range-checks it.
        pulsateUserManager.updateAge(age)
    }

    override fun setPrivacy(privacy: PulsatePrivacy) {
        log("PulsateManager - setPrivacy(privacy = $privacy)")
        pulsateUserManager.setPrivacy(privacy)
    }

    override fun getPrivacy(listener: IPulsateValueListener<PulsatePrivacy>?) {
        log("PulsateManager - getPrivacy(listener = $listener)")
        // The privacy value comes back through the listener rather than as a return value, so the
        // result may arrive after this call returns.
        pulsateUserManager.getPrivacy(listener)
    }

    override fun createAttribute(attributeName: String, attributeValueString: String) {
        log("PulsateManager - createAttribute(attributeName = $attributeName, attributeValueString = $attributeValueString)")
        // Kotlin chooses among these createAttribute overloads by the static type of the value:
        // createAttribute("level", 3) binds to the Int version and createAttribute("level", 3f) to
        // the Float version, and each forwards to the matching user-manager overload.
        pulsateUserManager.createAttribute(attributeName, attributeValueString)
    }

    override fun createAttribute(attributeName: String, attributeValueInt: Int) {
        log("PulsateManager - createAttribute(attributeName = $attributeName, attributeValueInt = $attributeValueInt)")
        pulsateUserManager.createAttribute(attributeName, attributeValueInt)
    }

    override fun createAttribute(attributeName: String, attributeValueFloat: Float) {
        log("PulsateManager - createAttribute(attributeName = $attributeName, attributeValueFloat = $attributeValueFloat)")
        pulsateUserManager.createAttribute(attributeName, attributeValueFloat)
    }

    override fun createAttribute(attributeName: String, attributeValueBool: Boolean) {
        log("PulsateManager - createAttribute(attributeName = $attributeName, attributeValueBool = $attributeValueBool)")
        pulsateUserManager.createAttribute(attributeName, attributeValueBool)
    }

    override fun createAttribute(attributeName: String, attributeValueDate: Date) {
        log("PulsateManager - createAttribute(attributeName = $attributeName, attributeValueDate = $attributeValueDate)")
        pulsateUserManager.createAttribute(attributeName, attributeValueDate)
    }

    override fun createEvent(event: String) {
        log("PulsateManager - createEvent(event = $event)")
        // A single event name is forwarded on its own; createEvents below takes a batch instead.
        pulsateUserManager.createEvent(event)
    }

    override fun createEvents(events: List<String>) {
        log("PulsateManager - createEvents(events = $events)")
        // The whole list is forwarded as one call, and the log line prints every element through
        // the list's toString.
        pulsateUserManager.createEvents(events)
    }

    override fun createRevenueEvent(event: PulsateRevenueEvent) {
        log("PulsateManager - createRevenueEvent(event = $event)")
        pulsateUserManager.createRevenueEvent(event)
    }

    override fun createRevenueEvents(events: List<PulsateRevenueEvent>) {
        log("PulsateManager - createRevenueEvents(events = $events)")
        // Revenue events follow the same single-or-batch pattern as the plain events above.
        pulsateUserManager.createRevenueEvents(events)
    }

    override fun incrementCounter(counterName: String, value: Int) {
        log("PulsateManager - incrementCounter(counterName = $counterName, value = $value)")
        // The value is forwarded as given; this class does not reject zero or negative amounts.
        pulsateUserManager.incrementCounter(counterName, value)
    }

    override fun decrementCounter(counterName: String, value: Int) {
        log("PulsateManager - decrementCounter(counterName = $counterName, value = $value)")
        // Mirrors incrementCounter; any arithmetic on the counter and any overflow handling happen
        // in the user manager.
        pulsateUserManager.decrementCounter(counterName, value)
    }

    /**
     * Holds the subscription for the pending delayed sync, so the next forceAttributeSync call can
     * cancel it; it keeps the last subscription even after the timer has completed.
     */
    var forceAttributeDisposable: Disposable? = null
    override fun forceAttributeSync() {
        log("PulsateManager - forceAttributeSync()")
        // Cancelling the earlier timer debounces the sync. If calls come at 0 s and 3 s, the first
        // timer is disposed and only the second completes, so the user manager syncs once, at 8 s.
        forceAttributeDisposable?.dispose()
        // Observable.timer emits a single 0L after five seconds on the main thread and then
        // completes, so the sync runs on the main thread.
        Observable.timer(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The single 0L tick carries no data; the work is done in onComplete, which
                // follows it.
                override fun onNext(aLong: Long) {

                }

                override fun onSubscribe(d: Disposable) {
                    // RxJava calls onSubscribe during subscribe(), before any tick, so the field
                    // is set before this method returns and a quick repeat call can dispose the
                    // timer.
                    forceAttributeDisposable = d
                }

                override fun onComplete() {
                    // Reached only if the timer was not disposed first, so a burst of calls leads
                    // to a single sync.
                    pulsateUserManager.forceAttributeSync()
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    override fun getIPulsateUserManager(): IPulsateUserManager {
        log("PulsateManager - getPulsateUserManager() - $pulsateUserManager")
        // Same pattern as the session accessor: the injected user manager itself, so calls through
        // it are not logged here.
        return pulsateUserManager
    }

    // Fcm

    override fun onMessageReceived(remoteMessage: RemoteMessage?): Boolean {
        log("PulsateManager - onMessageReceived(remoteMessage = $remoteMessage)")
        // The Boolean from the FCM manager is returned unchanged. A null message is passed
        // through, so handling of null is left to the FCM manager.
        return pulsateFcmManager.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        log("PulsateManager - onNewToken(token = $token)")
        // The token is forwarded as received and appears in full in the debug log.
        pulsateFcmManager.onNewToken(token)
    }

    override fun setPushNotificationEnabled(enabled: Boolean) {
        log("PulsateManager - setPushNotificationEnabled(enabled = $enabled)")
        pulsateFcmManager.setPushNotificationEnabled(enabled)
    }

    override fun isPushNotificationEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isPushNotificationEnabled(listener = $listener)")
        pulsateFcmManager.isPushNotificationEnabled(listener)
    }

    override fun setBadgeUpdateListener(listener: IPulsateBadgeUpdateListener?) {
        log("PulsateManager - setUnreadCountUpdateListener(listener = $listener)")
        // Badge updates come through the FCM manager, so the listener is registered there rather
        // than kept in this class.
        pulsateFcmManager.setBadgeUpdateListener(listener)
    }

    override fun getIPulsateFcmManager(): IPulsateFcmManager {
        log("PulsateManager - getPulsateFcmManager() -$pulsateFcmManager")
        return pulsateFcmManager
    }

    // Location Manager

    override fun askForLocationPermission(activity: Activity, requestCode: Int) {
        log("PulsateManager - askForLocationPermission(activity = $activity, requestCode = $requestCode)")
        // The activity and request code go straight to the location manager, which handles the
        // permission request.
        pulsateLocationManager.askForLocationPermission(activity, requestCode)
    }

    override fun askForBackgroundLocationPermission(activity: Activity, requestCode: Int) {
        log(
            "PulsateManager - askForBackgroundLocationPermission(" +
                    "activity = $activity, requestCode = $requestCode)"
        )
        // Background location has its own entry point, separate from the foreground permission
        // request above.
        pulsateLocationManager.askForBackgroundLocationPermission(activity, requestCode)
    }

    override fun setLocationUpdatesEnabled(enabled: Boolean) {
        log("PulsateManager - setLocationUpdatesEnabled(enabled = $enabled)")
        // Enabling or disabling updates is a location-manager setting; this class keeps no copy of
        // the flag.
        pulsateLocationManager.setLocationUpdatesEnabled(enabled)
    }

    override fun isLocationUpdatesEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isLocationUpdatesEnabled(listener = $listener)")
        pulsateLocationManager.isLocationUpdatesEnabled(listener)
    }

    override fun sendLocationWithBeaconEvents(enabled: Boolean) {
        log("PulsateManager - sendLocationWithBeaconEvents(enabled = $enabled)")
        pulsateLocationManager.sendLocationWithBeaconEvents(enabled)
    }

    override fun isLocationWithBeaconEvents(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isLocationWithBeaconEvents(listener = $listener)")
        // Like the other getters, this reports its result through the listener, which may be null.
        pulsateLocationManager.isLocationWithBeaconEvents(listener)
    }

    override fun getLastKnownLocation(listener: IPulsateValueListener<Location>?) {
        log("PulsateManager - getLastKnownLocation(listener = $listener)")
        // The last location is delivered through the listener, not returned, so it may arrive
        // after this call returns.
        pulsateLocationManager.getLastKnownLocation(listener)
    }

    override fun setGeofenceListener(listener: IPulsateGeofenceListener?) {
        log("PulsateManager - setGeofenceListener(listener = $listener)")
        // Geofence callbacks go to whichever listener the location manager holds; passing null is
        // forwarded unchanged.
        pulsateLocationManager.setGeofenceListener(listener)
    }

    override fun getIPulsateLocationManager(): IPulsateLocationManager {
        log("PulsateManager - getPulsateLocationManager() - $pulsateLocationManager")
        return pulsateLocationManager
    }

    // Feed Manager
    override fun showFeed() {
        log("PulsateManager - showFeed()")
        pulsateFeedManager.showFeed()
    }

    override fun getFeed(page: Int, listener: IPulsateValueListener<PulsateFeedState>?) {
        log("PulsateManager - getFeed(page = $page, listener = $listener)")
        // The page number is forwarded without checks; the resulting PulsateFeedState comes back
        // through the listener.
        pulsateFeedManager.getFeed(page, listener)
    }

    override fun handleFeedClick(pulsateFeedItem: PulsateFeedItem, destination: Int) {
        log("PulsateManager - handleFeedClick(pulsateInboxItem = $pulsateFeedItem, destination = $destination)")
        // The item and the integer destination go to the feed manager, which decides what the
        // click opens.
        pulsateFeedManager.handleFeedClick(pulsateFeedItem, destination)
    }

    override fun setNewThreadButtonEnabled(enabled: Boolean) {
        log("PulsateManager - setNewThreadButtonEnabled(enabled = $enabled)")
        pulsateFeedManager.setNewThreadButtonEnabled(enabled)
    }

    override fun isNewThreadButtonEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isNewThreadButtonEnabled(listener = $listener)")
        pulsateFeedManager.isNewThreadButtonEnabled(listener)
    }

    override fun useInitialsForUserAvatar(useInitials: Boolean) {
        log("PulsateManager - useInitialsForUserAvatar(useInitials = $useInitials)")
        pulsateFeedManager.useInitialsForUserAvatar(useInitials)
    }

    override fun isUseInitialsEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isUseInitialsEnabled(listener = $listener)")
        pulsateFeedManager.isUseInitialsEnabled(listener)
    }

    override fun setUserAuthorized(authorized: Boolean) {
        log("PulsateManager - setUserAuthorized(authorized = $authorized)")
        // The authorization flag is stored by the feed manager rather than the session manager,
        // and the next three methods read it and act on it there.
        pulsateFeedManager.setUserAuthorized(authorized)
    }

    override fun isUserAuthorized(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isUserAuthorized(listener = $listener)")
        pulsateFeedManager.isUserAuthorized(listener)
    }

    override fun setUserUnauthorizedListener(listener: IPulsateUserUnauthorizedListener?) {
        log("PulsateManager - setUserUnauthorizedListener(listener = $listener)")
        pulsateFeedManager.setUserUnauthorizedListener(listener)
    }

    override fun showLastUnauthorizedMessage() {
        log("PulsateManager - showLastUnauthorizedMessage()")
        // Showing the last unauthorized message is also the feed manager's job, alongside the
        // unauthorized listener above.
        pulsateFeedManager.showLastUnauthorizedMessage()
    }

    override fun setOnInboxRightButtonClickListener(listener: View.OnClickListener?) {
        log("PulsateManager - setOnInboxRightButtonClickListener(listener = $listener)")
        // A View.OnClickListener for the inbox's right button; null is passed through.
        pulsateFeedManager.setOnInboxRightButtonClickListener(listener)
    }

    override fun getIPulsateFeedManager(): IPulsateFeedManager {
        log("PulsateManager - getPulsateFeedManager() - $pulsateFeedManager")
        return pulsateFeedManager
    }

    // Pulsate In App Manager
    override fun setInAppNotificationEnabled(enabled: Boolean) {
        log("PulsateManager - setInAppNotificationEnabled(enabled = $enabled)")
        // The in-app methods below forward to the in-app manager, which holds the enabled flag and
        // the display duration.
        pulsateInAppManager.setInAppNotificationEnabled(enabled)
    }

    override fun isInAppNotificationEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateManager - isInAppNotificationEnabled(listener = $listener)")
        pulsateInAppManager.isInAppNotificationEnabled(listener)
    }

    override fun setSmallInAppNotificationDuration(seconds: Int) {
        log("PulsateManager - setSmallInAppNotificationDuration(seconds = $seconds)")
        // The duration goes through in seconds with no range check here.
        pulsateInAppManager.setSmallInAppNotificationDuration(seconds)
    }

    override fun getSmallInAppNotificationDuration(listener: IPulsateValueListener<Int>?) {
        log("PulsateManager - getSmallInAppNotificationDuration(listener = $listener)")
        pulsateInAppManager.getSmallInAppNotificationDuration(listener)
    }

    override fun showLastInAppNotification(force: Boolean) {
        log("PulsateManager - showLastInAppNotification()")
        // The force flag is forwarded but not written into the log line.
        pulsateInAppManager.showLastInAppNotification(force)
    }

    override fun getIPulsateInAppManager(): IPulsateInAppManager {
        log("PulsateManager - getPulsateInAppManager() - $pulsateInAppManager")
        return pulsateInAppManager
    }

    /**
     * Dumps state from only the location and session managers, in that order, after its own log
     * line.
     */
    fun logPulsateState() {
        log("PulsateManager - logPulsateState()")
        pulsateLocationManager.logCurrentState()
        pulsateSessionManager.logCurrentState()
    }

    private fun log(message: String) {
        // Every message from this class goes through PulsateDebugLogger with the same manager log
        // key and tag.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_MANAGER,
            message
        )
    }

}
