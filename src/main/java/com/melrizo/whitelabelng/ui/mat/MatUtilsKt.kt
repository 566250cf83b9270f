/*
 * Intent extra key that MatUtils writes and MatActivity reads.
 */
@file:JvmName("MatUtilsKt")

package com.melrizo.whitelabelng.ui.mat

const val EXTRA_PHONE_NUMBER = "extraphonenumberformat"
