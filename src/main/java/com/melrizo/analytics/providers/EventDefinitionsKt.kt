/*
 * Event and attribute names passed to the analytics providers; names ending in an underscore are
 * prefixes that callers finish with a suffix.
 */
@file:JvmName("EventDefinitionsKt")

package com.melrizo.analytics.providers

const val EVENT_REGISTER = "register"

const val EVENT_CALL_SUCCESS = "call_success"
/**
 * AppsFlyerUtil.callSuccess appends the uppercased destination, so "gb" gives "call_success_GB".
 */
const val EVENT_CALL_SUCCESS_DEST = "call_success_"

const val EVENT_CALL_FAIL = "call_fail"
/**
 * AppsFlyerUtil.callFailed appends the uppercased destination in the same way.
 */
const val EVENT_CALL_FAIL_DEST = "call_fail_"

const val EVENT_FREE_CREDIT_SUCCESS = "free_credit_success"
const val EVENT_FREE_CREDIT_FAIL = "free_credit_fail"

const val EVENT_TOPUP = "topup"
const val EVENT_TOPUP_SUCCESS = "topup_success"
const val EVENT_TOPUP_FAIL = "topup_fail"
const val EVENT_TOPUP_AMOUNT = "topup_"
/**
 * AppsFlyerUtil.topup appends the Float amount, so 10.0f yields "topup_selected_10.0".
 */
const val EVENT_TOPUP_SELECTED_AMOUNT = "topup_selected_"
const val EVENT_TOPUP_CREDIT = "topup_credited"

const val EVENT_AIRTIME_TOPUP_SUCCESS = "airtime_topup_success"
const val EVENT_AIRTIME_TOPUP_SUCCESS_DEST = "airtime_topup_success_"

const val EVENT_REFERRAL_SHARE = "referral_share"
const val EVENT_REFERRAL_COPY = "referral_copy"

const val ATTR_PHONE_NUMBER = "phone_number"
const val ATTR_ACCOUNT_BALANCE = "account_balance"
/**
 * AppsFlyerUtil.toppedUp uses this both as the event name and as the key of its true parameter.
 */
const val ATTR_TOPPED_UP = "topped_up"
const val ATTR_CALL_TYPE = "call_type"
const val ATTR_CURRENCY = "currency"
const val ATTR_PRODUCT_VARIANT = "product_variant"
const val ATTR_EMAIL = "email"
const val ATTR_MARKETING_OPTIN = "marketing_optin"
const val ATTR_AUTO_TOPUP = "auto_topup"
const val ATTR_ISO_COUNTRY_CODE = "ISOCountryCode"

const val ATTR_REF_REGISTER_TRUE = "referral_register_true"
const val ATTR_REF_BONUS_TRUE = "referral_bonus_true"

const val ATTR_MIGRATED = "ng_app_migrated"
const val ATTR_MIGRATED_TRUE = "ng_app_migrated_true"
const val ATTR_MIGRATED_FALSE = "ng_app_migrated_false"

const val ATTR_CURRENT_VERSION = "current_app_version"
const val ATTR_NG_APP_USER = "ng_app_user"
const val ATTR_ONBOARDING_COMPLETE = "onboarding_complete"
