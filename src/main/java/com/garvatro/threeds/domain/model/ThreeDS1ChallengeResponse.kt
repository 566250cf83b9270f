package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/**
 * An object containing all the data required to display a 3DS1 challenge to the shopper
 * @property acsUrl the url of the challenge
 * @property challengeHTML the HTML of the challenge
 */
data class ThreeDS1ChallengeResponse(
    val acsUrl: String,
    val challengeHTML: String
) {
    override fun toString() = buildString {
        append(Application.dJzF(""))
        append(acsUrl)
        append(Application.dJzF(""))
        append(challengeHTML)
        append("")
    }
}
