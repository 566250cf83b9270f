/*
 * Base fragment that shares an activity-scoped ThreeDsChallengeViewModel, passes its challenge
 * statuses to subclasses through onResult, and starts the wait for an outcome. observeViewModel
 * must run first, because every other method reads the lateinit viewModel and would otherwise
 * throw. authenticate clears the status to EMPTY and launches waitForOutcome on the IO dispatcher,
 * while the observer updates busy from each status that arrives. onStop replaces the current
 * status with one built by toUiState.
 */
package com.garvatro.threedsobfuscation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvatro.threeds.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class ChallengeFragment : Fragment() {

    private lateinit var viewModel: ThreeDsChallengeViewModel

    /**
     * Mirrors isRequired() of the most recently observed status.
     */
    var busy = false

    abstract fun onResult(result: ThreeDsResult)

    open fun setProgressVisible(visible: Boolean) {
        val vm = getViewModel()
        // True puts a fresh FailedState into uiState and false puts FinishedState.
        vm.uiState.value = when {
            visible -> ChallengeState.FailedState()
            else -> ChallengeState.FinishedState
        }
    }

    fun getViewModel() = viewModel

    fun observeViewModel() {
        // Scoping to the activity gives every fragment of that activity the same view model;
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProvider(activity!!)
            .get(ThreeDsChallengeViewModel::class.java)
            .apply {
                this@ChallengeFragment.observeLiveData(challengeStatus) { status ->
                    busy = status.isRequired()
                    when (status) {
                        is ChallengeStatus.EmptyStatus -> Unit
                        is ChallengeStatus.ChallengeStepStatus -> onResult(status.state)
                        is ChallengeStatus.ChallengeFlowStatus -> onResult(status.state)
                        is ChallengeStatus.ChallengeActionStatus -> onResult(status.state)
                    }
                }
            }
    }

    open fun authenticate(provider: SealedBase) {
        val vm = getViewModel()
        // Each launch below is preceded by setting EMPTY, so while the status stays EMPTY a repeat
        // call only logs and returns.
        if (vm.challengeStatus.value == ChallengeStatus.EmptyStatus.EMPTY) {
            ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + vm.challengeStatus.value)
            return
        }

        vm.challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY
        vm.uiState.value = ChallengeState.FailedState()

        // Parenting the wait on getPrimaryJob() in the view model's scope lets it outlive this
        // fragment and end when that job is cancelled.
        vm.viewModelScope.launch(vm.getPrimaryJob() + Dispatchers.IO) {
            vm.waitForOutcome(provider)
        }
    }

    // Posts a cancelled copy of the current status when the fragment stops
    // without being removed or recreated for a configuration change.
    override fun onStop() {
        if (activity?.isChangingConfigurations == false && !isRemoving) {
            val vm = getViewModel()
            ThreeDsEventLogger.instance.logMessage(Application.dJzF(""))
            vm.challengeStatus.value?.let { status ->
                val error = toUiState(status.getPayload(), true)
                vm.challengeStatus.postValue(error)
            }
        }
        super.onStop()
    }
}
