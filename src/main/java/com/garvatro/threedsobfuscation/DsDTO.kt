/*
 * Carries a mutable, nullable transaction ID and directory server ID that Gson maps to the JSON
 * keys transaction_id and ds_id.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

data class DsDTO(
    @SerializedName("transaction_id")
    var transactionId: String?,
    @SerializedName("ds_id")
    var directoryServerId: String?
)
