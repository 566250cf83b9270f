/*
 * Acts as a singleton gate so that at most one PulsateBigInAppLocation popup is scheduled at a
 * time. Each ask method returns early when a popup is already flagged, the activity is null,
 * finishing or changing configuration, or the permission is already granted. Otherwise it builds
 * the popup and sets the flag. The popup's listener calls deleteInAppMessage on any close, which
 * clears the flag so a later call can show a popup again.
 */
package com.obvora.internal.features.location.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.obvora.internal.view.PulsateOnSingleClickListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PulsateLocationPermissionManagerPrivate @Inject constructor() {

    /**
     * Set as soon as a popup is scheduled, before it is drawn, because the popup methods only post
     * their work. Only deleteInAppMessage clears it.
     */
    private var mPopupVisible = false

    fun askForLocationPermission(activity: Activity?, requestCode: Int){

        if(mPopupVisible) {
            return
        }

        if(activity == null) return

        // A finishing or reconfiguring activity is skipped, since the popup would attach to a
        // window that is about to go away.
        if (activity.isChangingConfigurations || activity.isFinishing) {
            return
        }

            val hasFineLocation: Boolean
            // All three branches make the same check, so on any API level a granted fine location
            // permission means no popup. Background location is never checked here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                hasFineLocation =
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (hasFineLocation) {
                    return
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hasFineLocation =
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (hasFineLocation) {
                    return
                }
            } else {
                hasFineLocation =
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (hasFineLocation) {
                    return
                }
            }

            PulsateBigInAppLocation(activity, requestCode).createLocationPermissionInApp(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View?, action: String) {
                    deleteInAppMessage()
                }
            })
            mPopupVisible = true
    }

    fun askForBackgroundLocationPermission(activity: Activity?, requestCode: Int){

        if(mPopupVisible){
            return
        }

        if(activity == null) return

        if (activity.isChangingConfigurations || activity.isFinishing) {
            return
        }

        //Only show the in-app message on Android R or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val hasBackgroundLocation = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            if(hasBackgroundLocation){
                return
            }

            PulsateBigInAppLocation(activity, requestCode).createBackgroundLocationPermissionInApp(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View?, action: String) {
                    deleteInAppMessage()
                }
            })
            mPopupVisible = true
        }
    }

    /**
     * Called from the popup callback whenever the popup closes. Calling it directly also allows
     * the next ask to show a popup.
     */
    fun deleteInAppMessage(){
        mPopupVisible = false
    }

}
