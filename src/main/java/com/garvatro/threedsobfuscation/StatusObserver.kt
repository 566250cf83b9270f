/*
 * Reacts to ChallengeStatus changes by showing the activity's challenge layout and placing the
 * matching fragment in the cko_3ds_fragment container. Each of the three handled statuses logs a
 * message and makes the layout visible, fading it in only if it was hidden. It then reuses the
 * current fragment when that fragment already has the wanted type, or creates a new one. Other
 * statuses are ignored.
 */
package com.garvatro.threedsobfuscation

import android.view.View
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threeds.ui.Checkout3DSActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StatusObserver(
    private val activity: Checkout3DSActivity
) : (ChallengeStatus) -> Unit {
    override fun invoke(p1: ChallengeStatus) {
        activity.apply {
            when (p1) {
                is ChallengeStatus.ChallengeFlowStatus -> {
                    ThreeDsEventLogger.logMessage(Application.dJzF(""))
                    with(bindings.challengeLayout) {
                        // The visibility check keeps the fade-in from replaying when the layout is
                        // already shown, for example on a second status update.
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            activity.startAnimation(this, R.anim.cko_entry_animation_fade_in
                            )
                        }
                    }
                    supportFragmentManager.apply {
                        // The nullable cast gives null for an empty container but throws
                        // ClassCastException if the container holds a fragment that is not a
                        // ChallengeFragment.
                        val current = findFragmentById(R.id.cko_3ds_fragment) as ChallengeFragment?
                        val fragment = if (current is ChallengeFlow) current else ChallengeFlow()
                        // The replace runs even when the fragment is reused, so a transaction is
                        // committed on every status.
                        beginTransaction().replace(R.id.cko_3ds_fragment, fragment).commit()
                    }
                }

                is ChallengeStatus.ChallengeStepStatus -> {
                    ThreeDsEventLogger.logMessage(Application.dJzF(""))
                    with(bindings.challengeLayout) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            activity.startAnimation(this, R.anim.cko_entry_animation_fade_in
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
                            activity.startAnimation(this, R.anim.cko_entry_animation_fade_in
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
