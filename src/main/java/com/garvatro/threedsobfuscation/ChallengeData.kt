/*
 * Holds a challenge's title, its ConfigProvider items and one WarningChecker.
 */
package com.garvatro.threedsobfuscation

internal class ChallengeData(
    val title: String,
    val items: List<ConfigProvider>,
    val config: WarningChecker
)
