/*
 * Shows no screen of its own: it picks the next activity from the session, starts it in a fresh
 * task and finishes at once.
 */
package com.melrizo.whitelabelng.ui.modulesetup

import android.content.Intent
import android.os.Bundle
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.ui.first.FirstActivity
import com.melrizo.whitelabelng.ui.marketing.MarketingOptInActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First stop of a logged-in user: MarketingOptInActivity (which skips itself once
 * MARKETING_FLAG is stored), then ChangeCallTypeActivity, then NavActivity. The action and data
 * of the launching intent are passed on so a deep link reaches NavActivity.
 */
@AndroidEntryPoint
class ModuleSetupActivity : Hilt_ModuleSetupActivity() {

    /**
     * Filled by the base class's injection step before the body of onCreate reads it.
     */
    @Inject
    lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session there is nothing to set up; the routing screen sends the user to login.
        val next = if (session.sessionExists()) MarketingOptInActivity::class.java else FirstActivity::class.java
        val i = Intent(this, next)
        // CLEAR_TASK together with NEW_TASK empties the task first, so Back from the next screen
        // cannot return here.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        i.action = intent.action
        i.data = intent.data
        startActivity(i)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Zero animations suppress the transition as this activity leaves, matching NO_ANIMATION
        // on the launch.
        overridePendingTransition(0, 0)
    }
}
