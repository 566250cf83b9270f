/*
 * Holds a polygonal geofence as a reference location plus a path of coordinate pairs, and derives
 * a center Location from that path.
 */
package com.obvora.internal.data.model.location

import android.location.Location
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Arrays
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class PulsatePolygonalGeofence(
	val guid: String,
	val location: List<Double>,
	val name: String,
	val path: List<List<Double>>,
	val type: String
): PulsateFence() {

	var disposable: Disposable? = null

	// Averages the path points as 3D unit vectors and converts the mean back to latitude/longitude
	fun getPolygonCenter(): Location {
		var x = 0.0
		var y = 0.0
		var z = 0.0

		for (coord in path) {
			// Each path entry is read as longitude at index 0 and latitude at index 1, and both
			// are converted from degrees to radians.
			val lat = PI * coord[1] / 180
			val lon = PI * coord[0] / 180
			x += cos(lat) * cos(lon)
			y += cos(lat) * sin(lon)
			z += sin(lat)
		}

		// An empty path divides zero by zero, so the center becomes NaN.
		val total = path.size
		x /= total
		y /= total
		z /= total

		val centralLongitude = atan2(y, x)
		val centralSquareRoot = sqrt(x * x + y * y)
		val centralLatitude = atan2(z, centralSquareRoot)

		val pathCenter = Location("")
		pathCenter.latitude = centralLatitude * 180 / PI
		pathCenter.longitude = centralLongitude * 180 / PI

		return pathCenter
	}

	fun locationToString(): String {
		// Wrapping the list in a one-element array nests the brackets, e.g. "Location: [[1.0,
		// 2.0]]".
		return "Location: ${Arrays.toString(arrayOf(location))}"
	}

	fun pathToString(): String {
		return "Path: ${Arrays.toString(arrayOf(path))}"
	}

}
