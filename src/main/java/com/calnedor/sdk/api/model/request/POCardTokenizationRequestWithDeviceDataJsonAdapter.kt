/*
 * Converts POCardTokenizationRequestWithDeviceData to and from a JSON object with snake_case keys.
 * fromJson matches each key to an index in the options table and hands its value to a child
 * adapter; these adapters are built once from the Moshi instance and shared by fields of the same
 * type. A bit mask records which of the two defaulted parameters were present. If both were
 * present, the primary constructor is called; otherwise the synthetic defaults constructor is
 * looked up once, cached, and given the mask so that missing parameters take their defaults.
 * toJson writes the same ten keys in a fixed order.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class POCardTokenizationRequestWithDeviceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCardTokenizationRequestWithDeviceData>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson must be
     * renumbered if a key is added, removed or reordered.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("metadata", "number", "exp_month", "exp_year", "cvc", "name", "contact", "token_type", "payment_token", "device")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "metadata")

    /**
     * Shared by number, cvc, token_type and payment_token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    /**
     * Shared by exp_month and exp_year.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expMonth")

    /**
     * Used only for name, the one required field; fromJson throws instead of accepting a null from
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullablePOContactAdapter: JsonAdapter<POContact?> =
        moshi.adapter(POContact::class.java, emptySet(), "contact")

    private val nullablePODeviceDataAdapter: JsonAdapter<PODeviceData?> =
        moshi.adapter(PODeviceData::class.java, emptySet(), "deviceData")

    /**
     * Holds the defaults constructor after its first lookup; concurrent first calls may each look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<POCardTokenizationRequestWithDeviceData>? = null

    override fun fromJson(reader: JsonReader): POCardTokenizationRequestWithDeviceData {
        // Bit i set means parameter i takes its default; -1 starts with every bit set, and only
        // bit 0 (metadata) and bit 9 (device) are ever cleared.
        var mask0 = -1
        var metadata: Map<String, String>? = null
        var number: String? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var cvc: String? = null
        var name: String? = null
        var contact: POContact? = null
        var tokenType: String? = null
        var paymentToken: String? = null
        var deviceData: PODeviceData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears the bit, so metadata becomes null rather than
                    // its default; if the key repeats, the last value wins.
                    metadata = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> expMonth = nullableIntAdapter.fromJson(reader)
                3 -> expYear = nullableIntAdapter.fromJson(reader)
                4 -> cvc = nullableStringAdapter.fromJson(reader)
                // A name that is present but null fails here; an absent name fails only after
                // endObject, through missingProperty.
                5 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> contact = nullablePOContactAdapter.fromJson(reader)
                7 -> tokenType = nullableStringAdapter.fromJson(reader)
                8 -> paymentToken = nullableStringAdapter.fromJson(reader)
                9 -> {
                    deviceData = nullablePODeviceDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were read, so the primary constructor can be used directly.
        if (mask0 == 0x00000201.inv()) {
            return POCardTokenizationRequestWithDeviceData(
                metadata = metadata,
                number = number,
                expMonth = expMonth,
                expYear = expYear,
                cvc = cvc,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                contact = contact,
                tokenType = tokenType,
                paymentToken = paymentToken,
                deviceData = deviceData,
            )
        } else {
            // Example: JSON with only name and device leaves mask0 as 0x00000200.inv(), so bit 0
            // is still set and metadata receives its default through this constructor, whose
            // parameters are the ten properties, then the Int mask, then the marker type.
            val localConstructor: Constructor<POCardTokenizationRequestWithDeviceData> = constructorRef
                ?: POCardTokenizationRequestWithDeviceData::class.java.getDeclaredConstructor(
                    Map::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    POContact::class.java,
                    String::class.java,
                    String::class.java,
                    PODeviceData::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                metadata,
                number,
                expMonth,
                expYear,
                cvc,
                name ?: throw Util.missingProperty("name", "name", reader),
                contact,
                tokenType,
                paymentToken,
                deviceData,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: POCardTokenizationRequestWithDeviceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written on every call, in this order; whether keys with null values
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("metadata")
        nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("exp_month")
        nullableIntAdapter.toJson(writer, value_.expMonth)
        writer.name("exp_year")
        nullableIntAdapter.toJson(writer, value_.expYear)
        writer.name("cvc")
        nullableStringAdapter.toJson(writer, value_.cvc)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("contact")
        nullablePOContactAdapter.toJson(writer, value_.contact)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("device")
        nullablePODeviceDataAdapter.toJson(writer, value_.deviceData)
        writer.endObject()
    }

    /**
     * The capacity of 61 is the exact length of the result: 21 characters of prefix, 39 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 61) {
            append("GeneratedJsonAdapter(").append("POCardTokenizationRequestWithDeviceData").append(')')
        }
}
