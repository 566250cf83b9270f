package com.garvatro.threedsobfuscation

import android.view.View
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threeds.ui.Checkout3DSActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StatusObserver(
    activity: Checkout3DSActivity
) :
    FunctionReferenceImpl(
        1,
        activity,
        Checkout3DSActivity::class.java,
        Application.dJzF(""),
        Application.dJzF(""),
        0
    ), Function1<ChallengeStatus, Unit> {
    override fun invoke(p1: ChallengeStatus) {
        val activity = receiver as Checkout3DSActivity
        activity.apply {
            when (p1) {
                is ChallengeStatus.ChallengeFlowStatus -> {
                    ThreeDsEventLogger.logMessage(Application.dJzF(""))
                    with(bindings.challengeLayout) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            Checkout3DSActivity.startAnimation(
                                activity,
                                this, R.anim.cko_entry_animation_fade_in
                            )
                        }
                    }
                    supportFragmentManager.apply {
                        val current = findFragmentById(R.id.cko_3ds_fragment) as ChallengeFragment?
                        val fragment = if (current is LoadingFragment) current else LoadingFragment()
                        beginTransaction().replace(R.id.cko_3ds_fragment, fragment).commit()
                    }
                }

                is ChallengeStatus.ChallengeStepStatus -> {
                    ThreeDsEventLogger.logMessage(Application.dJzF(""))
                    with(bindings.challengeLayout) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            Checkout3DSActivity.startAnimation(
                                activity,
                                this, R.anim.cko_entry_animation_fade_in
                            )
                        }
                    }
                    supportFragmentManager.apply {
                        val current = findFragmentById(R.id.cko_3ds_fragment) as ChallengeFragment?
                        val fragment = if (current is WebChallengeFragment) current else WebChallengeFragment()
                        beginTransaction().replace(R.id.cko_3ds_fragment, fragment).commit()
                    }
                }

                is ChallengeStatus.ChallengeActionStatus -> {
                    ThreeDsEventLogger.logMessage(Application.dJzF(""))
                    with(bindings.challengeLayout) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            Checkout3DSActivity.startAnimation(
                                activity,
                                this, R.anim.cko_entry_animation_fade_in
                            )
                        }
                    }
                    supportFragmentManager.apply {
                        val current = findFragmentById(R.id.cko_3ds_fragment) as ChallengeFragment?
                        val fragment = if (current is ResultFragment) current else ResultFragment()
                        beginTransaction().replace(R.id.cko_3ds_fragment, fragment).commit()
                    }
                }

                else -> {}
            }
        }
    }
}
