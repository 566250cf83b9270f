/*
 * Wraps the Pulsate SDK for the app: it turns callback APIs into suspend calls, starts a user
 * session keyed by the cli string, passes on badge counts and feed actions, and records analytics
 * events and user attributes. Every createEvent and createAttribute call is first gated by the
 * injected EventAttributeConfig mask for that item, so the config decides what gets sent. Profile
 * fields are written only inside the session success callbacks, after the SDK confirms the
 * session.
 */
package com.melrizo.analytics.providers

import com.obvora.external.pulsate.factory.PulsateFactory
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PulsateUtil constructor(private val eac: EventAttributeConfig) {

    /**
     * The getter calls PulsateFactory.getInstance() on every access, so each call uses whatever
     * instance the factory returns at that moment and nothing is cached here.
     */
    private val pulsate get() = PulsateFactory.getInstance()

    /**
     * Suspends until the SDK answers. On success it returns the feed items, and on error the
     * Throwable is rethrown in the caller. If neither callback fires, the caller stays suspended,
     * and a second resume would throw IllegalStateException.
     */
    suspend fun getFeed(): ArrayList<PulsateFeedItem>? {
        return suspendCoroutine {
            pulsate.getFeed(1, object : IPulsateValueListener<PulsateFeedState> {
                override fun onSuccess(feedState: PulsateFeedState) {
                    // Copies the items into a new ArrayList, so the list returned is separate from
                    // the one held by the feed state.
                    it.resume(ArrayList(feedState.mFeedItems))
                }

                override fun onError(e: Throwable) {
                    it.resumeWithException(e)
                }
            })
        }
    }


    /**
     * Fire-and-forget form of the session start. On success it sets the same profile fields as the
     * suspend version and also sets ng_app_user to true, but only if that attribute's mask is
     * enabled.
     */
    fun startPulsateSessionForAliasNoSuspend(cli: String, email: String){
        pulsate.setNewThreadButtonEnabled(false)
        pulsate.startPulsateSessionForAlias(cli,object : IPulsateRequestListener {
            override fun onSuccess() {
                // The cli value is used as both the first name and the phone number.
                pulsate.updateFirstName(cli)
                pulsate.useInitialsForUserAvatar(false)
                pulsate.updatePhoneNumber(cli)
                pulsate.updateEmail(email)
                ngAppUser(true)
            }

            override fun onError(error: Throwable) {

            }

        })
    }

    /**
     * Returns true only after the profile updates have been issued, and returns false instead of
     * throwing if the session fails. Unlike the non-suspend form, it does not set ng_app_user.
     */
    suspend fun startPulsateSessionForAlias(cli: String, email: String): Boolean {
        //make sure session has started before continuing any further.
        return suspendCoroutine { continuation ->
            pulsate.setNewThreadButtonEnabled(false)
            pulsate.startPulsateSessionForAlias(
                cli,
                object : IPulsateRequestListener {
                    override fun onSuccess() {
                        pulsate.updateFirstName(cli)
                        pulsate.useInitialsForUserAvatar(false)
                        pulsate.updatePhoneNumber(cli)
                        pulsate.updateEmail(email)
                        continuation.resume(true)
                    }

                    override fun onError(error: Throwable) {
                        continuation.resume(false)
                    }

                })
        }
    }

    /**
     * Each badge count from the SDK is passed to the callback first and then returned unchanged to
     * the SDK.
     */
    fun badgeUpdateListener(callback: (feed: Int) -> Unit) {
        pulsate.setBadgeUpdateListener(object : IPulsateBadgeUpdateListener {
            override fun onBadgeUpdate(count: Int): Int {
                callback(count)
                return count
            }

        })
    }

    fun pulsatePushNotifications(enabled: Boolean) {
        pulsate.setPushNotificationEnabled(enabled)

    }

    fun startFeed() {
        pulsate.showFeed()
    }

    fun startFeedAt(card: PulsateFeedItem?) {
        // A null card is ignored, and the second argument is passed as-is.
        if (card != null) pulsate.handleFeedClick(card, 2)
    }

    /**
     * Each outcome can send up to two events: a generic one and one suffixed with the uppercased
     * country code. For example, a success with "gb" and both masks on sends call_success and
     * call_success_GB.
     */
    fun callEnded(success: Boolean, destinationCountryCode: String) {
        if (success) {
           if(eac.isEnabled(EventAttributeMask.EVENT_CALL_SUCCESS_MASK)) {
               pulsate.createEvent("call_success")
           }
            if(eac.isEnabled(EventAttributeMask.EVENT_CALL_SUCCESS_DEST_MASK)) {
                pulsate.createEvent("call_success_${destinationCountryCode.uppercase()}")
            }
        } else {
            if(eac.isEnabled(EventAttributeMask.EVENT_CALL_FAIL_MASK)) {
                pulsate.createEvent("call_fail")
            }
            if(eac.isEnabled(EventAttributeMask.EVENT_CALL_FAIL_DEST_MASK)) {
                pulsate.createEvent("call_fail_${destinationCountryCode.uppercase()}")
            }
        }
    }

    fun freeCredit(success: Boolean) {
        if (success && eac.isEnabled(EventAttributeMask.EVENT_FREE_CREDIT_SUCCESS_MASK)) {
            pulsate.createEvent("free_credit_success")
        }

        if (!success && eac.isEnabled(EventAttributeMask.EVENT_FREE_CREDIT_FAIL_MASK) ) {
            pulsate.createEvent("free_credit_fail")
        }
    }

    /**
     * The plain topup event does not depend on success. For example, a success with amount 10f and
     * every mask on sends topup_success, topup and topup_10.0, because the Float is formatted by
     * its toString, and then sets topped_up.
     */
    fun topup(success: Boolean, amount: Float) {
        if (success && eac.isEnabled(EventAttributeMask.EVENT_TOPUP_SUCCESS_MASK) ) {
            pulsate.createEvent("topup_success")
        }

        if (!success && eac.isEnabled(EventAttributeMask.EVENT_TOPUP_FAIL_MASK)) {
            pulsate.createEvent("topup_fail")
        }

        if (eac.isEnabled(EventAttributeMask.EVENT_TOPUP_MASK)) {
            pulsate.createEvent("topup")
        }

        if (success && eac.isEnabled(EventAttributeMask.EVENT_TOPUP_AMOUNT_MASK) ) {
            pulsate.createEvent("topup_${amount}")
        }

        if (success) {
            // Runs on every success whether or not the amount mask is on, and toppedUp applies its
            // own mask check.
            toppedUp()
        }

    }

    fun airtimeTopUpSuccess(dest: String) {
        if (eac.isEnabled(EventAttributeMask.EVENT_AIRTIME_TOPUP_SUCCESS_MASK)) {
            pulsate.createEvent("airtime_topup_success")
        }
        if (eac.isEnabled(EventAttributeMask.EVENT_AIRTIME_TOPUP_SUCCESS_DEST_MASK) ) {
            // The dest value is used as given, not uppercased as in callEnded.
            pulsate.createEvent("airtime_topup_success_${dest}")
        }
    }

    fun updateCurrentVersion(appVersion: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_CURRENT_VERSION_MASK))
            pulsate.createAttribute("current_app_version", appVersion)
    }

    fun register() {
        if(eac.isEnabled(EventAttributeMask.EVENT_REGISTER_MASK))
            pulsate.createEvent("register")
    }

    fun phoneNumber(numberInMelrizoFormat: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_PHONE_NUMBER_MASK))
            pulsate.createAttribute("phone_number", numberInMelrizoFormat)
    }

    fun balance(balance: Float) {
        if(eac.isEnabled(EventAttributeMask.ATTR_ACCOUNT_BALANCE_MASK))
            // The balance is sent as a Float attribute, not as a formatted string.
            pulsate.createAttribute("account_balance", balance)
    }

    private fun toppedUp() {
        if(eac.isEnabled(EventAttributeMask.ATTR_TOPPED_UP_MASK))
            pulsate.createAttribute("topped_up", true)
    }

    fun callType(callType: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_CALL_TYPE_MASK))
            pulsate.createAttribute("call_type", callType)
    }

    fun currency(currency: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_CURRENCY_MASK))
            pulsate.createAttribute("currency", currency)
    }

    fun email(email: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_EMAIL_MASK))
            pulsate.createAttribute("email", email)
        // This update runs even when the email mask is off, because only the attribute write is
        // gated.
        pulsate.updateEmail(email)
    }

    fun productVariant(productVariant: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_PRODUCT_VARIANT_MASK))
            pulsate.createAttribute("product_variant", productVariant)
    }

    fun referralRegister() {
        if(eac.isEnabled(EventAttributeMask.ATTR_REF_REGISTER_TRUE_MASK))
            pulsate.createAttribute("referral_register_true", true)
    }

    fun referralBonus() {
        if(eac.isEnabled(EventAttributeMask.ATTR_REF_BONUS_TRUE_MASK))
            pulsate.createAttribute("referral_bonus_true", true)
    }

    fun migrated(did: Boolean) {
        if(eac.isEnabled(EventAttributeMask.ATTR_MIGRATED_MASK))
            pulsate.createAttribute("ng_app_migrated", did)
    }

    fun marketingOptIn(optIn: Boolean) {
        if(eac.isEnabled(EventAttributeMask.ATTR_MARKETING_OPTIN_MASK))
            pulsate.createAttribute("marketing_optin", optIn)
    }

    fun autoTopUp(enabled: Boolean) {
        if(eac.isEnabled(EventAttributeMask.ATTR_AUTO_TOPUP_MASK))
            pulsate.createAttribute("auto_topup", enabled)
    }

    fun countryCode(cc: String) {
        if(eac.isEnabled(EventAttributeMask.ATTR_ISO_COUNTRY_CODE_MASK))
            pulsate.createAttribute("ISOCountryCode", cc)
    }

    fun ngAppUser(ngAppUser: Boolean) {
        if(eac.isEnabled(EventAttributeMask.ATTR_NG_APP_USER_MASK))
            pulsate.createAttribute("ng_app_user", ngAppUser)
    }

    fun onBoardingComplete() {
        if(eac.isEnabled(EventAttributeMask.ATTR_ONBOARDING_COMPLETE_MASK))
            pulsate.createAttribute("onboarding_complete", true)
    }
}
