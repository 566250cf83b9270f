/*
 * Bundle keys that FacebookUtil.topUp uses for the top-up event's outcome and amounts.
 */
@file:JvmName("FacebookUtilKt")

package com.melrizo.analytics.providers

internal const val FB_EVENT_TOPUP_SUCCESS = "topupSuccess"
internal const val FB_EVENT_TOPUP_SELECTED_AMOUNT = "topupSelectedAmount"
internal const val FB_EVENT_TOPUP_CHARGE_AMOUNT = "topupChargeAmount"
    internal const val FB_EVENT_TOPUP_CREDITED_AMOUNT = "topupCreditedAmount"
