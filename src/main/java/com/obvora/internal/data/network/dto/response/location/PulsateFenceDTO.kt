/*
 * Subclasses implement asDomainModel, so a list typed to this base maps to PulsateFence values
 * uniformly.
 */
package com.obvora.internal.data.network.dto.response.location

import com.obvora.internal.data.model.location.PulsateFence

/**
 * Base of the fence DTOs: each maps itself to its domain fence.
 */
abstract class PulsateFenceDTO {
    abstract fun asDomainModel(): PulsateFence
}
