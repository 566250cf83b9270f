/*
 * Defines the fixed event-name strings for card analytics: impressions and numbered button clicks
 * for the card's front and back faces, plus delete.
 */
package com.obvora.internal.features.analytics.utils

object PulsateCardEventConstants {
    /**
     * This reply value shares the card_front_button_click prefix with the numbered front clicks.
     */
    const val CARD_TALK_BUTTON_REPLY = "card_front_button_click_reply"
    const val CARD_DELETE = "card_delete"
    const val CARD_FRONT_IMPRESSION = "card_front_impression"
    const val CARD_FRONT_BUTTON_CLICK_ONE = "card_front_button_click_one"
    const val CARD_FRONT_BUTTON_CLICK_TWO = "card_front_button_click_two"
    const val CARD_BACK_IMPRESSION = "card_back_impression"
    const val CARD_BACK_BUTTON_CLICK_ONE = "card_back_button_click_one"
    const val CARD_BACK_BUTTON_CLICK_TWO = "card_back_button_click_two"
}
