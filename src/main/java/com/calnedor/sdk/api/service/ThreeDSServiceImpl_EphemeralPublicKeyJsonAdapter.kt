/*
 * Converts an EphemeralPublicKey to and from a JSON object with the keys crv, kty, x and y, all
 * read and written as nullable strings through one String adapter. fromJson clears one mask bit
 * for each key it meets. If all four keys appear, it calls the plain constructor. Otherwise it
 * calls a reflected default-argument constructor, cached in constructorRef, and passes the mask so
 * that the keys not seen take their declared defaults.
 */
package com.calnedor.sdk.api.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ThreeDSServiceImpl_EphemeralPublicKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreeDSServiceImpl.EphemeralPublicKey>() {
    /**
     * selectName returns 0 to 3 in this order, and these indexes pick the branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crv", "kty", "x", "y")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "crv")

    @Volatile
    private var constructorRef: Constructor<ThreeDSServiceImpl.EphemeralPublicKey>? = null

    /**
     * The capacity of 59 is 21 characters of prefix, 37 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("ThreeDSServiceImpl.EphemeralPublicKey")
                .append(')') }

    override fun fromJson(reader: JsonReader): ThreeDSServiceImpl.EphemeralPublicKey {
        var crv: String? = null
        var kty: String? = null
        var x: String? = null
        var y: String? = null
        // Bits 1, 2, 4 and 8 stand for crv, kty, x and y. Each bit is cleared when its key is
        // read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    crv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    kty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    x = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    y = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    // An unknown key is dropped together with its value, so extra fields never
                    // fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits are cleared, so every key was present.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return ThreeDSServiceImpl.EphemeralPublicKey(
                crv = crv,
                kty = kty,
                x = x,
                y = y
            )
        } else {
            // For example, if only crv and x were present, mask0 is 0xFFFFFFFA. The bits for kty
            // and y stay set, so the constructor uses their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ThreeDSServiceImpl.EphemeralPublicKey> =
                this.constructorRef ?: ThreeDSServiceImpl.EphemeralPublicKey::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                crv,
                kty,
                x,
                y,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThreeDSServiceImpl.EphemeralPublicKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. Whether a null is emitted then
        // depends on the writer's serializeNulls setting.
        writer.name("crv")
        nullableStringAdapter.toJson(writer, value_.crv)
        writer.name("kty")
        nullableStringAdapter.toJson(writer, value_.kty)
        writer.name("x")
        nullableStringAdapter.toJson(writer, value_.x)
        writer.name("y")
        nullableStringAdapter.toJson(writer, value_.y)
        writer.endObject()
    }
}
