/*
 * Shows a popup covering nearly the whole screen that asks the user to allow location, and
 * requests the platform permission once they opt in. Each public method posts to the activity's
 * content root, inflates its binding hidden, and sizes a focusable PopupWindow to the display
 * width and the display height minus 10 pixels. The popup is anchored at the bottom, and a later
 * post reveals the content and wires the two buttons. Both buttons dismiss the popup and call the
 * caller's listener. Opting in also enables location updates through the manager from
 * PulsateProvider's container, then requests permissions with the request code given at
 * construction.
 */
package com.obvora.internal.features.location.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.obvora.databinding.BigInAppMessageBackgroundLocationBinding
import com.obvora.databinding.BigInAppMessageLocationBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.view.PulsateOnSingleClickListener

class PulsateBigInAppLocation(
    private val mActivity: Activity,
    private val mRequestCode: Int
) {

    /**
     * Built once per instance from the context of the activity's content view and shared by both
     * popup methods.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mActivity.window.decorView.findViewById<ViewGroup>(android.R.id.content).context)

    fun createLocationPermissionInApp(listener: PulsateOnSingleClickListener){
        //work with the root view:
        val rootView: ViewGroup = mActivity.window.decorView.findViewById(android.R.id.content)
        // Posting defers the popup to a later pass of the main message queue, after the content
        // view's pending work. runOnUiThread then runs at once, because a posted runnable is
        // already on the UI thread.
        rootView.post {
            mActivity.runOnUiThread {
                val binding = BigInAppMessageLocationBinding.inflate(mLayoutInflater)
                val popUpView = binding.root
                // The content stays hidden until the popup has been shown and the second post
                // below runs, which is also where the buttons get their listeners.
                binding.root.visibility = View.INVISIBLE
                //Get device dimensions
                val display = mActivity.windowManager.defaultDisplay
                val size = Point()
                // The popup takes its size from the display size in pixels. For example, a 1080 by
                // 2340 result gives a popup 1080 wide and 2330 tall.
                display.getSize(size)
                // Initialize a new instance of popup window
                val popupWindow = PopupWindow(
                    popUpView,  // Custom view to show in popup window
                    size.x,  // Width of popup window
                    size.y - 10,  // Height of popup window
                    true
                )
                // Bottom gravity with zero offsets puts the popup flush against the bottom edge,
                // which leaves the 10-pixel gap at the top.
                popupWindow.showAtLocation(
                    rootView,  // Location to display popup window
                    Gravity.BOTTOM,  // Exact position of layout to display popup
                    0,  // X offset
                    0 // Y offset
                )
                // Fires on any dismissal, including back press or a touch outside the focusable
                // popup, with a null view and an empty action.
                popupWindow.setOnDismissListener { listener.onSingleClick(null, "") }
                popUpView.post {
                    binding.root.visibility = View.VISIBLE
                    binding.btnOptIn.setOnClickListener(object : PulsateOnSingleClickListener() {
                        override fun onSingleClick(v: View?, action: String) {
                            // Location updates are switched on before any permission is asked for,
                            // so the setting stays on even if the user then denies the request.
                            PulsateProvider.getDI().pulsateManager().setLocationUpdatesEnabled(true)
                            popupWindow.dismiss()
                            // The caller is told before the permission request is made. In
                            // PulsateLocationPermissionManagerPrivate this callback clears the
                            // visible flag.
                            listener.onSingleClick(v, "")
                            //On Android R You must first obtain foreground location permission and then obtain background location permission.
                            //You cannot request both permissions at the same time.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // On R and later only fine location is requested here. Background
                                // location goes through createBackgroundLocationPermissionInApp as
                                // a separate request.
                                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(
                                        mActivity,
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                        mRequestCode
                                    )
                                }
                            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On Q, fine and background location are requested in one dialog,
                                // but only when fine location is still missing.
                                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(
                                        mActivity,
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                        mRequestCode
                                    )
                                }
                            } else {
                                // Below Q there is no background location permission, and the
                                // request is made without checking first.
                                ActivityCompat.requestPermissions(
                                    mActivity,
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    mRequestCode
                                )
                            }
                        }
                    })
                    // Not now closes the popup and leaves the location setting and permissions
                    // untouched.
                    binding.btnNotNow.setOnClickListener(object : PulsateOnSingleClickListener() {
                        override fun onSingleClick(v: View?, action: String) {
                            popupWindow.dismiss()
                            listener.onSingleClick(v, "")
                        }
                    })
                }
            }
        }
    }

    /**
     * Follows the same popup flow as createLocationPermissionInApp but with the background layout.
     * Only the opt-in action differs.
     */
    fun createBackgroundLocationPermissionInApp(listener: PulsateOnSingleClickListener){
        //work with the root view:
        val rootView: ViewGroup = mActivity.window.decorView.findViewById(android.R.id.content)
        rootView.post {
            mActivity.runOnUiThread {
                val binding = BigInAppMessageBackgroundLocationBinding.inflate(mLayoutInflater)
                val popUpView = binding.root
                binding.root.visibility = View.INVISIBLE
                //Get device dimensions
                val display = mActivity.windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)

                // Initialize a new instance of popup window
                val popupWindow = PopupWindow(
                    popUpView,  // Custom view to show in popup window
                    size.x,  // Width of popup window
                    size.y - 10,  // Height of popup window
                    true
                )
                popupWindow.showAtLocation(
                    rootView,  // Location to display popup window
                    Gravity.BOTTOM,  // Exact position of layout to display popup
                    0,  // X offset
                    0 // Y offset
                )
                popupWindow.setOnDismissListener { listener.onSingleClick(null, "") }
                popUpView.post {
                    binding.root.visibility = View.VISIBLE
                    binding.btnOptIn.setOnClickListener(object : PulsateOnSingleClickListener() {
                        override fun onSingleClick(v: View?, action: String) {
                            PulsateProvider.getDI().pulsateManager().setLocationUpdatesEnabled(true)
                            popupWindow.dismiss()
                            listener.onSingleClick(v, "")
                            // Below R, opting in enables updates and closes the popup but requests
                            // nothing. Background location is requested only when it is not yet
                            // granted.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (ActivityCompat.checkSelfPermission(
                                        mActivity,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    ActivityCompat.requestPermissions(
                                        mActivity,
                                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                        mRequestCode
                                    )
                                }
                            }
                        }
                    })
                    binding.btnNotNow.setOnClickListener(object : PulsateOnSingleClickListener() {
                        override fun onSingleClick(v: View?, action: String) {
                            popupWindow.dismiss()
                            listener.onSingleClick(v, "")
                        }
                    })
                }
            }
        }
    }
}
