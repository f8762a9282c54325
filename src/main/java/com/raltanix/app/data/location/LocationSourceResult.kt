/*
 * Tags a location outcome with the pipeline that produced it: fused or scientific.
 */
package com.raltanix.app.data.location

sealed interface LocationSourceResult {
    data class Fused(val result: GpsFixResult) : LocationSourceResult
    data class Scientific(val result: LocationResult) : LocationSourceResult
}
