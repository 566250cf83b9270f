/*
 * Describes a custom event that Gson serializes under the snake_case keys given by SerializedName.
 * The secondary constructors fix the type to "Simple" with no params, or to "Revenue" with an
 * amount and a currency.
 */
package com.obvora.internal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PulsateCustomEvent(

    @Expose
    @SerializedName("type")
    val mType: String,

    @Expose
    @SerializedName("name")
    val mName: String,

    @Expose
    @SerializedName("occurred_at")
    val mOccurredAt: String,

    @Expose
    @SerializedName("params")
    var mParams: PulsateCustomEventParams? = null
) {

    data class PulsateCustomEventParams(

        @Expose
        @SerializedName("amount")
        private val mAmount: Double?,

        @Expose
        @SerializedName("currency")
        private val mCurrency: String?
    )

    /**
     * Leaves mParams null, so a Simple event carries no params object.
     */
    constructor(eventName: String, occurredAt: String) : this(
        "Simple",
        eventName,
        occurredAt
    )

    /**
     * Always builds a params object, even when both amount and currency are null.
     */
    constructor(eventName: String, amount: Double?, currency: String?, occurredAt: String) : this(
        "Revenue",
        eventName,
        occurredAt,
        PulsateCustomEventParams(amount, currency)
    )
}
