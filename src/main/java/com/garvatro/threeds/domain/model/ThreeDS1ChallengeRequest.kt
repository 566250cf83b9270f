package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/**
 * An object containing all the data required to start the 3DS1 challenge
 * @property acsUrl the url used to start the challenge
 * @property paReq the paReq value of the challenge
 * @property md the md value of the challenge
 * @property termUrl the termUrl value of the challenge
 */
data class ThreeDS1ChallengeRequest(
    val acsUrl: String?,
    val paReq: String?,
    val md: String?,
    val termUrl: String?
) {
    override fun toString() = buildString {
        append(Application.dJzF(""))
        append(acsUrl)
        append(Application.dJzF(""))
        append(paReq)
        append(Application.dJzF(""))
        append(md)
        append(Application.dJzF(""))
        append(termUrl)
        append("")
    }
}
