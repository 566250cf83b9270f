/*
 * Entry screen that only routes the user on and shows no layout of its own. It checks connectivity
 * through Utils and opens NoInternetActivity when offline. When online, it asks the injected
 * Session whether a session exists and opens ModuleSetupActivity if so, otherwise
 * GetStartedActivity.
 */
package com.melrizo.whitelabelng.ui.first

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.ui.getstarted.GetStartedActivity
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FirstActivity : Hilt_FirstActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is ready by the time the session check runs.
     */
    @Inject
    lateinit var session: Session

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // NEW_TASK with CLEAR_TASK makes each target the root of a fresh task, so Back cannot
        // return to this screen.
        if (!Utils.checkForInternet(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            })
        } else {
            if (session.sessionExists()) {
                startActivity(Intent(this, ModuleSetupActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                })
            } else {
                startActivity(Intent(this, GetStartedActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                })
            }
            finish()
        }
    }
}
