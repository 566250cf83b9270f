package com.melrizo.core.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of /public/service-status: the help and support links and contacts for a country.
 */
data class CoreServiceStatus(
    @SerializedName("url-faq")
    val urlFaq: String,
    @SerializedName("url-privacy-policy")
    val urlPrivacyPolicy: String,
    @SerializedName("url-terms")
    val urlTerms: String,
    @SerializedName("customer-services-number")
    val customerServicesNumber: String,
    @SerializedName("customer-services-email")
    val customerServicesEmail: String,
    @SerializedName("customer-services-hours-of-operation")
    val customerServicesHoursOfOperation: String
)
