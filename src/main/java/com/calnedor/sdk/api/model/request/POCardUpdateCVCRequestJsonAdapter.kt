/*
 * Reads and writes POCardUpdateCVCRequest as a JSON object with a single required cvc key, using
 * Moshi's String adapter for the value and skipping any other keys on read.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class POCardUpdateCVCRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCardUpdateCVCRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cvc")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cvc")

    override fun fromJson(reader: JsonReader): POCardUpdateCVCRequest {
        var cvc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null cvc fails at once; an absent cvc fails after endObject through
                // missingProperty; if the key repeats, the last value wins.
                0 -> cvc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cvc", "cvc", reader)
            }
        }
        reader.endObject()
        return POCardUpdateCVCRequest(
            cvc = cvc ?: throw Util.missingProperty("cvc", "cvc", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: POCardUpdateCVCRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cvc")
        stringAdapter.toJson(writer, value_.cvc)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the result: 21 characters of prefix, 22 of class
     * name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 44) {
            append("GeneratedJsonAdapter(").append("POCardUpdateCVCRequest").append(')')
        }
}
