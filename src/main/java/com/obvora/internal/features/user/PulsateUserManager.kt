/*
 * Connects the public user API and session lifecycle events to local user storage and to the
 * network layer. Profile setters, attributes and counters run on the shared mScope coroutine scope
 * with mHandler, and write through PulsateUserUseCases as field updates or as queued property
 * updates. Custom and revenue events are built into PulsateCustomEvent lists stamped with Unix
 * seconds and sent through PulsateDataManager. Each in-app notification that comes back is shown
 * by PulsateInAppManager. A session start or a logout triggers sendUpdateUserRequest(0), and Rx
 * errors are passed to pulsateNewRelicManager().caughtException.
 */
package com.obvora.internal.features.user

import android.app.Application

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.obvora.external.pulsate.PulsateRevenueEvent
import com.obvora.external.pulsate.common.PulsateGender
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.PulsateInAppManager
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

/**
 * One shared instance serves both roles: it receives lifecycle callbacks as a
 * PulsateLifecycleListener and carries out the IPulsateUserManager calls.
 */
@Singleton
class PulsateUserManager @Inject constructor(
        val application: Application,
        val pulsateInAppManager: PulsateInAppManager,
        val pulsateDataManager: PulsateDataManager,
        private val pulsateUserUseCases: PulsateUserUseCases
) : PulsateLifecycleListener(),
        IPulsateUserManager {

    init {
        log("PulsateUserManager - init")
    }

    /**
     * App, activity and fragment events are ignored here; only session events change user state.
     */
    override fun onPulsateAppEvent(event: PulsateAppEvent) {}

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {}

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {}

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        handleSessionEvent(event)
    }

    /**
     * Only session start and logout do any work; the default, block and end events fall through as
     * no-ops.
     */
    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateUserManager - handleSessionEvent()")
        when (event) {
            is PulsateSessionEvent.OnDefault -> { }
            is PulsateSessionEvent.OnPulsateSessionStart -> {
                mScope.launch(mHandler) {
                    // Inside one coroutine, pending updates are sent before the start data is
                    // applied, so both run in that order when the alias changed.
                    if (event.aliasChanged)
                        pulsateUserUseCases.sendUpdateUserRequest(0)

                    // Both a successful start and a non-null payload are needed; otherwise the
                    // stored push and avatar values stay as they were.
                    if (event.success && event.pulsateStartAndGetData != null)
                        handleStartPulsateSessionEvent(event.pulsateStartAndGetData)
                }
            }
            is PulsateSessionEvent.OnPulsateSessionBlock -> { }
            is PulsateSessionEvent.OnPulsateSessionEnd -> { }
            is PulsateSessionEvent.OnPulsateLogout -> {
                mScope.launch(mHandler) {
                    // Updates are sent while the old alias is still active, and only after that is
                    // the alias set to the empty string; swapping the two lines would send after
                    // the alias changed.
                    pulsateUserUseCases.sendUpdateUserRequest(0)
                    pulsateUserUseCases.setActiveUserAlias("")
                }
            }
        }
    }

    /**
     * Stores push enablement as the negation of the opt-out flag, so optedOutOfPush = false is
     * written as the string "true". The avatar URL is stored as given, and the work runs in its
     * own coroutine.
     */
    internal fun handleStartPulsateSessionEvent(pulsateStartAndGetData: PulsateStartAndGetData) {
        log("PulsateUserManager - handleStartPulsateSessionEvent()")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_PUSH, "${!pulsateStartAndGetData.optedOutOfPush}")
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_AVATAR, pulsateStartAndGetData.userAvatarUrl)
        }
    }

    /**
     * Each profile setter logs the value and queues one updateUserData write, then returns before
     * the write finishes; the value is not checked here.
     */
    override fun updateFirstName(firstName: String) {
        log("PulsateUserManager - updateFirstName(firstName = $firstName)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_FIRST_NAME, firstName)
        }
    }

    override fun updateLastName(lastName: String) {
        log("PulsateUserManager - updateLastName(lastName = $lastName)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_LAST_NAME, lastName)
        }
    }

    override fun updateEmail(email: String) {
        log("PulsateUserManager - updateEmail(email = $email)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_EMAIL, email)
        }
    }

    /**
     * With a null default region, libphonenumber parses only numbers written with a leading + and
     * country code. A local number such as "020..." raises NumberParseException, which is reported
     * before the method returns.
     */
    override fun updatePhoneNumber(phoneNumber: String) {
        log("PulsateUserManager - updatePhoneNumber(phoneNumber = $phoneNumber)")
        val phoneNumberUtil = PhoneNumberUtil.getInstance()

        var phoneNumberToParse: Phonenumber.PhoneNumber? = null
        try {
            phoneNumberToParse = phoneNumberUtil.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
        }

        // An unparsed or invalid number is dropped with no callback, so a caller cannot tell it
        // was rejected.
        if (phoneNumberToParse == null)
            return

        if (!phoneNumberUtil.isValidNumber(phoneNumberToParse))
            return

        // International format with spaces and dashes stripped
        val formattedPhoneNumber = phoneNumberUtil
            .format(phoneNumberToParse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            .replace(" ", "")
            .replace("-", "")

        // Parsing and formatting happen on the caller's thread; only the store is launched
        // asynchronously. A number formatted as "+CC NNN-NNNN" is stored as "+CCNNNNNNN".
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_PHONE_NUMBER, formattedPhoneNumber)
        }
    }

    /**
     * Gender is stored through its value property rather than its name.
     */
    override fun updateGender(gender: PulsateGender) {
        log("PulsateUserManager - updateGender(gender = $gender)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_GENDER, gender.value)
        }
    }

    /**
     * Age is kept as the caller's raw string, with no numeric check.
     */
    override fun updateAge(age: String) {
        log("PulsateUserManager - updateAge(age = $age)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_AGE, age)
        }
    }

    /**
     * The privacy choice is written to user data and then sent through
     * pulsateDataManager.setPrivacy as "subscribe" or "unsubscribe". Because the when is an
     * expression, it must cover every PulsatePrivacy subtype, so a new subtype needs a branch
     * here.
     */
    override fun setPrivacy(privacy: PulsatePrivacy) {
        log("PulsateUserManager - setPrivacy(privacy = $privacy)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_PRIVACY, privacy.value)
            pulsateDataManager.setPrivacy(when (privacy) {
                is PulsatePrivacy.SUBSCRIBE -> "subscribe"
                is PulsatePrivacy.UNSUBSCRIBE -> "unsubscribe"
            }).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Any) {}

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
                }

                override fun onComplete() {}
            })
        }
    }

    /**
     * The stored Boolean maps true to SUBSCRIBE and false to UNSUBSCRIBE. Any exception in the
     * read or in the cast to PulsateUserDataDBO goes to listener.onError. With a null listener the
     * result is discarded.
     */
    override fun getPrivacy(listener: IPulsateValueListener<PulsatePrivacy>?) {
        log("PulsateUserManager - getPrivacy(listener = $listener)")
        mScope.launch(mHandler) {
            try {
                pulsateUserUseCases.getUserData().also {
                    val privacy = when ((it as PulsateUserDataDBO).privacy) {
                        true -> PulsatePrivacy.SUBSCRIBE
                        false -> PulsatePrivacy.UNSUBSCRIBE
                    }
                    listener?.onSuccess(privacy)
                }
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    /**
     * Each createAttribute overload turns its value into text and tags it with the type name, all
     * with update type "update". For example, 1.5f is sent as "1.5" with "Float", and a Date is
     * sent in Date.toString() form.
     */
    override fun createAttribute(attributeName: String, attributeValueString: String) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueString = $attributeValueString)")
        updateProperty("update", attributeName, attributeValueString, "String")
    }

    override fun createAttribute(attributeName: String, attributeValueInt: Int) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueInt = $attributeValueInt)")
        updateProperty("update", attributeName, "$attributeValueInt", "Integer")
    }

    override fun createAttribute(attributeName: String, attributeValueFloat: Float) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueFloat = $attributeValueFloat)")
        updateProperty("update", attributeName, "$attributeValueFloat", "Float")
    }

    override fun createAttribute(attributeName: String, attributeValueBool: Boolean) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueBool = $attributeValueBool)")
        updateProperty("update", attributeName, "$attributeValueBool", "Boolean")
    }

    override fun createAttribute(attributeName: String, attributeValueDate: Date) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueDate = $attributeValueDate)")
        updateProperty("update", attributeName, "$attributeValueDate", "Date")
    }

    /**
     * Blank names are rejected. The timestamp is integer Unix seconds, so 12_345 ms becomes "12".
     */
    override fun createEvent(event: String) {
        log("PulsateUserManager - createEvent(event = $event)")
        if (event.isEmpty()) {
            log("PulsateUserManager - createEvent() - event.isEmpty()")
            return
        }

        val customEvents = mutableListOf<PulsateCustomEvent>().apply {
            add(PulsateCustomEvent(event, "${System.currentTimeMillis() / 1000}"))
        }

        // Every notification the send emits is shown, and a stream error is reported rather than
        // rethrown.
        handleCreateEvent(customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Only an empty list is rejected; names inside the list are not checked for emptiness the way
     * createEvent checks its single name.
     */
    override fun createEvents(events: List<String>) {
        log("PulsateUserManager - createEvents(events = $events)")
        if (events.isEmpty()) {
            log("PulsateUserManager - createEvents() - events.isEmpty()")
            return
        }

        val customEvents = mutableListOf<PulsateCustomEvent>().apply {
            for (event in events) {
                // The time is read once per event, so events from one call can differ by a second
                // if the loop crosses a second boundary.
                add(PulsateCustomEvent(event, "${System.currentTimeMillis() / 1000}"))
            }
        }

        handleCreateEvent(customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {}
        })
    }

    /**
     * The revenue event goes straight to sendCustomEvents without the handleCreateEvent log or any
     * empty check. It carries the amount and the currency symbol along with the name and time.
     */
    override fun createRevenueEvent(event: PulsateRevenueEvent) {
        log("PulsateUserManager - createRevenueEvent(event = $event)")
        val customEvents = mutableListOf<PulsateCustomEvent>().apply {
            add(PulsateCustomEvent(event.mEventName, event.mAmount, event.mCurrency.mCurrencySymbol, "${System.currentTimeMillis() / 1000}"))
        }

        pulsateDataManager.sendCustomEvents(customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(pulsateInAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(pulsateInAppNotification)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Works like createRevenueEvent for a list; an empty list returns before anything is sent.
     */
    override fun createRevenueEvents(events: List<PulsateRevenueEvent>) {
        log("PulsateUserManager - createRevenueEvents(events = $events)")
        if (events.isEmpty()) {
            log("PulsateUserManager - createRevenueEvents() - events.isEmpty()")
            return
        }

        val customEvents = mutableListOf<PulsateCustomEvent>().apply {
            for (event in events) {
                add(PulsateCustomEvent(event.mEventName, event.mAmount, event.mCurrency.mCurrencySymbol, "${System.currentTimeMillis() / 1000}"))
            }
        }

        pulsateDataManager.sendCustomEvents(customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(pulsateInAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(pulsateInAppNotification)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Counter changes reuse the property queue with type "Integer". The value's sign is not
     * checked, so a negative value is passed through unchanged.
     */
    override fun incrementCounter(counterName: String, value: Int) {
        log("PulsateUserManager - incrementCounter(counterName = $counterName, value = $value)")
        if (counterName.isEmpty()) {
            log("PulsateUserManager - incrementCounter() - error - counterName.isEmpty()")
            return
        }

        updateProperty("increment", counterName, "$value", "Integer")
    }

    /**
     * Same as incrementCounter but with update type "decrement".
     */
    override fun decrementCounter(counterName: String, value: Int) {
        log("PulsateUserManager - decrementCounter(counterName = $counterName, value = $value)")
        if (counterName.isEmpty()) {
            log("PulsateUserManager - decrementCounter() - error - counterName.isEmpty()")
            return
        }

        updateProperty("decrement", counterName, "$value", "Integer")
    }

    /**
     * Sends queued user updates right away instead of waiting for the next session start or
     * logout.
     */
    override fun forceAttributeSync() {
        log("PulsateUserManager - forceAttributeSync()")
        mScope.launch(mHandler) {
            pulsateUserUseCases.sendUpdateUserRequest(0)
        }
    }

    /**
     * Shared path for attributes and counters: an empty update type or name drops the call, but an
     * empty value is still queued. Note that insertUserUpdates takes the name before the update
     * type, which is a different order from this method's parameters.
     */
    private fun updateProperty(updateType: String, propertyName: String, propertyValue: String, valueType: String) {
        log("PulsateUserManager - updateProperty(updateType = $updateType, propertyName = $propertyName, propertyValue = $propertyValue, valueType = $valueType)")
        if (updateType.isEmpty() || propertyName.isEmpty())
            return

        mScope.launch(mHandler) {
            pulsateUserUseCases.insertUserUpdates(propertyName, updateType, propertyValue, valueType)
        }
    }

    /**
     * Logs the batch and returns the sendCustomEvents stream for the caller to subscribe to.
     */
    private fun handleCreateEvent(customEvents: List<PulsateCustomEvent>): Observable<PulsateInAppNotification> {
        log("PulsateUserManager - handleCreateEvent(customEvents = $customEvents)")
        return pulsateDataManager.sendCustomEvents(customEvents)
    }

    /**
     * Routes every message through PulsateDebugLogger with the user-manager flag and tag, which
     * decide whether it appears.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_USER_MANAGER, PulsateLogTag.PULSATE_USER_MANAGER, message)
    }
}
