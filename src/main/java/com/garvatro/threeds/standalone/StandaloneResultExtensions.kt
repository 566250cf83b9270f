package com.garvatro.threeds.standalone

import com.garvatro.threeds.standalone.models.StandaloneResult

/** Wraps a value as a successful result. */
fun <T> T.asSuccess(): StandaloneResult<T, Nothing> = StandaloneResult.Success(this)

/** Wraps an error as a failed result. */
fun <E> E.asFailure(): StandaloneResult<Nothing, E> = StandaloneResult.Failure(this)
