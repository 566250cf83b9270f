/*
 * Choices reported by the not-happy rating dialog: send feedback or ask again later.
 */
package com.melrizo.whitelabelng.ui.utils.rate

sealed class NotHappyResult {
    data object Feedback : NotHappyResult()
    data object Later : NotHappyResult()
}
