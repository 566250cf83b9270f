package com.melrizo.analytics.models

/** Provides a mask for use with EventAttributeConfig
 * @param mask the set bit mask for this event / attr
 */
enum class EventAttributeMask (val mask: Long) {
    /**
     * send event when call is successfully established
     */
    EVENT_CALL_SUCCESS_MASK (ONE),
    /**
     * sent event when call is successfully established passing country code of recipient
     */
    EVENT_CALL_SUCCESS_DEST_MASK (ONE shl 1),
    /**
     * send event when call is not established
     */
    EVENT_CALL_FAIL_MASK (ONE shl 2),
    /**
     * send event when call is not established passing country code of intended recipient
     */
    EVENT_CALL_FAIL_DEST_MASK (ONE shl 3),
    /**
     * send event when free credit correctly granted on register
     */
    EVENT_FREE_CREDIT_SUCCESS_MASK (ONE shl 4),
    /**
     * send event when free credit not correctly granted at register process
     */
    EVENT_FREE_CREDIT_FAIL_MASK (ONE shl 5),
    /**
     * send event when top up successful
     */
    EVENT_TOPUP_SUCCESS_MASK (ONE shl 6),
    /**
     * send event when attempt to perform top up failed
     */
    EVENT_TOPUP_FAIL_MASK (ONE shl 7),
    /**
     * general top up event
     */
    EVENT_TOPUP_MASK (ONE shl 8),
    /**
     * event to send topped up amount in event name
     */
    EVENT_TOPUP_AMOUNT_MASK (ONE shl 9),
    /**
     * event to send selected top up amount in event name
     */
    EVENT_TOPUP_SELECTED_AMOUNT_MASK (ONE shl 10),
    /**
     * send when credit top up successful passing credited amount as parameter
     */
    EVENT_TOPUP_CREDIT_MASK (ONE shl 11),
    /**
     * send when user registration completed
     */
    EVENT_REGISTER_MASK (ONE shl 12),
    /**
     * event for successful airtime topup
     */
    EVENT_AIRTIME_TOPUP_SUCCESS_MASK (ONE shl 13),
    /***
     * event for successful airtime topup passing country name for topup
     */
    EVENT_AIRTIME_TOPUP_SUCCESS_DEST_MASK (ONE shl 14),
    /**
     * event for referral share clicked
     */
    EVENT_REFERRAL_SHARE_MASK (ONE shl 15),
    /**
     * event for referral code copied
     */
    EVENT_REFERRAL_COPY_MASK(ONE shl 16),
    /**
     * attr for phone number
     */
    ATTR_PHONE_NUMBER_MASK(ONE shl 17),
    /**
     * attr for account balance
     */
    ATTR_ACCOUNT_BALANCE_MASK(ONE shl 18),
    /**
     * attr for has user topped up ever
     */
    ATTR_TOPPED_UP_MASK(ONE shl 19),
    /**
     * attr for call type
     */
    ATTR_CALL_TYPE_MASK(ONE shl 20),
    /**
     * attr for "user currency"
     */
    ATTR_CURRENCY_MASK (ONE shl 21),
    /**
     * send event / attr for product variant of user
     */
    ATTR_PRODUCT_VARIANT_MASK (ONE shl 22),
    /**
     * send event / attr for user email
     */
    ATTR_EMAIL_MASK (ONE shl 23),
    /**
     * send event / attr for marketing opt in boolean
     */
    ATTR_MARKETING_OPTIN_MASK (ONE shl 24),
    /**
     * send event / attr for auto top up
     */
    ATTR_AUTO_TOPUP_MASK (ONE shl 25),
    /**
     * send attr for user ISO country
     */
    ATTR_ISO_COUNTRY_CODE_MASK (ONE shl 26),
    /**
     * send event for registration via referral
     */
    ATTR_REF_REGISTER_TRUE_MASK (ONE shl 27),
    /**
     * send event for referral bonus being granted
     */
    ATTR_REF_BONUS_TRUE_MASK (ONE shl 28),
    /**
     * send user migration attr (parent)
     */
    ATTR_MIGRATED_MASK (ONE shl 29),
    /**
     * send user migration attr migrated true
     */
    ATTR_MIGRATED_TRUE_MASK (ONE shl 30),
    /**
     * send user migration attr migrated false
     */
    ATTR_MIGRATED_FALSE_MASK (ONE shl 31),
    /**
     * send current version attr
     */
    ATTR_CURRENT_VERSION_MASK (ONE shl 32),
    /**
     * send migration attr to show user is on NG
     */
    ATTR_NG_APP_USER_MASK (ONE shl 33),
    /**
     * send registration complete attr
     */
    ATTR_ONBOARDING_COMPLETE_MASK (ONE shl 34)
}
