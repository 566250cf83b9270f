/*
 * One top-up product inside a MatProductsGroup, pairing each Float amount with a currency string,
 * plus its texts and type.
 */
package com.melrizo.mat.models

data class MatProduct(
    val productId:String,
    val name: String,
    val description: String,
    val extendedDescription: String,
    val productActivationInstructions: String,
    val basePayAmount: Float,
    val payAmount: Float,
    val payCurrency:String,
    val sentAmount: Float,
    val sentCurrency:String,
    val productType:String,
)
