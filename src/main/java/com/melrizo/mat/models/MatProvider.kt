/*
 * One operator from the providers response: code, country, logo and name.
 */
package com.melrizo.mat.models

data class MatProvider(
    val providerCode: String,
    val countryCode: String,
    val logo: String,
    val name: String
)
