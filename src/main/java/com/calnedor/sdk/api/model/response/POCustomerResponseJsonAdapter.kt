/*
 * Reads and writes a JSON object holding one customer key, handing the nested object to the
 * POCustomer adapter obtained from Moshi. Unknown keys are skipped. A missing or null customer
 * makes fromJson throw instead of returning a response without a customer.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class POCustomerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<POCustomerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "customer",
    )

    private val customerAdapter: JsonAdapter<POCustomer> = moshi.adapter(
        POCustomer::class.java,
        kotlin.collections.emptySet(),
        "customer",
    )

    override fun toString(): String {
        return StringBuilder(40).apply { append("GeneratedJsonAdapter(").append("POCustomerResponse").append(')') }
            .toString()
    }

    override fun fromJson(reader: JsonReader): POCustomerResponse {
        var customer: POCustomer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null value is rejected here, before the absent-key check below.
                0 -> {
                    customer = customerAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached with customer still null only when the key never appeared, which gives a
        // missing-property error.
        return POCustomerResponse(
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        )
    }

    /**
     * Writes just the customer key, delegating the nested object so its field rules stay in one
     * place.
     */
    override fun toJson(writer: JsonWriter, value: POCustomerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)
        writer.endObject()
    }
}
