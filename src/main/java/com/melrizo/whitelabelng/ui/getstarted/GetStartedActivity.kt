/*
 * Shows a full-screen landing screen with a looping bundled video behind it and a button that
 * moves on to SetUpActivity as a fresh task. The video is set up in onResume, so it is
 * reconfigured and restarted each time the screen returns to the foreground.
 */
package com.melrizo.whitelabelng.ui.getstarted

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.setup.SetUpActivity
import com.melrizo.whitelabelng.ui.utils.CenterCropVideoView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetStartedActivity : Hilt_GetStartedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)
        // Passing false lets the layout draw edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        findViewById<Button>(R.id.btn_get_started).setOnClickListener {
            val intent = Intent(this, SetUpActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task before SetUpActivity
            // starts, so Back cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // Looping background video bundled as a raw resource
        val videoView: CenterCropVideoView = findViewById(R.id.video_view)
        val videoUri = ("android.resource://"
                + this.getPackageName() + "/" + R.raw.promo_video)

        // Looping can only be set on the prepared MediaPlayer, so the listener is registered
        // before setVideoURI starts preparation.
        videoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }
        videoView.setVideoURI(videoUri.toUri())
        videoView.start()
    }
}
