/*
 * Joins field names with commas and no spaces; for example, "a" and "b" give "a,b".
 */
package com.garvatro.threedsobfuscation

/** Lists the names of the fields an error message refers to. */
internal object ErrorFieldFormatter {
    fun format(fields: List<String>): String = fields.joinToString(",")
}
