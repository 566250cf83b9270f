/*
 * Holds the 1L base that EventAttributeMask shifts to build each single-bit Long mask.
 */
@file:JvmName("EventAttributeConfigKt")

package com.melrizo.analytics.models

internal  const val ONE = 1L
