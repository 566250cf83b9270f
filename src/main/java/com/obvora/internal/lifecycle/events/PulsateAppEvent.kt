/*
 * A closed set of three singleton event objects, so a when over them needs no else branch.
 */
package com.obvora.internal.lifecycle.events

/**
 * Application-wide foreground and background changes.
 */
sealed class PulsateAppEvent {
    object OnDefault : PulsateAppEvent()

    object OnAppStart : PulsateAppEvent()

    object OnAppStop : PulsateAppEvent()
}
