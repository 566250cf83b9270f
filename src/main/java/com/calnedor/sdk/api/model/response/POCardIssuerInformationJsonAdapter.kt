/*
 * Converts POCardIssuerInformation to and from a JSON object with snake_case keys, using two
 * string adapters taken from the Moshi instance passed to the constructor. Reading matches each
 * key to an index in options and stores its value in a local variable. The object is built only
 * after endObject, so every key can arrive in any order. Only scheme is required; the other six
 * fields fall back to null. Writing always emits all seven keys, in the same order as options.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class POCardIssuerInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<POCardIssuerInformation>() {
    public override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("POCardIssuerInformation").append(')')
        }

    /**
     * Indices 0 to 6 here must match the branches of the when in fromJson, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scheme",
        "co_scheme",
        "type",
        "bank_name",
        "brand",
        "category",
        "country",
    )

    /**
     * Used only for scheme, where a JSON null is rejected rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "scheme",
    )

    /**
     * Shared by the six optional fields, so a JSON null simply becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "coScheme",
    )

    public override fun fromJson(reader: JsonReader): POCardIssuerInformation {
        var scheme: String? = null
        var coScheme: String? = null
        var type: String? = null
        var bankName: String? = null
        var brand: String? = null
        var category: String? = null
        var country: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value; for example,
        // {"scheme":"visa","scheme":"amex"} yields scheme "amex".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for scheme fails here with unexpectedNull, separately from the
                // missing-key case handled below.
                0 -> scheme =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("scheme", "scheme", reader)
                1 -> coScheme = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> bankName = nullableStringAdapter.fromJson(reader)
                4 -> brand = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so the next
                    // hasNext/selectName starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // scheme can only be null here if the key never appeared, so missingProperty reports
        // absence rather than a null value.
        return POCardIssuerInformation(
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            coScheme = coScheme,
            type = type,
            bankName = bankName,
            brand = brand,
            category = category,
            country = country,
        )
    }

    /**
     * Keys are written in the order of options; a null value_ is refused, so callers wanting null
     * output must use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: POCardIssuerInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("co_scheme")
        nullableStringAdapter.toJson(writer, value_.coScheme)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
