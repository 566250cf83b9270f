/*
 * A pair of two mutable values; the data-class equals, hashCode and copy cover both of them.
 */
package com.melrizo.whitelabelng.ui.utils

data class MPair<A,B>(var first: A, var second: B) {
}
