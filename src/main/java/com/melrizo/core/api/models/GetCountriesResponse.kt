package com.melrizo.core.api.models

/**
 * Body of /public/countries.
 */
data class GetCountriesResponse(
    val countries: List<Country>
)
