/*
 * Final outcome of the rating flow: Yes, or a Feedback or Later choice from the not-happy path.
 */
package com.melrizo.whitelabelng.ui.utils.rate

sealed class RateAppResult {
    data object Feedback : RateAppResult()
    data object Later : RateAppResult()
    data object Yes : RateAppResult()
}
