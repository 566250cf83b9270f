/*
 * Converts between JSON objects and PONativeAlternativePaymentMethod values for Moshi without
 * reflection. The constructor asks the given Moshi for one delegate adapter per field, and
 * fromJson and toJson hand each field's value to that delegate. Reading matches keys by position
 * in a fixed options table and collects values in locals. It builds the object only at the end,
 * where state is required and the other two fields may be absent or null.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reflectionless adapter for [PONativeAlternativePaymentMethod].
 */
class PONativeAlternativePaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PONativeAlternativePaymentMethod>() {

    /**
     * selectName returns the position in this list (0 state, 1 parameterDefinitions, 2
     * parameterValues), so reordering these strings means renumbering the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("state", "parameterDefinitions", "parameterValues" )
    private val pONativeAlternativePaymentMethodStateAdapter = moshi.adapter<PONativeAlternativePaymentMethodState?>(
        PONativeAlternativePaymentMethodState::class.java, emptySet(), "state")

    /**
     * newParameterizedType keeps the element type, which List::class.java alone loses, so Moshi
     * knows how to read each entry.
     */
    private val nullableListOfPONativeAlternativePaymentMethodParameterAdapter = moshi.adapter<List<PONativeAlternativePaymentMethodParameter>?>(Types.newParameterizedType(List::class.java, PONativeAlternativePaymentMethodParameter::class.java),
        emptySet(), "parameterDefinitions")

    private val nullablePONativeAlternativePaymentMethodParameterValuesAdapter = moshi.adapter<PONativeAlternativePaymentMethodParameterValues?>(PONativeAlternativePaymentMethodParameterValues::class.java, emptySet(),"parameterValues")

    /**
     * The capacity 54 is the exact result length: 21 prefix characters, 32 for the class name, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PONativeAlternativePaymentMethod").append(')')
    }



    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentMethod {
        var state: PONativeAlternativePaymentMethodState? = null
        var parameterDefinitions: List<PONativeAlternativePaymentMethodParameter>? = null
        var parameterValues: PONativeAlternativePaymentMethodParameterValues? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields are
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A state that is present but null fails at once; a repeated key just
                    // overwrites the earlier value.
                    state = this.pONativeAlternativePaymentMethodStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                1 -> parameterDefinitions = this.nullableListOfPONativeAlternativePaymentMethodParameterAdapter.fromJson(reader)
                2 -> parameterValues = this.nullablePONativeAlternativePaymentMethodParameterValuesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent state is caught only here, after the whole object is read, and raises
        // missingProperty.
        return PONativeAlternativePaymentMethod(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            parameterDefinitions = parameterDefinitions,
            parameterValues = parameterValues,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PONativeAlternativePaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are always written and nulls go to the delegates, so whether a null pair
        // appears depends on the writer's serializeNulls setting.
        writer.name("state")
        this.pONativeAlternativePaymentMethodStateAdapter.toJson(writer, value_.state)
        writer.name("parameterDefinitions")
        this.nullableListOfPONativeAlternativePaymentMethodParameterAdapter.toJson(writer, value_.parameterDefinitions)
        writer.name("parameterValues")
        this.nullablePONativeAlternativePaymentMethodParameterValuesAdapter.toJson(writer, value_.parameterValues)
        writer.endObject()
    }

}
