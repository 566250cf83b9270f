/*
 * Converts POCardIssuerInformationResponse to and from a JSON object with a single
 * "card_information" key. The nested object is handed to an adapter for POCardIssuerInformation
 * obtained from Moshi, so that adapter's rules, such as a required scheme, apply inside it.
 * Unknown keys are skipped, and the key must be present and non-null.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class POCardIssuerInformationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<POCardIssuerInformationResponse>() {
    public override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("POCardIssuerInformationResponse").append(')')
        }

    /**
     * Index 0 corresponds to the single branch handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_information",
    )

    /**
     * Errors raised while reading the nested object come from this delegate, not from this class.
     */
    private val cardInformationAdapter: JsonAdapter<POCardIssuerInformation> = moshi.adapter(
        POCardIssuerInformation::class.java,
        emptySet(),
        "cardInformation",
    )

    public override fun fromJson(reader: JsonReader): POCardIssuerInformationResponse {
        var cardInformation: POCardIssuerInformation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; if the key repeats, the last value wins.
                0 -> cardInformation =
                    cardInformationAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("cardInformation", "card_information",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown value whole, keeping the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cardInformation is null here only when the key was absent, which missingProperty
        // reports.
        return POCardIssuerInformationResponse(
            cardInformation = cardInformation ?: throw
                    Util.missingProperty("cardInformation", "card_information", reader),
        )
    }

    /**
     * A null value_ is refused; wrap the adapter in nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: POCardIssuerInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_information")
        cardInformationAdapter.toJson(writer, value_.cardInformation)
        writer.endObject()
    }
}
