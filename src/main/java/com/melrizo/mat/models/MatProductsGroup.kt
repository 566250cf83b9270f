/*
 * Top-up products sharing one type, with an integer ordering value for the group.
 */
package com.melrizo.mat.models

data class MatProductsGroup(
    val productType:String,
    val productTypeOrder: Int,
    val topupProducts:List<MatProduct>
)
