/*
 * Starts an outgoing call to a PhoneNumber, using the call type the voice service has selected,
 * which is reached through a Hilt entry point on the application instance. A PSTN call goes to the
 * voice service with the raw number. A Wi-Fi call opens CallActivity only when the active network
 * uses Wi-Fi. Any other type opens CallActivity without that check.
 */
package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.melrizo.whitelabelng.ApplicationWL
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.call.CallActivity
import com.melrizo.whitelabelng.ui.call.InvalidNumberDialogFragment

import dagger.hilt.EntryPoints

const val DESTINATION_NUMBER_KEY = "DESTINATION_NUMBER_KEY"

fun makeCall(
    destinationNumber: PhoneNumber,
    activity: Context,
    fragmentManager: FragmentManager
) {
    val hiltEntryPoint = EntryPoints.get(ApplicationWL.instance, Utils.UtilsEPInterface::class.java)
    val selectedCallType = hiltEntryPoint.voice().getSelectedCallType()
    if (selectedCallType.isPSTN()) {
        val hiltEntryPoint =
            EntryPoints.get(ApplicationWL.instance, Utils.UtilsEPInterface::class.java)
        val voice = hiltEntryPoint.voice()
        val applicationContext = activity.applicationContext
        voice.startCall(applicationContext, destinationNumber.rawNumber)
        { success, stopped, error ->
            if (!stopped){
                // The dialog appears whenever the call was not stopped; the success and error
                // values are not read here.
                InvalidNumberDialogFragment.display(fragmentManager)
            }
        }
    } else if (selectedCallType.isWiFi()) {
        if (activity.hasWiFiConnection()) {
            val activityIntent = Intent(activity,  CallActivity::class.java)
            // CallActivity reads the number back from the extra stored under
            // DESTINATION_NUMBER_KEY.
            activityIntent.putExtra(DESTINATION_NUMBER_KEY, destinationNumber)
            activity.startActivity(activityIntent)
        } else {
            Toast.makeText(activity, "No WiFi connection!", Toast.LENGTH_SHORT).show()
        }
    } else {
        val activityIntent = Intent(activity,  CallActivity::class.java)
        activityIntent.putExtra(DESTINATION_NUMBER_KEY, destinationNumber)
        activity.startActivity(activityIntent)
    }
}

/**
 * Returns false when there is no active network or its capabilities are null, so an offline device
 * counts as having no Wi-Fi.
 */
fun Context.hasWiFiConnection(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    return networkCapabilities?.hasTransport(
        NetworkCapabilities.TRANSPORT_WIFI) ?: false
}

const val RECENT_CLICK_ACTION_CALL = 0
const val RECENT_CLICK_ACTION_DELETE = 1
const val RECENT_CLICK_ACTION_DETAILS = 2
