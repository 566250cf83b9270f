package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.ui.Checkout3DSActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StateObserver(
    activity: Checkout3DSActivity
) :
    FunctionReferenceImpl(
        1,
        activity,
        Checkout3DSActivity::class.java,
        Application.dJzF(""),
        Application.dJzF(""),
        0
    ), Function1<ChallengeState, Unit> {
    override fun invoke(p1: ChallengeState) {
        Checkout3DSActivity.handleState(this.receiver as Checkout3DSActivity, p1)
    }
}
