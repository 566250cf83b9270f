/*
 * Body of the providers call, whose operators field lists providers.
 */
package com.melrizo.mat.api.models

import com.melrizo.mat.models.MatProvider

data class MatProvidersResponse(
    val operators: List<MatProvider>
)
