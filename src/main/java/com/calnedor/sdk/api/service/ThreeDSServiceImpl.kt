/*
 * Turns one gateway customer action into the action token for the next request, choosing the step
 * by the action's type. Fingerprint and challenge values are decoded from Base64 JSON into maps
 * and passed to the caller's PO3DSService as typed objects. The SDK's answer is wrapped in a
 * ChallengeResponse and Base64 encoded. A redirect is passed on as a URL, and its token is
 * returned as given. Every outcome reaches the callback as a success or failure result.
 */
package com.calnedor.sdk.api.service

import android.util.Base64
import com.calnedor.sdk.api.model.response.POCustomerAction
import com.calnedor.sdk.api.model.threeds.PO3DS2Challenge
import com.calnedor.sdk.api.model.threeds.PO3DS2Configuration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.URL

/**
 * Turns a gateway's customer action into the token that the repeated request carries, through
 * the caller's [PO3DSService]. Fingerprint and challenge values are Base64 JSON objects; the
 * answers to them are Base64 [ChallengeResponse] objects.
 */
class ThreeDSServiceImpl internal constructor(private val moshi: Moshi) {

    /**
     * body holds JSON as a string, so the answer is JSON text nested inside a JSON string and then
     * Base64 encoded; url is left out when null.
     */
    @JsonClass(generateAdapter = true)
    data class ChallengeResponse(
        val body: String,
        val url: String? = null
    )

    /** The SDK's ephemeral public key (a JSON web key) as the gateway takes it. */
    @JsonClass(generateAdapter = true)
    data class EphemeralPublicKey(
        val crv: String? = null,
        val kty: String? = null,
        val x: String? = null,
        val y: String? = null
    )

    /**
     * Values come back as Moshi's plain types: String, Double for numbers, List and Map. Each cast
     * below must match these types.
     */
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    internal fun handle(
        action: POCustomerAction,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<String>) -> Unit
    ) {
        /**
         * Bad Base64, JSON that is not an object, a missing or non-string field, or a malformed
         * redirect URL all throw here and become an Internal failure naming the action type.
         */
        try {
            when (action.rawType) {
                "fingerprint-mobile" -> fingerprint(decode(action.value), threeDSService, callback)
                "challenge-mobile" -> challenge(decode(action.value), threeDSService, callback)
                "redirect" -> threeDSService.handle(PO3DSRedirect(URL(action.value)), callback)
                else -> callback(
                    ProcessOutResult.Failure(POFailure.Code.Internal(), "Unsupported action ${action.rawType}")
                )
            }
        } catch (e: Exception) {
            callback(ProcessOutResult.Failure(POFailure.Code.Internal(), "Malformed action ${action.rawType}", e))
        }
    }

    private fun fingerprint(
        values: Map<String, Any?>,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<String>) -> Unit
    ) {
        // Each required field must be a JSON string. The root certificate list may be absent,
        // which gives an empty list, but each of its entries must be a string.
        val configuration = PO3DS2Configuration(
            directoryServerId = values["directory_server_id"] as String,
            directoryServerPublicKey = values["directory_server_public_key"] as String,
            directoryServerRootCertificates =
                (values["directory_server_root_cas"] as? List<*>)?.map { it as String } ?: emptyList(),
            scheme = values["scheme"] as String,
            messageVersion = values["message_version"] as String
        )
        threeDSService.authenticationRequest(configuration) { result ->
            when (result) {
                is ProcessOutResult.Success -> {
                    val request = result.value
                    val body = mapAdapter.toJson(
                        mapOf(
                            "device_data" to request.deviceData,
                            "sdk_app_id" to request.sdkAppId,
                            "sdk_ephemeral_public_key" to moshi.adapter(EphemeralPublicKey::class.java)
                                .fromJson(request.sdkEphemeralPublicKey),
                            "sdk_reference_number" to request.sdkReferenceNumber,
                            "sdk_transaction_id" to request.sdkTransactionId
                        )
                    )
                    callback(ProcessOutResult.Success(encode(ChallengeResponse(body))))
                }
                is ProcessOutResult.Failure -> callback(result)
            }
        }
    }

    private fun challenge(
        values: Map<String, Any?>,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<String>) -> Unit
    ) {
        val challenge = PO3DS2Challenge(
            acsTransactionId = values["acs_transaction_id"] as String,
            acsReferenceNumber = values["acs_reference_number"] as String,
            acsSignedContent = values["acs_signed_content"] as String,
            threeDSServerTransactionId = values["three_ds_server_transaction_id"] as String
        )
        threeDSService.handle(challenge) { result ->
            when (result) {
                is ProcessOutResult.Success -> {
                    // Example: a passed challenge gives the body {"trans_status":"Y"}, which is
                    // wrapped as a ChallengeResponse and Base64 encoded into the action token.
                    val status = if (result.value) "Y" else "N"
                    callback(ProcessOutResult.Success(encode(ChallengeResponse("{\"trans_status\":\"$status\"}"))))
                }
                is ProcessOutResult.Failure -> callback(result)
            }
        }
    }

    /**
     * A value whose JSON is the literal null throws, and handle() reports it as a malformed
     * action.
     */
    private fun decode(value: String): Map<String, Any?> =
        mapAdapter.fromJson(String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8))
            ?: throw IllegalArgumentException("Empty action value")

    /**
     * NO_WRAP keeps the encoded token free of line breaks.
     */
    private fun encode(response: ChallengeResponse): String =
        Base64.encodeToString(
            moshi.adapter(ChallengeResponse::class.java).toJson(response).toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
}
