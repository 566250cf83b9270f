package com.garvatro.threedsobfuscation

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull

// A non-positive timeout waits for all jobs without a limit.
suspend fun JobsTimeoutWait(timeoutMs: Long, jobs: List<Job>): Boolean {
    if (timeoutMs <= 0) {
        jobs.joinAll()
        return true
    }

    return withTimeoutOrNull(timeoutMs) { jobs.joinAll(); true } ?: false
}
