/*
 * Converts a ChallengeResponse to and from a JSON object with the keys body and url. fromJson
 * reads the keys in any order and records in a bit mask whether url appeared. It then builds the
 * object with the plain constructor, or with a reflected default-argument constructor that it
 * caches in constructorRef. toJson writes both keys in a fixed order.
 */
package com.calnedor.sdk.api.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ThreeDSServiceImpl_ChallengeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreeDSServiceImpl.ChallengeResponse>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 for body and 1 for url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body",
            "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "body")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Holds the constructor after its first reflective lookup, so later reads skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ThreeDSServiceImpl.ChallengeResponse>? = null

    /**
     * The capacity of 58 is the exact length: 21 characters of prefix, 36 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ThreeDSServiceImpl.ChallengeResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): ThreeDSServiceImpl.ChallengeResponse {
        var body: String? = null
        var url: String? = null
        // Every bit starts set, and reading url clears only the bit with value 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for body fails here, while a body key that is absent fails only
                    // when the object is built.
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with the bit of value 2 cleared, so url was present and every argument
        // is known.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ThreeDSServiceImpl.ChallengeResponse(
                body ?: throw Util.missingProperty("body", "body", reader),
                url
            )
        } else {
            // When url was absent, mask0 stays -1, and its set bit tells Kotlin's default-argument
            // constructor to use url's declared default. The trailing null fills the marker
            // parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ThreeDSServiceImpl.ChallengeResponse> =
                this.constructorRef ?: ThreeDSServiceImpl.ChallengeResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                body ?: throw Util.missingProperty("body", "body", reader),
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThreeDSServiceImpl.ChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
