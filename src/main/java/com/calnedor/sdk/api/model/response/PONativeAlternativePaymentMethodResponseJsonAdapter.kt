/*
 * Maps a top-level object of the form {"native_apm": {...}} to
 * PONativeAlternativePaymentMethodResponse and hands the nested object to the adapter Moshi
 * supplies for PONativeAlternativePaymentMethod. fromJson keeps the last "native_apm" it sees and
 * skips every other key together with its value. The result is built after endObject, so an absent
 * key raises missingProperty, while an explicit null raises unexpectedNull right away. toJson
 * writes back only that one key.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PONativeAlternativePaymentMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PONativeAlternativePaymentMethodResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("native_apm")

    /**
     * Looked up once at construction, and that adapter decides the inner object's fields and
     * errors.
     */
    private val pONativeAlternativePaymentMethodAdapter: JsonAdapter<PONativeAlternativePaymentMethod> =
        moshi.adapter(PONativeAlternativePaymentMethod::class.java, emptySet(), "nativeApm")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PONativeAlternativePaymentMethodResponse" + ")"

    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentMethodResponse {
        var nativeApm: PONativeAlternativePaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any exception thrown inside the nested adapter passes out of this method
                // unchanged.
                0 -> nativeApm = pONativeAlternativePaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nativeApm", "native_apm", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName drops the unknown name, skipValue consumes its entire value,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PONativeAlternativePaymentMethodResponse(
            nativeApm = nativeApm ?: throw Util.missingProperty("nativeApm", "native_apm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PONativeAlternativePaymentMethodResponse?) {
        if (value == null) {
            // A null response cannot be serialized unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("native_apm")
        pONativeAlternativePaymentMethodAdapter.toJson(writer, value.nativeApm)
        writer.endObject()
    }
}
