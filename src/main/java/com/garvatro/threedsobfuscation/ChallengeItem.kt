/*
 * Five UI kinds: text entry, single and multiple choice, out-of-band, and HTML.
 */
package com.garvatro.threedsobfuscation

/** A challenge UI element the SDK can show. */
enum class ChallengeItem {
    TEXT,
    SINGLESELECT,
    MULTISELECT,
    OOB,
    HTML
}
