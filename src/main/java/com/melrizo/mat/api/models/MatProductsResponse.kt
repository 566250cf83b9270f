/*
 * Body of the products call, a list of top-up product groups.
 */
package com.melrizo.mat.api.models

import com.melrizo.mat.models.MatProductsGroup

data class MatProductsResponse(
    val products:List<MatProductsGroup>
)
