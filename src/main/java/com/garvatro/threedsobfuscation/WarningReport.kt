/*
 * Pairs the collected warnings with the challengeRequired result from WarningChecker.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.Warning

internal data class WarningReport(
    val warnings: List<Warning>,
    val challengeRequired: Boolean
)
