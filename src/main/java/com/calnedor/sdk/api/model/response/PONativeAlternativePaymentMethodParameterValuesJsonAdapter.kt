/*
 * Converts between a JSON object and PONativeAlternativePaymentMethodParameterValues, which holds
 * one optional "message" string. fromJson matches each name against a prebuilt options table and
 * builds the value after the object is closed, while toJson writes that single key back.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PONativeAlternativePaymentMethodParameterValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PONativeAlternativePaymentMethodParameterValues>() {

    /**
     * selectName returns 0 for "message" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("message")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "message"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PONativeAlternativePaymentMethodParameterValues" + ")"
    }

    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentMethodParameterValues {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave message null, and if the key appears
                // twice the later value wins.
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PONativeAlternativePaymentMethodParameterValues(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: PONativeAlternativePaymentMethodParameterValues?) {
        // Throws rather than writing JSON null, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // Whether a null message shows up as "message": null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
