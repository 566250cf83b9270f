/*
 * Converts between JSON objects and PONativeAlternativePaymentMethodParameter values for Moshi
 * without reflection, mapping snake_case or differently named JSON keys onto Kotlin properties.
 * Delegate adapters created once in the constructor read and write each field. fromJson gathers
 * the values into nullable locals while scanning keys in any order. It then builds the object,
 * rejecting any required field that is missing or explicitly null. toJson writes every field back
 * under its JSON name, so output can be read by fromJson again.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reflectionless adapter for [PONativeAlternativePaymentMethodParameter].
 */
class PONativeAlternativePaymentMethodParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PONativeAlternativePaymentMethodParameter>() {

    /**
     * selectName returns the index in this list, 0 for key through 5 for available_values, and the
     * when branches depend on that order.
     */
    private val options = JsonReader.Options.of("key", "length", "required",
        "type", "display_name", "available_values")

    /**
     * One non-null String adapter serves key, type and display_name, all of which are required
     * strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null length reads as null instead of
     * failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "length")

    /**
     * The primitive type matches a non-nullable model field, so a JSON null here is rejected in
     * fromJson.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "required")

    private val nullableListOfParameterValueAdapter = moshi.adapter<List<PONativeAlternativePaymentMethodParameter.ParameterValue>?>(Types.newParameterizedType(
        List::class.java, PONativeAlternativePaymentMethodParameter.ParameterValue::class.java
    ), emptySet(), "availableValues")

    /**
     * 63 is the exact result length: 21 prefix characters, 41 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PONativeAlternativePaymentMethodParameter").append(')')
    }


    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentMethodParameter {
        // Every local starts null, so after the loop a null required value means its key never
        // appeared.
        var required: Boolean? = null
        var key: String? = null
        var length: Int? = null
        var type: String? = null
        var displayName: String? = null
        var availableValues: List<PONativeAlternativePaymentMethodParameter.ParameterValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> length = this.nullableIntAdapter.fromJson(reader)
                2 -> required = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                // Errors name the Kotlin property first and the JSON key second, hence rawType
                // paired with type.
                3 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawType", "type", reader)
                4 -> displayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                5 -> availableValues = this.nullableListOfParameterValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checks run in argument order: an object with only key and type fails on required before
        // rawType or displayName are examined.
        return PONativeAlternativePaymentMethodParameter(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            length = length,
            required = required ?: throw Util.missingProperty("required", "required", reader),
            rawType = type ?: throw Util.missingProperty("rawType", "type", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            availableValues = availableValues,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PONativeAlternativePaymentMethodParameter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("length")
        this.nullableIntAdapter.toJson(writer, value_.length)
        writer.name("required")
        this.booleanAdapter.toJson(writer, value_.required)
        // The rawType property goes back out under the JSON name type, matching what fromJson
        // expects.
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.rawType)
        writer.name("display_name")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.name("available_values")
        this.nullableListOfParameterValueAdapter.toJson(writer, value_.availableValues)
        writer.endObject()
    }

}
