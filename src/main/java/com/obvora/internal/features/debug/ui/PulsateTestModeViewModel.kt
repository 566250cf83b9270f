package com.obvora.internal.features.debug.ui

import androidx.lifecycle.ViewModel

/**
 * View model of the test-mode screen; its actions go straight to the debug manager, so it holds no
 * state.
 */
class PulsateTestModeViewModel : ViewModel()
