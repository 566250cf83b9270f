/*
 * Converts POCustomerAction to and from a JSON object holding string fields "type" and "value",
 * using Moshi. fromJson accepts the fields in any order, skips unknown keys and rejects null or
 * absent fields, while toJson writes both fields in a fixed order. One String adapter from the
 * given Moshi serves both directions.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class POCustomerActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCustomerAction>() {

    /**
     * selectName returns 0 for "type", 1 for "value" and -1 for any other key, which drives the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rawType")

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(POCustomerAction)").toString()
    }

    override fun fromJson(reader: JsonReader): POCustomerAction {
        reader.beginObject()
        var rawType: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rawType = stringAdapter.fromJson(reader)
                    if (rawType == null) {
                        throw Util.unexpectedNull("rawType", "type", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins; a key that never appeared throws here, after the
        // whole object has been consumed.
        return POCustomerAction(rawType ?: throw Util.missingProperty("rawType", "type", reader), value
                ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: POCustomerAction?) {
        if (value == null) {
            // A null action is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.rawType)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
