package com.melrizo.analytics.providers

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask.*
import com.melrizo.analytics.module_interface.Analytics
import java.util.Locale

/**
 * Every log call checks its own bit in eac when it runs, so replacing eac takes effect on the next
 * call.
 */
internal class AppsFlyerUtil (private val context: Context, var eac: EventAttributeConfig){

    /**
     * These hold non-organic attribution until trySendConversionData forwards it. When both are
     * null, nothing is pending.
     */
    private var campaign: String? = null
    private var sourceId: String? = null

    fun initialize(appKey: String) {


        val conversionDataListener = object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                data?.let {
                    // Only non-organic installs have their media source and campaign captured.
                    // Organic conversion data is ignored.
                    data["af_status"]?.let { status ->
                        if ((status as String) == "Non-organic") {
                            sourceId = data["media_source"] as? String
                            campaign = data["campaign"]  as? String
                        }
                    }
                }
            }

            override fun onConversionDataFail(error: String?) {
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(error: String?) {
            }
        }

        // Null is passed as the init listener, so conversion data reaches only the listener
        // registered below.
        AppsFlyerLib.getInstance().init(appKey,null,context)
        AppsFlyerLib.getInstance().start(context)
        AppsFlyerLib.getInstance().registerConversionListener(context, conversionDataListener)
    }

    /**
     * called by base Analytics module to get and send updated conversion details once available
     * @param analytics interface to send updated details back to
     */
    internal fun trySendConversionData (analytics: Analytics)    {
        // Each captured pair is forwarded at most once. Clearing both fields makes later calls do
        // nothing until new data arrives.
        if (campaign != null && sourceId != null) {
            analytics.updateConversionParams(sourceId!!, campaign!!)
            campaign = null
            sourceId = null
        }
    }

    /**
     * set phone number with AF
     */
    fun setPhoneNumber(number: String) {
        AppsFlyerLib.getInstance().setPhoneNumber(number)
        // The phone number is also used as the AppsFlyer customer user ID.
        AppsFlyerLib.getInstance().setCustomerUserId(number)
    }

    /**
     * Private function used to actually log event
     */
    private fun logEvent (key: String, values: Map<String, Any>?) {
        AppsFlyerLib.getInstance().logEvent(context, key, values)
    }

    fun callType(ct: String) {
        if (eac.isEnabled(ATTR_CALL_TYPE_MASK))
            logEvent("call_type", mapOf("callType" to ct))

    }

    /**
     * log registration event
     */
    fun register() {
        if (eac.isEnabled(EVENT_REGISTER_MASK))
            logEvent(EVENT_REGISTER, null)
    }

    /**
     * log call failed event, passing destination if configured
     */
    fun callFailed(dest: String) {
        if (eac.isEnabled(EVENT_CALL_FAIL_MASK))
            logEvent (EVENT_CALL_FAIL, null)
        if (eac.isEnabled(EVENT_CALL_FAIL_DEST_MASK))
            // The event name embeds the upper-cased destination, for example "gb" gives
            // "call_fail_GB". Locale.ROOT keeps the casing independent of the device locale.
            logEvent(("$EVENT_CALL_FAIL_DEST${dest.uppercase(Locale.ROOT)}"), null)
    }

    /**
     * log airtime top up success event
     */
    fun airtimeTopupSuccess() {
        if (eac.isEnabled(EVENT_AIRTIME_TOPUP_SUCCESS_MASK))
            logEvent(EVENT_AIRTIME_TOPUP_SUCCESS, null)
    }

    /**
     * log call success event, passing destination if configured
     */
    fun callSuccess(dest: String) {
        if (eac.isEnabled(EVENT_CALL_SUCCESS_MASK))
            logEvent (EVENT_CALL_SUCCESS, null)
        if (eac.isEnabled(EVENT_CALL_SUCCESS_DEST_MASK))
            // This uses the same naming as callFailed, for example "us" gives "call_success_US".
            logEvent("$EVENT_CALL_SUCCESS_DEST${dest.uppercase(Locale.ROOT)}", null)
    }

    /**
     * log free credit fail event
     */
    fun freeCreditFail() {
        if (eac.isEnabled(EVENT_FREE_CREDIT_FAIL_MASK))
            logEvent(EVENT_FREE_CREDIT_FAIL, null)
    }

    /**
     * log free credit success event
     */
    fun freeCreditSuccess() {
        if (eac.isEnabled(EVENT_FREE_CREDIT_SUCCESS_MASK))
            logEvent(EVENT_FREE_CREDIT_SUCCESS, null)
    }

    /**
     * log event for user having topped up
     */
    fun toppedUp() {
        if (eac.isEnabled(ATTR_TOPPED_UP_MASK))
            // This is sent as an event named after the attribute, with topped_up set to true.
            logEvent(ATTR_TOPPED_UP, mapOf(ATTR_TOPPED_UP to true))
    }

    /**
     * log event for was user on old version that needs to now be migrated to NG
     */
    fun migrated(did: Boolean) {
        // Each outcome has its own mask, so either one can be turned off independently.
        if (did) {
            if (eac.isEnabled(ATTR_MIGRATED_TRUE_MASK))
                logEvent(ATTR_MIGRATED_TRUE, null)
        } else {
            if (eac.isEnabled(ATTR_MIGRATED_FALSE_MASK))
                logEvent(ATTR_MIGRATED_FALSE, null)
        }
    }

    /**
     * log top up success / fail event, passing amount if configured
     */
    fun topup(success: Boolean, amount: Float, chargeAmount: Float?, topupAmount: Float?) {
        // setup optional params
        val topupOptional = if (success) { HashMap<String, String>().apply { put("amount", amount.toString()) }} else { null }
        // The credited amount falls back to the paid amount, for example amount 5.0 with a null
        // topupAmount sends "5.0".
        val topupAmountOptional = if (success) { HashMap<String, String>().apply { put("topupAmount", topupAmount?.toString() ?: amount.toString()) }} else { null }

        // The success or fail event is sent only when that outcome's own mask is enabled.
        if (eac.isEnabled(if (success) EVENT_TOPUP_SUCCESS_MASK else EVENT_TOPUP_FAIL_MASK))
            logEvent(if (success) EVENT_TOPUP_SUCCESS else EVENT_TOPUP_FAIL, null)

        if (success) {

            if (eac.isEnabled(EVENT_TOPUP_SELECTED_AMOUNT_MASK))
                // The amount is appended through Float.toString, for example 10.0 gives
                // "topup_selected_10.0".
                logEvent(EVENT_TOPUP_SELECTED_AMOUNT + amount, topupOptional)
            if (eac.isEnabled(EVENT_TOPUP_CREDIT_MASK))
                logEvent(EVENT_TOPUP_CREDIT, topupAmountOptional)

            // log as purchase event
            AppsFlyerLib.getInstance().logEvent(context,
                "af_purchase",
                    HashMap<String, Any>().apply {
                        // Revenue prefers chargeAmount and falls back to amount. This purchase
                        // event is not gated by any mask, and its currency is always GBP.
                        put("af_revenue",chargeAmount?.toFloat() ?: amount)
                        put("af_currency","GBP")
                    },
            )
        }

    }

}
