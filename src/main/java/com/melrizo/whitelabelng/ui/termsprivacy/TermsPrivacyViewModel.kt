/*
 * Exposes the core configuration flow, unchanged, to the web page dialog, which reads each page's
 * address from the CoreServiceStatus values it emits.
 */
package com.melrizo.whitelabelng.ui.termsprivacy

import androidx.lifecycle.ViewModel

import com.melrizo.core.api.models.CoreServiceStatus
import com.melrizo.core.module_interface.Core

import javax.inject.Inject

import kotlinx.coroutines.flow.SharedFlow

class TermsPrivacyViewModel @Inject constructor(private val core: Core) : ViewModel() {
    val termsConditionsData: SharedFlow<CoreServiceStatus> = core.coreConfigFlow
}
