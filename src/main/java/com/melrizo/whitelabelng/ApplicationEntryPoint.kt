package com.melrizo.whitelabelng

import com.melrizo.contacts.NumberUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Lets non-injected code such as Contact fetch NumberUtils from the application component.
 */
@EntryPoint
@InstallIn(ApplicationComponent::class)
interface ApplicationEntryPoint {

    fun numberUtils(): NumberUtils

}
