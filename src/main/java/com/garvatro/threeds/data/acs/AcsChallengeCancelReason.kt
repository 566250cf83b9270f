package com.garvatro.threeds.data.acs

/** Reason the SDK gives the ACS for cancelling a challenge. */
enum class AcsChallengeCancelReason {
    CARDHOLDER_SELECTED_CANCEL
}
