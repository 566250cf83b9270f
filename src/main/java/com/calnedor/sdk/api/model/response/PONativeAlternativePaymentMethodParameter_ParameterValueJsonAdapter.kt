/*
 * Reads and writes PONativeAlternativePaymentMethodParameter.ParameterValue as an object with a
 * required "value" string, a required "display_name" string and an optional "default" boolean.
 * fromJson collects each field into a local while it scans, then builds the value after endObject,
 * so keys may arrive in any order. A required field fails in one of two ways: an explicit JSON
 * null throws unexpectedNull at once, and an absent key throws missingProperty after the scan.
 * toJson writes all three keys in table order.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PONativeAlternativePaymentMethodParameter_ParameterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PONativeAlternativePaymentMethodParameter.ParameterValue>() {

    /**
     * The order here sets the indices selectName returns: 0 "value", 1 "display_name", 2
     * "default", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "display_name",
        "default"
    )

    /**
     * This one non-null string adapter serves both required string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PONativeAlternativePaymentMethodParameter.ParameterValue" + ")"

    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentMethodParameter.ParameterValue {
        var value: String? = null
        var displayName: String? = null
        var default: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"value":null} throws here, while {"display_name":"X"} alone gets
                // through the loop and then fails at the missingProperty check below.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                // A null or absent "default" leaves default null and raises no error.
                2 -> default = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been consumed, and each error names
        // both the Kotlin property and the JSON key.
        return PONativeAlternativePaymentMethodParameter.ParameterValue(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            default = default
        )
    }

    override fun toJson(writer: JsonWriter, value: PONativeAlternativePaymentMethodParameter.ParameterValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("default")
        // A null default is written or dropped depending on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.default)
        writer.endObject()
    }
}
