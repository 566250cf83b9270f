/*
 * Describes one click on a feed entry: the item (possibly null), its list position and an Int
 * event code that lint restricts to the five constants below.
 */
package com.obvora.internal.features.feed.feed.model

import androidx.annotation.IntDef
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem

class PulsateFeedClickEvent(
    val mFeedItem: PulsateFeedItem?,
    val mPosition: Int,
    @field:EVENTS val mEventType: Int
) {
    /**
     * The annotation is SOURCE-retained, so the value check is compile-time only.
     */
    @IntDef(
        EVENT_UNKNOWN,
        EVENT_DELETE,
        EVENT_REPLY,
        EVENT_BTN_ONE,
        EVENT_BTN_TWO
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class EVENTS

    companion object {
        const val EVENT_UNKNOWN = 0
        const val EVENT_DELETE = 1
        const val EVENT_REPLY = 2
        const val EVENT_BTN_ONE = 3
        const val EVENT_BTN_TWO = 4
    }
}
