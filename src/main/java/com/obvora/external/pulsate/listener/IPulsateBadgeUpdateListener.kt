/*
 * One-method callback; implementations may pass count through unchanged or return an adjusted
 * value.
 */
package com.obvora.external.pulsate.listener

/**
 * Told the new badge count when a push notification changes it; the returned count is the one
 * the SDK keeps.
 */
interface IPulsateBadgeUpdateListener {
    fun onBadgeUpdate(count: Int): Int
}
