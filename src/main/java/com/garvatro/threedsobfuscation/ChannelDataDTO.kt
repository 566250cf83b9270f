/*
 * Describes the channel data sent for an app-based authentication, with the Gson field names set
 * by the SerializedName annotations. The nested factory builds this DTO from a TransactionInfo. It
 * parses the ephemeral public key from JSON text and translates the interface type and UI element
 * enums into their wire values. One shared factory instance is exposed to Java as a static field.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ChannelDataDTO(
    @SerializedName("channel") val channelType: DeviceChannel,
    @SerializedName("sdk_app_id") val sdkAppId: UUID,
    @SerializedName("sdk_max_timeout") val sdkMaxTimeoutMinutes: Int,
    @SerializedName("sdk_ephem_pub_key") val sdkEphemeralPubKey: JsonObject,
    @SerializedName("sdk_reference_number") val sdkReferenceNumber: String,
    @SerializedName("sdk_encrypted_data") val sdkEncryptedData: String,
    @SerializedName("sdk_transaction_id") val sdkTransactionId: UUID,
    @SerializedName("sdk_interface_type") val sdkInterfaceType: ChallengeUiMode,
    @SerializedName("sdk_ui_elements") val sdkUiElements: List<ChallengeInfoType>,
) {
    class ChannelDataFactory {
        @Suppress("TooGenericExceptionCaught")
        fun create(
            channelData: TransactionInfo,
            gson: Gson):
        ChannelDataDTO {
            // The ephemeral key is read from TransactionInfo.name as JSON text. Malformed JSON
            // makes gson.fromJson throw, and create does not catch it.
            val sdkEphemeralPubKeyJson = gson.fromJson(channelData.name, JsonObject::class.java)
            // This when has no else branch, so adding a SdkInterfaceType value stops compilation
            // until it is mapped here.
            val interfaceType = when (channelData.status) {
                SdkInterfaceType.NATIVE -> ChallengeUiMode.NATIVE
                SdkInterfaceType.HTML -> ChallengeUiMode.HTML
                SdkInterfaceType.BOTH -> ChallengeUiMode.BOTH
            }

            // The order of the items is kept. For example, [TEXT, SINGLESELECT, HTML] becomes
            // [TEXT, SINGLE_SELECT, HTML_OTHER].
            val uiElements = channelData.items.map {
                when (it) {
                    ChallengeItem.TEXT -> ChallengeInfoType.TEXT
                    ChallengeItem.SINGLESELECT -> ChallengeInfoType.SINGLE_SELECT
                    ChallengeItem.MULTISELECT -> ChallengeInfoType.MULTI_SELECT
                    ChallengeItem.OOB -> ChallengeInfoType.OOB
                    ChallengeItem.HTML -> ChallengeInfoType.HTML_OTHER
                }
            }

            // The arguments are positional, so the field order matters. sessionId becomes the app
            // id, title the reference number, description the encrypted data and requestId the
            // transaction id. The channel is always APP.
            return ChannelDataDTO (
                DeviceChannel.APP,
                channelData.sessionId,
                channelData.timeout,
                sdkEphemeralPubKeyJson,
                channelData.title,
                channelData.description,
                channelData.requestId,
                interfaceType,
                uiElements
            )
        }
    }

    companion object {
        /**
         * JvmField lets Java code read FACTORY as a static field without going through Companion.
         */
        @JvmField
        val FACTORY = ChannelDataFactory()
    }
}
