package com.obvora.external.pulsate.manager.sub

import android.app.Activity
import android.location.Location
import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.external.pulsate.listener.IPulsateValueListener

/**
 * Both permission requests report back through the activity's onRequestPermissionsResult with the
 * given requestCode. Use distinct codes to tell them apart. On recent Android versions background
 * location can only be granted after foreground location, so askForLocationPermission comes first.
 */
interface IPulsateLocationManager {
    /**
     * Ask for permission to access background location
     * @param activity: Activity that will handle a permission's request result, typically the LauncherActivity
     * @param requestCode: The onRequestPermissionsResult request code parameter for each permission
     */
    fun askForBackgroundLocationPermission(activity: Activity, requestCode: Int)

    /**
     * Ask for permission to access foreground location
     * @param activity: Activity that will handle a permission's request result, typically the LauncherActivity
     * @param requestCode: The onRequestPermissionsResult request code parameter for each permission
     */
    fun askForLocationPermission(activity: Activity, requestCode: Int)

    /**
     * Set the listener to get triggered when a geofence event occurs
     * @param geofenceListener: interface to handle when a geofence event occurs
     */
    fun setGeofenceListener(geofenceListener: IPulsateGeofenceListener?)

    /**
     * The location is delivered through the listener rather than returned.
     */
    fun getLastKnownLocation(listener: IPulsateValueListener<Location>?)
    /**
     * Enable or disable beacon and geofence monitoring for campaigns dependent on location data w/ `isEnabled`.
     * This option is only required for beacon enabled campaigns.
     * NOTE: This will create a Foreground service with a minimal i.e. 1 minute interval location polling. Please consider privacy laws that restricted background use
     * @param isEnabled: If location with beacons should be enabled
     */
    fun sendLocationWithBeaconEvents(isEnabled: Boolean)

    /**
     * Check to see if beacons and geofences are monitored
     * @param listener: result of the check
     */
    fun isLocationWithBeaconEvents(listener: IPulsateValueListener<Boolean>?)

    /**
     * This switch is separate from sendLocationWithBeaconEvents, which governs beacon and geofence
     * monitoring.
     */
    fun isLocationUpdatesEnabled(listener: IPulsateValueListener<Boolean>?)
    fun setLocationUpdatesEnabled(isLocationUpdatesEnabled: Boolean)
}
