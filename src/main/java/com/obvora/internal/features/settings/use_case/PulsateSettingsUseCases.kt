/*
 * Injected holder that bundles the settings update action, so callers reach it through one object.
 */
package com.obvora.internal.features.settings.use_case

import com.obvora.internal.features.settings.use_case.actions.PulsateUpdateSettings

import javax.inject.Singleton

@Singleton
data class PulsateSettingsUseCases(
    val updateSettings: PulsateUpdateSettings
)
