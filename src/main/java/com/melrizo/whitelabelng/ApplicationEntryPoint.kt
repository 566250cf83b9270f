/*
 * Exposes the singleton NumberUtils to code that Hilt cannot inject directly, fetched through
 * EntryPoints.
 */
package com.melrizo.whitelabelng

import com.melrizo.contacts.NumberUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {

    fun numberUtils(): NumberUtils

}
