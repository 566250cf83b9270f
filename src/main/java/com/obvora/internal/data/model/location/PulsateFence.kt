package com.obvora.internal.data.model.location

/**
 * Common base of the circular and the polygonal geofence, so the debug screens can list both.
 */
abstract class PulsateFence
