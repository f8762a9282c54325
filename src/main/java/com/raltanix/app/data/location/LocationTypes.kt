package com.raltanix.app.data.location

/** Where a fix came from. */
enum class LocationSource { DEVICE_FUSED, DEVICE_GNSS, PHOTO_EXIF, MANUAL_ENTRY }

/** Datum of a coordinate pair. */
enum class CoordinateSystem { WGS84, GCJ02 }

/** Which location permission the fix was taken under; NOT_APPLICABLE for photos and manual entry. */
enum class PermissionGranularity { PRECISE, APPROXIMATE, NOT_APPLICABLE }

enum class QualityReason {
    INVALID_COORDINATE, OUT_OF_RANGE, NULL_ISLAND, MISSING_PROVENANCE, FUTURE_TIMESTAMP,
    TOO_OLD, MISSING_ACCURACY, INVALID_ACCURACY, TOO_INACCURATE, MOCK_LOCATION,
}

enum class RejectReason { INSUFFICIENT_SAMPLES, TARGET_ACCURACY_NOT_REACHED, UNSTABLE_SAMPLES }

/** Why the track filter refused a point. */
enum class RejectionReason {
    INVALID_COORDINATE, NULL_ISLAND, MOCK_LOCATION, APPROXIMATE_LOCATION, MISSING_ACCURACY, INVALID_ACCURACY,
    TOO_INACCURATE, FUTURE_TIMESTAMP, TOO_OLD, DUPLICATE, OUT_OF_ORDER, IMPLAUSIBLE_SPEED,
}

enum class FixStatus { ACCEPTED, PENDING, REJECTED, WEAK }

enum class SegmentKind { GAP, UNCERTAIN_RELOCATION }

class LocationUnavailableException : Exception()

class MissingPermissionException : Exception()

data class SampleRequest(val timeoutMillis: Long = 30_000L)

/** Who turned coordinates into an address, when, and in which datums. */
data class AddressResolutionProvenance(
    val provider: String,
    val providerVersion: String,
    val resolvedAtEpochMillis: Long,
    val inputCoordinateReference: CoordinateSystem,
    val providerCoordinateReference: CoordinateSystem,
)

/** One stored track point as the track filter sees it. */
data class SurveyTrackObservation(
    @JvmField val clientPointId: String,
    @JvmField val sequenceNo: Int,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val horizontalAccuracyMeters: Float?,
    @JvmField val observedAtEpochMillis: Long,
    @JvmField val receivedAtEpochMillis: Long?,
    @JvmField val isMock: Boolean,
    @JvmField val permissionGranularity: PermissionGranularity,
)

data class SurveyTrackPointEvaluation(
    val observation: SurveyTrackObservation,
    val status: FixStatus,
    val reason: RejectionReason?,
)

data class SurveyTrackAcceptedPoint(
    val observation: SurveyTrackObservation,
    val segmentIndex: Int,
    val segmentKind: SegmentKind?,
    val distanceMeters: Double,
)

/** What the track filter carries from one point to the next. */
data class SurveyTrackProcessingState(
    val candidates: List<SurveyTrackObservation> = emptyList(),
    val lastAccepted: SurveyTrackObservation? = null,
    val lastCandidateTimeMillis: Long? = null,
    val lastSeenTimeMillis: Long? = null,
    val maxSequence: Int = -1,
    val recentKeys: List<String> = emptyList(),
    val segmentIndex: Int = 0,
    val segmentBreak: SegmentKind? = null,
    val summary: SurveyTrackSummary = SurveyTrackSummary(),
)

data class SurveyTrackEvaluationResult(
    val points: List<SurveyTrackPointEvaluation>,
    val acceptedPoints: List<SurveyTrackAcceptedPoint>,
    val summary: SurveyTrackSummary,
    val finalState: SurveyTrackProcessingState,
)

/**
 * Picks the scientific GNSS fix: only precise, real fixes with an accuracy count; the best is the
 * most central one, then the most accurate, then the newest.
 */
class ScientificGpsSelectionPolicy(
    val minimumSamples: Int = 3,
    val targetAccuracyMeters: Float = 20f,
    val maxDriftMeters: Double = 20.0,
) {
    fun filterUsableSamples(samples: List<LocationFix>): List<LocationFix> = samples.filter {
        it.permissionGranularity == PermissionGranularity.PRECISE && !it.isMock && it.horizontalAccuracyMeters != null
    }

    fun hasAccurateSample(samples: List<LocationFix>): Boolean =
        samples.any { it.horizontalAccuracyMeters!! <= targetAccuracyMeters }

    fun selectBestSample(samples: List<LocationFix>): LocationFix? =
        samples.minWithOrNull(TimestampTieBreaker<LocationFix>(DistanceTieBreaker<LocationFix>(TrackDistanceComparator<LocationFix>(samples, this))) as Comparator<LocationFix>)

    companion object {
        @JvmStatic
        fun distanceMeters(a: LocationFix, b: LocationFix): Double {
            val results = FloatArray(1)
            android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results)
            return results[0].toDouble()
        }
    }
}
