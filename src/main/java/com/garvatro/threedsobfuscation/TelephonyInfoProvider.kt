/*
 * Collects telephony readings from Android's TelephonyManager into a map from DeviceInfoKey to
 * Outcome, for use as a ConfigProvider. loadConfig is the entry point: it checks permissions
 * through hasMissingPermission and looks up the telephony service, then either calls
 * buildTelephonyMap or gives every key from getTelephonyFields the same status. buildTelephonyMap
 * reads each field in turn, with getDeviceId and getTtyMode handling two of them and orNullIfBlank
 * turning empty readings into Outcome.Status.Done. Outcome.Value carries a reading as text (or a
 * list); Busy marks a SecurityException or the failed permission branch; Idle marks a missing
 * service or an SDK level too low for the property; Done marks an empty or failed reading.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.garvatro.threeds.Application

/**
 * Holds no state, so each call queries the system services again.
 */
class TelephonyInfoProvider : ConfigProvider {

    /**
     * Supplies the keys for the fallback maps in loadConfig, in this order, because
     * associateWithTo fills a LinkedHashMap. buildTelephonyMap also writes GROUP_ID_LEVEL1,
     * NETWORK_ROAMING and the SDK-gated keys, so a fallback map has fewer entries than a built
     * one.
     */
    fun getTelephonyFields(): List<DeviceInfoKey> = listOf(
        DeviceInfoKey.DEVICE_ID,
        DeviceInfoKey.SUBSCRIBER_ID,
        DeviceInfoKey.DEVICE_SOFTWARE_VERSION,
        DeviceInfoKey.LINE1_NUMBER,
        DeviceInfoKey.MMS_UA_PROF_URL,
        DeviceInfoKey.MMS_USER_AGENT,
        DeviceInfoKey.NETWORK_COUNTRY_ISO,
        DeviceInfoKey.NETWORK_OPERATOR,
        DeviceInfoKey.NETWORK_OPERATOR_NAME,
        DeviceInfoKey.NETWORK_TYPE,
        DeviceInfoKey.PHONE_COUNT,
        DeviceInfoKey.PHONE_TYPE,
        DeviceInfoKey.SIM_COUNTRY_ISO,
        DeviceInfoKey.SIM_OPERATOR,
        DeviceInfoKey.SIM_OPERATOR_NAME,
        DeviceInfoKey.SIM_SERIAL_NUMBER,
        DeviceInfoKey.SIM_STATE,
        DeviceInfoKey.VOICE_MAIL_ALPHA_TAG,
        DeviceInfoKey.VOICE_MAIL_NUMBER,
        DeviceInfoKey.HAS_ICC_CARD,
        DeviceInfoKey.HEARING_AID_COMPATIBILITY_SUPPORTED,
        DeviceInfoKey.SMS_CAPABLE,
        DeviceInfoKey.TTY_MODE_SUPPORTED,
        DeviceInfoKey.WORLD_PHONE,
        DeviceInfoKey.VOICE_CAPABLE
    )

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        // The telephony queries run only when hasMissingPermission returns true. When it returns
        // false, every listed key is marked Busy without TelephonyManager being touched.
        return if (context.hasMissingPermission(
                Application.dJzF(""),
                Application.dJzF(""),
                Application.dJzF("")
            )
        ) {
            // The safe cast gives null both when the service is absent and when it has another
            // type. Either case leads to the all-Idle map.
            val telephonyManager =
                context.getSystemService(Application.dJzF("")) as? TelephonyManager
            if (telephonyManager != null) {
                buildTelephonyMap(
                    context,
                    telephonyManager
                )
            } else {
                getTelephonyFields().associateWithTo(linkedMapOf()) { Outcome.Status.Idle }
            }
        } else {
            getTelephonyFields().associateWithTo(linkedMapOf()) { Outcome.Status.Busy }
        }
    }

    fun buildTelephonyMap(
        context: Context,
        telephonyManager: TelephonyManager
    ): Map<DeviceInfoKey, Outcome> {
        val resultMap = mutableMapOf<DeviceInfoKey, Outcome>()
        // Only DEVICE_ID, SUBSCRIBER_ID and SIM_SERIAL_NUMBER are read inside try. An exception
        // from any other getter below propagates out of buildTelephonyMap and loadConfig.
        resultMap[DeviceInfoKey.DEVICE_ID] = try {
            val deviceId = getDeviceId(telephonyManager)
            if (deviceId.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(deviceId)
        } catch (securityException: SecurityException) {
            Outcome.Status.Busy
        } catch (e: Exception) {
            // Unexpected failures are logged and then reported as Done, the same outcome as an
            // empty reading.
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), e)
            Outcome.Status.Done
        }
        resultMap[DeviceInfoKey.SUBSCRIBER_ID] = try {
            val subscriberId = telephonyManager.subscriberId
            if (subscriberId.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(subscriberId)
        } catch (securityException: SecurityException) {
            Outcome.Status.Busy
        } catch (e: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), e)
            Outcome.Status.Done
        }
        // orNullIfBlank returns null for null or blank text, so a deviceSoftwareVersion of "" or "
        // " ends up as Done rather than an empty Value.
        resultMap[DeviceInfoKey.DEVICE_SOFTWARE_VERSION] =
            telephonyManager.deviceSoftwareVersion.orNullIfBlank()
                ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.GROUP_ID_LEVEL1] =
            telephonyManager.groupIdLevel1.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.LINE1_NUMBER] =
            telephonyManager.line1Number.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.MMS_UA_PROF_URL] =
            telephonyManager.mmsUAProfUrl.orNullIfBlank()
                ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.MMS_USER_AGENT] =
            telephonyManager.mmsUserAgent.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.NETWORK_COUNTRY_ISO] =
            telephonyManager.networkCountryIso.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.NETWORK_OPERATOR] =
            telephonyManager.networkOperator.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.NETWORK_OPERATOR_NAME] =
            telephonyManager.networkOperatorName.orNullIfBlank() ?: Outcome.Status.Done
        // Int readings are wrapped as text with no blank check, so a network type of 0 is still
        // stored as Value "0".
        resultMap[DeviceInfoKey.NETWORK_TYPE] = Outcome.Value(telephonyManager.networkType.toString())
        resultMap[DeviceInfoKey.PHONE_COUNT] = Outcome.Value(telephonyManager.phoneCount.toString())
        resultMap[DeviceInfoKey.PHONE_TYPE] = Outcome.Value(telephonyManager.phoneType.toString())
        resultMap[DeviceInfoKey.SIM_COUNTRY_ISO] =
            telephonyManager.simCountryIso.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.SIM_OPERATOR] =
            telephonyManager.simOperator.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.SIM_OPERATOR_NAME] =
            telephonyManager.simOperatorName.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.SIM_SERIAL_NUMBER] = try {
            val simSerialNumber = telephonyManager.simSerialNumber
            if (simSerialNumber.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(simSerialNumber)
        } catch (securityException: SecurityException) {
            Outcome.Status.Busy
        } catch (e: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), e)
            Outcome.Status.Done
        }
        resultMap[DeviceInfoKey.SIM_STATE] = Outcome.Value(telephonyManager.simState.toString())
        resultMap[DeviceInfoKey.VOICE_MAIL_ALPHA_TAG] =
            telephonyManager.voiceMailAlphaTag.orNullIfBlank() ?: Outcome.Status.Done
        resultMap[DeviceInfoKey.VOICE_MAIL_NUMBER] =
            telephonyManager.voiceMailNumber.orNullIfBlank() ?: Outcome.Status.Done
        // Boolean readings are stored as the text "true" or "false".
        resultMap[DeviceInfoKey.HAS_ICC_CARD] = Outcome.Value(telephonyManager.hasIccCard().toString())
        resultMap[DeviceInfoKey.HEARING_AID_COMPATIBILITY_SUPPORTED] =
            Outcome.Value(telephonyManager.isHearingAidCompatibilitySupported.toString())
        resultMap[DeviceInfoKey.NETWORK_ROAMING] = Outcome.Value(telephonyManager.isNetworkRoaming.toString())
        resultMap[DeviceInfoKey.SMS_CAPABLE] = Outcome.Value(telephonyManager.isSmsCapable.toString())
        // getTtyMode chooses between the telecom and telephony APIs by SDK level.
        resultMap[DeviceInfoKey.TTY_MODE_SUPPORTED] = getTtyMode(context, telephonyManager)
        resultMap[DeviceInfoKey.WORLD_PHONE] = Outcome.Value(telephonyManager.isWorldPhone.toString())
        // Properties newer than the device's SDK level are recorded as Idle so the key is still
        // present. For example, SIM_CARRIER_ID needs P (28), so on SDK 27 it is Idle.
        resultMap[DeviceInfoKey.SIM_CARRIER_ID] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Outcome.Value(telephonyManager.simCarrierId.toString())
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.SIM_CARRIER_ID_NAME] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            telephonyManager.simCarrierIdName.orNullIfBlank() ?: Outcome.Status.Done
        } else {
            Outcome.Status.Idle
        }
        // These keys need Q (29). Below that level they are Idle.
        resultMap[DeviceInfoKey.MANUFACTURER_CODE] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            telephonyManager.manufacturerCode.orNullIfBlank() ?: Outcome.Status.Done
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.SIM_SPECIFIC_CARRIER_ID] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Outcome.Value(telephonyManager.simSpecificCarrierId.toString())
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.SIM_SPECIFIC_CARRIER_ID_NAME] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            telephonyManager.simSpecificCarrierIdName.orNullIfBlank() ?: Outcome.Status.Done
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.MULTI_SIM_SUPPORTED] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Outcome.Value(telephonyManager.isMultiSimSupported.toString())
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.SUBSCRIPTION_ID] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Outcome.Value(telephonyManager.subscriptionId.toString())
        } else {
            Outcome.Status.Idle
        }
        // The argument 0 asks for the network country of slot index 0, and this call is made only
        // on R (30) and above.
        resultMap[DeviceInfoKey.NETWORK_COUNTRY_ISO_SLOT_0] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            telephonyManager.getNetworkCountryIso(0).orNullIfBlank() ?: Outcome.Status.Done
        } else {
            Outcome.Status.Idle
        }
        resultMap[DeviceInfoKey.VOICE_CAPABLE] = Outcome.Value(telephonyManager.isVoiceCapable.toString())
        // mutableMapOf gives a LinkedHashMap, so callers see the keys in the order they were
        // written above.
        return resultMap
    }

    /**
     * Picks the identifier by radio type: GSM yields imei and CDMA yields meid. Any other type,
     * such as PHONE_TYPE_NONE or PHONE_TYPE_SIP, gives null, which the caller turns into Done.
     */
    fun getDeviceId(telephonyManager: TelephonyManager): String? {
        return when (telephonyManager.phoneType) {
            TelephonyManager.PHONE_TYPE_GSM -> telephonyManager.imei

            TelephonyManager.PHONE_TYPE_CDMA -> telephonyManager.meid

            else -> null
        }
    }

    /**
     * On P and later the answer comes from TelecomManager.isTtySupported, and a missing
     * TelecomManager gives Done. Older levels use TelephonyManager.isTtyModeSupported, the
     * deprecated call this annotation covers.
     */
    @Suppress("deprecation")
    fun getTtyMode(context: Context, telephonyManager: TelephonyManager): Outcome {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val telecomManager = context.getSystemService(TelecomManager::class.java)
            val value = telecomManager?.isTtySupported
            if (value != null) {
                Outcome.Value(value.toString())
            } else {
                Outcome.Status.Done
            }
        } else {
            Outcome.Value(telephonyManager.isTtyModeSupported.toString())
        }
    }

    // Wraps a non-blank String, a non-empty List or any other non-null value (as text); null otherwise
    private fun Any?.orNullIfBlank(): Outcome? = when (this) {
        is String -> if (isBlank()) null else Outcome.Value(this)
        is List<*> -> if (isEmpty()) null else Outcome.Value(this)
        // null already fails both is-checks. This branch keeps it out of the else branch, where
        // toString() on null would produce the text "null".
        null -> null
        else -> Outcome.Value(toString())
    }
}
