/*
 * Records card-back analytics for a feed card and runs the card-back call-to-action. Each user
 * action is written by launching insertUserAction on a private IO scope, and the launch's
 * exception handler catches failures so they do not crash the app. The call-to-action itself runs
 * on the caller's thread. An impression is written at most once per instance until onCleared
 * resets the flag.
 */
package com.obvora.internal.features.feed.card

import androidx.lifecycle.ViewModel
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PulsateCardBackViewModel : ViewModel() {

    /**
     * SupervisorJob keeps one failed insert from cancelling the scope, so later launches still
     * run.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Passed to every launch, so a throwable from the use case goes to caughtException instead of
     * propagating.
     */
    private val mHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
    }

    /**
     * Set before the launch, so repeated calls write a single impression even if that insert later
     * fails.
     */
    private var impressionRecorded = false

    fun recordImpression(pulsateFeedItem: PulsateFeedItemCard?) {
        if (!impressionRecorded) {
            impressionRecorded = true
            val mPulsateUserUseCases: PulsateUserUseCases = PulsateProvider.getDI().userUseCases()
            mScope.launch(mHandler) {
                // A null card gives an empty campaign guid, and the row is still written with
                // event "card_back_impression" and type "campaign".
                mPulsateUserUseCases.insertUserAction.invoke(pulsateFeedItem?.campaignGuid ?: "", "card_back_impression", "campaign", false)
            }
        }
    }

    /**
     * A card-back button: the click is recorded under the button's event name (for example
     * "card_back_button_click_one"), then its call-to-action runs.
     */
    fun onCallToActionClicked(
        pulsateFeedItem: PulsateFeedItemCard?,
        callToAction: PulsateCardCallToActionAttrs,
        event: String
    ) {
        // Computed once so the recorded click and the call-to-action use the same guid, or an
        // empty string for a null card.
        val campaignGuid = pulsateFeedItem?.campaignGuid ?: ""
        val mPulsateUserUseCases: PulsateUserUseCases = PulsateProvider.getDI().userUseCases()
        mScope.launch(mHandler) {
            mPulsateUserUseCases.insertUserAction.invoke(campaignGuid, event, "campaign", false)
        }
        // Runs right after launching the insert rather than after it finishes, so the
        // call-to-action never waits on the database write; in-app events are reduced to their
        // value strings.
        PulsateProvider.getDI().utils().handleCallToAction(
            PulsateConstants.CTAOrigin.BACK_OF_CARD,
            campaignGuid,
            "0",
            callToAction.destination,
            callToAction.destinationType,
            callToAction.inAppEvents.map { it.value }
        )
    }

    override fun onCleared() {
        super.onCleared()
        impressionRecorded = false
    }
}
