/*
 * Suspend, invokable singleton that asks the settings repository for the stored settings and
 * returns Unit to its caller.
 */
package com.obvora.internal.features.settings.use_case.actions

import com.obvora.internal.data.room.settings.PulsateSettingsRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetSettings @Inject constructor(private val repo: PulsateSettingsRepo){
    suspend operator fun invoke() {
        repo.getPulsateSettings()
    }
}
