/*
 * Listens for a broadcast and, when its action matches a value from Application.dJzF, logs a
 * message and removes one key from an encrypted preferences store.
 */
package com.garvatro.threeds.sec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.EncryptedPrefsStore
import com.garvatro.threedsobfuscation.ThreeDsEventLogger

class PackageUpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Putting the constant on the left means a null intent.action just fails the comparison
        // and skips the branch.
        if (Application.dJzF("") == action) {
            ThreeDsEventLogger.instance.logMessage(Application.dJzF(""))
            EncryptedPrefsStore.factory.create(context, Application.dJzF(""))
                .preferences.edit().remove(Application.dJzF("")).apply()
        }
    }
}
