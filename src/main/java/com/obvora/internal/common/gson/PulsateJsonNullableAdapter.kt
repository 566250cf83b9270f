/*
 * Writes a device body as a flat JSON object with fixed snake_case keys, in the order the calls
 * below make them; reading is not supported and yields null.
 */
package com.obvora.internal.common.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.obvora.internal.data.network.dto.request.updateuser.PulsateDeviceBody

internal class PulsateJsonNullableAdapter : TypeAdapter<PulsateDeviceBody>() {

    override fun write(writer: JsonWriter, deviceBody: PulsateDeviceBody?) {
        writer.beginObject()

        writer.name("type")
        // A null body throws NullPointerException here, after the object has already been opened
        // on the writer.
        writer.value(deviceBody!!.type)

        writer.name("language")
        writer.value(deviceBody.language)

        writer.name("token")
        writer.value(deviceBody.token)

        writer.name("os_version")
        writer.value(deviceBody.osVersion)

        writer.name("sdk_version")
        writer.value(deviceBody.sdkVersion)

        writer.name("app_version")
        writer.value(deviceBody.appVersion)

        writer.name("timezone")
        writer.value(deviceBody.timezone)

        // The seven fields above are always written; the four permission keys below are written
        // only when their value is non-null, so an unset permission is left out of the object.
        deviceBody.pushPermission?.let {
            writer.name("push_permission")
            writer.value(deviceBody.pushPermission)
        }

        deviceBody.locationPermission?.let {
            writer.name("location_permission")
            writer.value(deviceBody.locationPermission)
        }

        deviceBody.backgroundLocationPermission?.let {
            writer.name("background_location_permission")
            writer.value(deviceBody.backgroundLocationPermission)
        }

        deviceBody.inAppPermission?.let {
            writer.name("in_app_permission")
            writer.value(deviceBody.inAppPermission)
        }

        writer.endObject()
    }

    override fun read(reader: JsonReader): PulsateDeviceBody? {
        return null
    }
}
