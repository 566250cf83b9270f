/*
 * Maps keys to palette colours by hash.
 */
package com.melrizo.core.general_utils.textdrawable

/**
 * Picks a colour from a fixed palette by a key's hash, so the same key (such as a name) always
 * gets the same colour.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * floorMod keeps the index in 0..size-1 even for negative hashes: -1 with 12 colours gives 11.
     * A null key hashes to 0 and gets the first colour.
     */
    fun getColor(key: Any?): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        /** Material design 600 tones: dark enough for white text. */
        @JvmField
        val MATERIAL = ColorGenerator(
            listOf(
                0xffe53935, 0xffd81b60, 0xff8e24aa, 0xff5e35b1, 0xff3949ab, 0xff1e88e5,
                0xff039be5, 0xff00897b, 0xff43a047, 0xfff4511e, 0xff6d4c41, 0xff546e7a
            ).map { it.toInt() }
        )
    }
}
