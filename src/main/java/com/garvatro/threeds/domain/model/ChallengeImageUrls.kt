package com.garvatro.threeds.domain.model

/**
 * Image URLs of a challenge for the [medium], [high] and [extraHigh] resolutions.
 *
 * @param medium url of the medium resolution image
 * @param high url of the high resolution image
 * @param extraHigh url of the extra high resolution image
 */
data class ChallengeImageUrls(
    var medium: String?,
    var high: String?,
    var extraHigh: String?
)
