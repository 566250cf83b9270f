/*
 * Converts POGatewayConfiguration objects to and from JSON objects through Moshi, with snake_case
 * keys. Each property gets a delegate adapter that is resolved once, when this adapter is
 * constructed. fromJson matches keys against a fixed options table, collects the values into local
 * variables and builds the object only after the JSON object closes. toJson writes every key in
 * one fixed order. The properties id, gateway_id, default_currency, enabled and created_at are
 * required, and the other five may be absent or null.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class POGatewayConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POGatewayConfiguration>() {
    /**
     * The position of each name here must match the numbered branches in fromJson, because
     * selectName returns that position: 0 for "id", 9 for "enabled_at" and -1 for any key not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gateway",
            "gateway_id", "gateway_name", "name", "default_currency",
            "merchant_account_country_code", "enabled", "created_at", "enabled_at")

    /**
     * Shared by id and default_currency, so any change to this adapter affects how both keys are
     * read and written.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullablePOGatewayAdapter: JsonAdapter<POGateway?> =
            moshi.adapter(POGateway::class.java, emptySet(), "gateway")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "gatewayId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "gatewayName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "enabledAt")

    /**
     * The capacity of 44 is the exact output length: 21 characters for the prefix, 22 for the type
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("POGatewayConfiguration").append(')')
    }

    /**
     * Null in these locals means the key has not been read yet. A repeated key overwrites the
     * earlier value. For the nullable properties, an absent key and an explicit JSON null both end
     * as null.
     */
    public override fun fromJson(reader: JsonReader): POGatewayConfiguration {
        var id: String? = null
        var gateway: POGateway? = null
        var gatewayId: Int? = null
        var defaultCurrency: String? = null
        var enabled: Boolean? = null
        var createdAt: Date? = null

        var gatewayName: String? = null
        var name: String? = null
        var merchantAccountCountryCode: String? = null
        var enabledAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When a delegate yields null for a required key, the error is raised at once and
                // names both the Kotlin property and the JSON key, before the rest of the object
                // is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)

                1 -> gateway = nullablePOGatewayAdapter.fromJson(reader)

                2 -> gatewayId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gatewayId",
                        "gateway_id", reader)

                3 -> gatewayName = nullableStringAdapter.fromJson(reader)

                4 -> name = nullableStringAdapter.fromJson(reader)

                5 -> defaultCurrency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultCurrency", "default_currency",
                        reader)

                6 -> merchantAccountCountryCode = nullableStringAdapter.fromJson(reader)

                7 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)

                8 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)

                9 -> enabledAt = nullableDateAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order. If both id and gateway_id are
        // missing, the error reports id.
        return POGatewayConfiguration(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                gateway = gateway,
                gatewayId = gatewayId ?: throw Util.missingProperty("gatewayId", "gateway_id",
                        reader),
                gatewayName = gatewayName,
                name = name,
                defaultCurrency = defaultCurrency ?: throw Util.missingProperty("defaultCurrency",
                        "default_currency", reader),
                merchantAccountCountryCode = merchantAccountCountryCode,
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                enabledAt = enabledAt
        )
    }

    /**
     * All ten names are written even when a nullable value is null. Whether such an entry appears
     * as JSON null or is dropped depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: POGatewayConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("gateway")
        nullablePOGatewayAdapter.toJson(writer, value_.gateway)
        writer.name("gateway_id")
        intAdapter.toJson(writer, value_.gatewayId)
        writer.name("gateway_name")
        nullableStringAdapter.toJson(writer, value_.gatewayName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("default_currency")
        stringAdapter.toJson(writer, value_.defaultCurrency)
        writer.name("merchant_account_country_code")
        nullableStringAdapter.toJson(writer, value_.merchantAccountCountryCode)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("enabled_at")
        nullableDateAdapter.toJson(writer, value_.enabledAt)
        writer.endObject()
    }
}
