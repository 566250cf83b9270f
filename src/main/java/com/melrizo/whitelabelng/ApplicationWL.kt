/*
 * Stores itself as a static instance, starts analytics and acts as an app-wide
 * ViewModelStoreOwner. A coroutine launched in onCreate follows the session's logged-in flow and,
 * on logout, clears the held ViewModelStore and restarts FirstActivity. The viewModelStore getter
 * works on the same pair, replacing the store whenever the session CLI changes.
 */
package com.melrizo.whitelabelng

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.whitelabelng.ui.first.FirstActivity
import com.melrizo.whitelabelng.ui.utils.MPair
import com.melrizo.whitelabelng.ui.utils.Utils.UtilsEPInterface
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltAndroidApp
class ApplicationWL: Hilt_ApplicationWL(), ViewModelStoreOwner {

    /**
     * first is the CLI the current store belongs to, second is the store itself; both are null
     * before first use and after logout.
     */
    private val viewModelStorePair = MPair<String?, ViewModelStore?>(null, null)

    companion object { lateinit var instance: ApplicationWL
        @JvmName("instanceOf") fun getInstance() = instance }


    override fun onCreate() {
        // Assigned before anything else, since the entry-point lookups here and in Contact read
        // this field.
        instance = this

        CoroutineScope(Dispatchers.IO).launch {
            EntryPoints
                .get(instance, UtilsEPInterface::class.java)
                .session().userLoggedInData.collect{ loggedIn ->
                    withContext(Dispatchers.Main){
                        if(!loggedIn) {
                            // Forgetting the CLI and clearing the store destroys every held
                            // ViewModel, so the next viewModelStore access builds a fresh one.
                            viewModelStorePair.first = null
                            viewModelStorePair.second?.clear()
                            viewModelStorePair.second = null
                            Intent(this@ApplicationWL, FirstActivity::class.java).apply {
                                // NEW_TASK is needed because the start comes from the application
                                // context rather than an Activity; CLEAR_TOP drops activities
                                // above FirstActivity.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(this)
                            }
                        }
                    }
                }
        }
        Analytics.appStartInit(
            applicationContext,
            "YOUR_ANALYTICS_DEV_KEY",
            EntryPoints.get(instance, UtilsEPInterface::class.java).core()
        )

        super.onCreate()
    }

    fun getMobileNetworkName(): String {
        return try {
            val tel = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val carrierName = tel.networkOperatorName
            // An empty operator name becomes "empty", and any exception while reading it yields
            // "name_unavailable".
            carrierName.ifEmpty { "empty" }
        } catch (e: Exception) {
            "name_unavailable"
        }
    }

    override val viewModelStore: ViewModelStore get() {
        return getRecreateViewModelStore()
    }

    // Keeps one ViewModelStore per logged-in CLI; a new CLI gets a fresh store.
    private fun getRecreateViewModelStore(): ViewModelStore{
        if(viewModelStorePair.second == null){
            viewModelStorePair.second = ViewModelStore()
        }
        EntryPoints
            .get(instance, UtilsEPInterface::class.java)
            .session().cli?.let { newCli ->
                if(viewModelStorePair.first == null){
                    viewModelStorePair.first = newCli
                }else if(viewModelStorePair.first != newCli){
                    viewModelStorePair.first = newCli
                    viewModelStorePair.second?.clear()
                    viewModelStorePair.second = ViewModelStore()
                }
            }
        // Not null here, because it was either created above or just replaced.
        return viewModelStorePair.second!!
    }
}
