/*
 * Immutable record nesting one PulsateFrontAdmin, a list of PulsateFrontAttrEvents, width and
 * height as unchecked Ints, and twelve non-null strings, including the colours and order number;
 * no field has a default.
 */
package com.obvora.internal.data.model.session.inappnotification

data class PulsateFrontAttr(
    val admin: PulsateFrontAdmin,
    val message: String,
    val placeholder: String,
    val name: String,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val text: String,
    val orderNumber: String,
    val btnColor: String,
    val txtColor: String,
    val label: String,
    val destinationType: String,
    val inAppEvents: List<PulsateFrontAttrEvents>,
    val destination: String,
    val destinationUrl: String
)
