/*
 * Bundles the push opt-out and location-tracking flags, an avatar URL, geofences, beacons and an
 * in-app notification into one value; only withLocationData is mutable, and it defaults to true.
 */
package com.obvora.internal.data.model.session

import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification

data class PulsateStartAndGetData(
	val optedOutOfPush: Boolean,
	val locationTrackingEnabled: Boolean,
	val userAvatarUrl: String,
	val geofences: List<PulsateGeofence>,
	val beacons: List<PulsateBeacon>,
	val inAppNotification: PulsateInAppNotification,
	var withLocationData: Boolean = true
)
