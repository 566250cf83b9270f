/*
 * Creates one recents API service from Retrofit and shares it, together with numberUtils, between
 * the calls and mats modules.
 */
package com.melrizo.recents.module_interface

import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.api.RecentsApiService
import retrofit2.Retrofit

class Recents(
    retrofit: Retrofit,
    numberUtils: NumberUtils
) {
    private val apiService = retrofit.create(RecentsApiService::class.java)
    val calls = RecentCalls(apiService, numberUtils)
    val mats = RecentMats(apiService, numberUtils)
}
