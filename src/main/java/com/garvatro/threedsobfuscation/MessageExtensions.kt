/*
 * Reads the labels of a message extension from a list of Parameter entries: firstIdentifier gives
 * the first entry's id, or null for an empty list, and extension looks up an id.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

/** The labels a message extension of the ACS's challenge response carries. */
internal class MessageExtensionData(val informationLabel: String?, val resendInformationLabel: String?)

/** Id of the first message extension, if any. */
internal fun List<Parameter>.firstIdentifier(): String? = firstOrNull()?.id

/** The labels of the message extension with [id]. */
internal fun List<Parameter>.extension(id: String): MessageExtensionData {
    // The first match wins; with no match, or with a value that is not a JSON primitive, that
    // label is null.
    val data = firstOrNull { it.id == id }?.data
    return MessageExtensionData(
        data?.get(Application.dJzF(""))?.takeIf { it.isJsonPrimitive }?.asString,
        data?.get(Application.dJzF(""))?.takeIf { it.isJsonPrimitive }?.asString
    )
}
