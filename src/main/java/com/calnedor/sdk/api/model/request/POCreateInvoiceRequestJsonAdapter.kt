/*
 * Converts POCreateInvoiceRequest to and from JSON with Moshi, mapping snake_case keys to the data
 * class properties. fromJson reads keys in any order into local variables and skips unknown ones.
 * A bit mask records which defaulted parameters appeared. If all of them appeared, it calls the
 * primary constructor; otherwise it looks up Kotlin's default-argument constructor by reflection,
 * caches it in constructorRef, and passes the mask so the absent values take their declared
 * defaults. toJson writes all seven keys in declaration order.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class POCreateInvoiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCreateInvoiceRequest>() {

    /**
     * A key's position in this list is the index selectName returns, and it matches the
     * constructor parameter order, so index n corresponds to bit n of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "amount", "currency", "customer_id", "statement_descriptor", "return_url",
        "device",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Same String type as stringAdapter but declared nullable, so a JSON null yields null instead
     * of the required-field error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "customerId"
    )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        setOf(), "device"
    )

    @Volatile
    private var constructorRef: Constructor<POCreateInvoiceRequest>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(POCreateInvoiceRequest)"

    override fun fromJson(reader: JsonReader): POCreateInvoiceRequest {
        var name: String? = null
        var amount: String? = null
        var currency: String? = null
        var customerId: String? = null
        var statementDescriptor: String? = null
        var returnUrl: String? = null
        var device: Map<String, String>? = null
        // Each bit cleared in mask0 marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested or not, are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field throws JsonDataException here,
                    // while an absent field is only caught after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                1 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader
                    )
                }

                2 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )
                }

                3 -> {
                    // An explicit null still clears bit 3, so a customer_id that is present but
                    // null counts as supplied.
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    statementDescriptor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    returnUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // device has a default but is non-null, so a JSON null throws rather than
                    // falling back to the android channel map.
                    device = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "device", "device", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 is -1 with bits 3 to 6 cleared, meaning all four defaulted keys were present
        // and no defaults are needed.
        if (mask0 == 0xffffff87.toInt()) {
            return POCreateInvoiceRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                customerId = customerId,
                statementDescriptor = statementDescriptor,
                returnUrl = returnUrl,
                device = device as Map<String, String>,
            )
        } else {
            // This constructor takes the seven values, an int mask and a marker; each bit from 3
            // to 6 still set tells it to use that parameter's declared default.
            val localConstructor = constructorRef ?: POCreateInvoiceRequest::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: JSON with only name, amount, currency and customer_id leaves mask0 at
            // 0xfffffff7, so statementDescriptor and returnUrl become null and device becomes the
            // channel-to-android map.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                customerId,
                statementDescriptor,
                returnUrl,
                device,
                mask0,
                null
            )
        }
    }

    /**
     * Key order is fixed; whether null optional values appear as explicit nulls depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: POCreateInvoiceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("statement_descriptor")
        nullableStringAdapter.toJson(writer, value_.statementDescriptor)
        writer.name("return_url")
        nullableStringAdapter.toJson(writer, value_.returnUrl)
        writer.name("device")
        mapOfStringStringAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
