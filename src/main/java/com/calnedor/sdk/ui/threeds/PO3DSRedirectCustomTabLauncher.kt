package com.calnedor.sdk.ui.threeds

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult

/**
 * Opens a 3-D Secure redirect in a custom tab and reports the token the return URL carries
 * (its "token" query parameter). Create it in the activity's onCreate, before it starts.
 */
class PO3DSRedirectCustomTabLauncher private constructor() {

    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var callback: ((ProcessOutResult<String>) -> Unit)? = null

    fun launch(redirect: PO3DSRedirect, returnUrl: String, callback: (ProcessOutResult<String>) -> Unit) {
        this.callback = callback
        launcher.launch(
            Intent()
                .putExtra(PO3DSRedirectCustomTabActivity.EXTRA_URL, redirect.url.toString())
                .putExtra(PO3DSRedirectCustomTabActivity.EXTRA_RETURN_URL, returnUrl)
        )
    }

    private fun deliver(result: ProcessOutResult<String>) {
        val callback = callback ?: return
        this.callback = null
        callback(result)
    }

    private class Contract : ActivityResultContract<Intent, ProcessOutResult<String>>() {

        override fun createIntent(context: Context, input: Intent): Intent =
            Intent(input).setClass(context, PO3DSRedirectCustomTabActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): ProcessOutResult<String> {
            val uri = intent?.data
            return if (resultCode == Activity.RESULT_OK && uri != null) {
                ProcessOutResult.Success(uri.getQueryParameter("token").orEmpty())
            } else {
                ProcessOutResult.Failure(POFailure.Code.Cancelled, "The customer left the redirect")
            }
        }
    }

    companion object {
        fun create(from: ComponentActivity): PO3DSRedirectCustomTabLauncher {
            val customTabLauncher = PO3DSRedirectCustomTabLauncher()
            customTabLauncher.launcher = from.registerForActivityResult(Contract()) { customTabLauncher.deliver(it) }
            return customTabLauncher
        }
    }
}
