/*
 * Converts customers between POCustomer instances and JSON objects whose keys are spelled as in
 * the options list, such as first_name. fromJson gathers up to fourteen string values and records
 * in a bit mask which optional keys appeared. It then builds the object with the ordinary
 * constructor, or, when some optional key was absent, through a reflectively found constructor
 * that fills in parameter defaults. That constructor is cached on the adapter after its first
 * lookup. toJson writes the keys back in the same order, passing each value to one of two String
 * adapters taken from the Moshi instance.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class POCustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<POCustomer>() {

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<POCustomer>? = null

    /**
     * selectName returns the position of a matched key in this list, so the order here must match
     * the numbered branches in fromJson; reordering names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "phone_number",
        "address1",
        "address2",
        "city",
        "state",
        "zip",
        "country_code",
        "legal_document",
        "date_of_birth",
        "sex",
        "email",
    )

    /**
     * Serves the three required fields; a JSON null still comes back as null here and is rejected
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "id",
    )

    /**
     * Serves the eleven optional fields, where null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "phoneNumber",
    )

    override fun toString(): String {
        return StringBuilder(32).apply { append("GeneratedJsonAdapter(").append("POCustomer").append(')') }
            .toString()
    }

    /**
     * Keys may arrive in any order; unknown keys are skipped, and a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): POCustomer {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var countryCode: String? = null
        var legalDocument: String? = null
        var dateOfBirth: String? = null
        var sex: String? = null
        var email: String? = null
        // Every bit starts set; reading optional key n (phone_number is 3, through email at 13)
        // clears bit n, even when the value read is null, so an explicit null overrides the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "first_name", reader)
                    }
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "last_name", reader)
                    }
                }

                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    // 0xfffffff7 is every bit except bit 3, the phone_number slot; each later
                    // branch clears the next bit up.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    legalDocument = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        // Required fields are checked only after the whole object is consumed, so a missing one is
        // reported at the object's end.
        reader.endObject()
        // 0xffffc007 is the mask with bits 3 to 13 all cleared, meaning every optional key
        // appeared, so no defaults are needed; for example, a body with only id, first_name,
        // last_name and email clears just bit 13, gives 0xffffdfff, and takes the else branch.
        if (mask == 0xffffc007.toInt()) {
            return POCustomer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                phoneNumber = phoneNumber,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip,
                countryCode = countryCode,
                legalDocument = legalDocument,
                dateOfBirth = dateOfBirth,
                sex = sex,
                email = email,
            )
        } else {
            // Looks up the Kotlin defaults constructor, which takes the fourteen values plus the
            // int mask and a marker; bits still set in the mask make it use the declared default
            // for that parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<POCustomer> = this.constructorRef ?: POCustomer::class.java.getDeclaredConstructor(
                    /* id = */ String::class.java,
                    /* firstName = */ String::class.java,
                    /* lastName = */ String::class.java,
                    /* phoneNumber = */ String::class.java,
                    /* address1 = */ String::class.java,
                    /* address2 = */ String::class.java,
                    /* city = */ String::class.java,
                    /* state = */ String::class.java,
                    /* zip = */ String::class.java,
                    /* countryCode = */ String::class.java,
                    /* legalDocument = */ String::class.java,
                    /* dateOfBirth = */ String::class.java,
                    /* sex = */ String::class.java,
                    /* email = */ String::class.java,
                    /* mask0 = */ Int::class.javaPrimitiveType,
                    /* DefaultConstructorMarker = */ Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Argument order must match the parameter types above: the fourteen values, then the
            // mask, then null for the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                    /* 1 */ firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                    /* 2 */ lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                    /* 3 */ phoneNumber,
                    /* 4 */ address1,
                    /* 5 */ address2,
                    /* 6 */ city,
                    /* 7 */ state,
                    /* 8 */ zip,
                    /* 9 */ countryCode,
                    /* 10 */ legalDocument,
                    /* 11 */ dateOfBirth,
                    /* 12 */ sex,
                    /* 13 */ email,
                    /* 14 */ mask,
                    /* 15 */ null,
            )
        }
    }

    /**
     * Emits all fourteen names in order; whether null optional values appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: POCustomer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("legal_document")
        nullableStringAdapter.toJson(writer, value.legalDocument)
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, value.sex)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
