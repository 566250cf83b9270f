/*
 * Shows the test-mode screen. The companion builds a PendingIntent that opens this activity using
 * the application context from PulsateProvider's DI. onCreate inflates the view-binding layout and
 * sets it as the content.
 */
package com.obvora.internal.features.debug.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvora.databinding.PulsateTestModeActivityBinding
import com.obvora.internal.PulsateProvider

/**
 * Test Mode Activity
 */
class PulsateTestModeActivity : AppCompatActivity() {

    companion object {
        fun createPendingIntent(): PendingIntent {
            val context: Context = PulsateProvider.getDI().application()
            val intent = Intent(context, PulsateTestModeActivity::class.java).apply {
                // NEW_TASK is needed because the context is the application, not an activity.
                // CLEAR_TOP reuses an existing instance of this screen instead of stacking a new
                // one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Request code 1 with FLAG_UPDATE_CURRENT makes every call refer to the same
            // PendingIntent slot. FLAG_IMMUTABLE stops the holder from altering the intent, and
            // the mutability flag is mandatory for apps targeting Android 12 or later.
            return PendingIntent.getActivity(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    private var mBinding: PulsateTestModeActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PulsateTestModeActivityBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
    }
}
