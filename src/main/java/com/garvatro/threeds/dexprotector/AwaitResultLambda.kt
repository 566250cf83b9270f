/*
 * Adds a suspending helper that awaits the holder's deferred value.
 */
package com.garvatro.threeds.dexprotector

suspend fun DexProtectorProtocol.DeferredHolder.awaitResult() = deferred.await()
