/*
 * Keeps lifecycle flags and a lazily created coroutine scope, and queues unstarted IO jobs into a
 * collection owned by the caller, who decides when they run.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class JobLauncher(val provider: ChallengeFlags) {
    var isSupported = false
    var isEnabled = false
    var isStarted = false
    var isClosed = false

    /**
     * Created on the first launchLazyJob call, so no scope exists until a job is queued.
     */
    val scope = lazy {
        CoroutineScope(CoroutineName(Application.dJzF("")) + SupervisorJob())
    }

    fun launchLazyJob(jobs: MutableCollection<Job>, job: suspend () -> Unit) {
        // NonCancellable in the launch context replaces the scope's SupervisorJob as parent, so
        // cancelling the scope does not cancel jobs queued here.
        val coroutineScope = scope.value
        // The job is created unstarted; whoever holds the collection starts it.
        val lazyJob = coroutineScope.launch(
            Dispatchers.IO + NonCancellable,
            CoroutineStart.LAZY,
        ) { job() }

        // Only added, never started; a job nobody starts from this collection never runs.
        jobs.add(lazyJob)
    }
}
