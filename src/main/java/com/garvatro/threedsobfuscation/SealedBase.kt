/*
 * Empty sealed root; its direct subclasses must share this module and package.
 */
package com.garvatro.threedsobfuscation

sealed class SealedBase
