/*
 * Sorts card front and back parts by ascending position; the sign of the position difference gives
 * -1, 0 or 1.
 */
package com.obvora.internal.features.feed.utils

import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack

import kotlin.math.sign

class PulsateCardPartComparator : Comparator<PulsateCardFrontBack> {
    override fun compare(object1: PulsateCardFrontBack, object2: PulsateCardFrontBack): Int {
          return (object1.position - object2.position).sign
     }
}
