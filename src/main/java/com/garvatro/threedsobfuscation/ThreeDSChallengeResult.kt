package com.garvatro.threedsobfuscation

import com.garvatro.threeds.data.sessions.ThreeDS1ChallengeResultDTOJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ThreeDS1ChallengeResultDTOJsonAdapter::class)
sealed class ThreeDSChallengeResult {

    /**
     * Challenge result carrying the transaction id and its status.
     * @property transactionId the ID of the transaction
     * @property status the status of the challenge
     */
    data class SuccessResult(
        @SerializedName("transaction_id")
        var transactionId: String,
        @SerializedName("status")
        var status: String,
    ) : ThreeDSChallengeResult()

    /**
     * Challenge result carrying the failed request and its errors.
     * @property requestId the ID of the 3DS request that has failed
     * @property errorType the error type
     * @property errorCodes A list of error codes related to the [errorType]
     */
    data class ErrorResult(
        @SerializedName("request_id")
        val requestId: String?,
        @SerializedName("error_type")
        val errorType: String?,
        @SerializedName("error_codes")
        val errorCodes: List<String>?
    ) : ThreeDSChallengeResult()
}
