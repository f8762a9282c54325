/*
 * Holds the chosen fix, whether scientific GNSS supplied it, and both sources' outcomes.
 */
package com.raltanix.app.data.location

internal data class RapidDeviceLocationResult(
  val fix: LocationFix?,
  val usedScientificGnss: Boolean,
  val scientificResult: LocationResult,
  val fusedResult: GpsFixResult?,
)
