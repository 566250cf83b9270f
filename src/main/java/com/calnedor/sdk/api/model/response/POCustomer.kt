/*
 * A customer record read from the gateway's JSON, with snake_case keys mapped by @Json. The id,
 * first name and last name must be present and non-null, and every other field is null when
 * absent.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POCustomer(
    val id: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    @Json(name = "country_code")
    val countryCode: String? = null,
    @Json(name = "legal_document")
    val legalDocument: String? = null,
    @Json(name = "date_of_birth")
    val dateOfBirth: String? = null,
    val sex: String? = null,
    val email: String? = null
)
