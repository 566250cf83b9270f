/*
 * Offline screen that lets the user retry. A tap on the try-again text checks connectivity again.
 * Only when online does it send the user back to FirstActivity, which makes the routing decision
 * again; taps while still offline do nothing.
 */
package com.melrizo.whitelabelng.ui.first

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityNoInternetBinding
import com.melrizo.whitelabelng.ui.utils.Utils

class NoInternetActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNoInternetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_internet)

        binding.txtTryAgain.setOnClickListener {
            if (Utils.checkForInternet(this)) {
                startActivity(Intent(this, FirstActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                })
                // finish removes this screen so it does not stay behind the restarted routing
                // flow.
                finish()
            }
        }
    }
}
