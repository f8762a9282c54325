/*
 * Holds one recorded track point: position, time, optional accuracy, and its segment.
 * TrackRouteDrawer joins two points only when their segmentId matches.
 */
package com.raltanix.app.presentation.screen.survey

import com.raltanix.app.data.location.SegmentKind

data class TrackCoordinate(
    val latitude: Double,
    val longitude: Double,
    val observedAtEpochMillis: Long,
    val accuracyMeters: Float?,
    val segmentId: Int,
    val segmentKind: SegmentKind?
)
