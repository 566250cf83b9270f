/*
 * Converts a value of one model into another, with input contravariant and output covariant.
 */
package com.garvatro.threeds.standalone.api

/** Maps a value of one model to another. */
interface Mapper<in I, out O> {
    fun map(input: I): O
}
