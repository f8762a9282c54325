/*
 * Builds a one-line JSON evidence record for a location fix, copies it to the system clipboard and
 * then confirms with a snackbar. The class is itself a `(LocationFix) -> Unit`, so it can be
 * passed straight in as a callback. Each call runs the quality policy once; that one evaluation
 * gives both the ACCEPTED/REJECTED decision and the rejection reason list. On API 24 and later the
 * clip is marked sensitive before it is set, and the snackbar is launched on the given scope
 * afterwards.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.location.CoordinateSystem
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationQualityPolicy
import com.raltanix.app.data.location.SurveyStatusComparator
import com.raltanix.app.data.location.QualityReason
import com.raltanix.app.data.location.LocationUtils.appendJsonField
import com.raltanix.app.data.location.LocationUtils.appendJsonFieldIfNotNull
import com.raltanix.app.data.location.LocationUtils.appendJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ClipboardCopyAction(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
) : (LocationFix) -> Unit {
    override fun invoke(fix: LocationFix) {
        // A new policy is built on every call. The decision field and the rejectionReasons array
        // both read this one result, so they cannot disagree.
        val evaluation = LocationQualityPolicy().evaluate(fix)
        val json =
            buildString {
                append('{')
                appendJsonField("schemaVersion", 1)
                appendJsonFieldIfNotNull("eventID", fix.acquisitionSessionId)
                appendJsonFieldIfNotNull("measurementID", fix.measurementId)
                appendJsonField(
                    "qualityDecision",
                    if (evaluation.hasReasons) "REJECTED" else "ACCEPTED",
                )
                appendJsonField("decimalLatitude", fix.latitude)
                appendJsonField("decimalLongitude", fix.longitude)
                // This `when` is used as a value and has no else branch, so it covers every
                // CoordinateSystem value; a new value will not compile until it is mapped here.
                appendJsonField(
                    "geodeticDatum",
                    when (fix.coordinateReference) {
                        CoordinateSystem.WGS84 -> "EPSG:4326"
                        CoordinateSystem.GCJ02 -> "GCJ-02"
                    },
                )
                // Only a positive, finite accuracy is written. For example, 4.5f becomes 4.5,
                // while null, 0f, negative values, NaN and infinity drop the field.
                appendJsonFieldIfNotNull(
                    "coordinateUncertaintyInMeters",
                    fix.horizontalAccuracyMeters?.takeIf { it > 0f && it.isFinite() },
                )
                appendJsonFieldIfNotNull(
                    "georeferencedDate",
                    fix.observedAtEpochMillis?.let {
                        // The 'Z' in the pattern is a literal, so it is correct only because the
                        // time zone is set to UTC. For example, epoch 0 formats as
                        // "1970-01-01T00:00:00.000Z".
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date(it))
                    },
                )
                // A null or blank provider drops the field. Otherwise the source name and provider
                // are joined with a colon, for example "<source name>:gps".
                appendJsonFieldIfNotNull(
                    "georeferenceSources",
                    fix.provider
                        ?.takeIf { it.isNotBlank() }
                        ?.let { "${fix.source.name}:$it" },
                )
                appendJsonField("receivedAtEpochMillis", fix.receivedAtEpochMillis)
                appendJsonFieldIfNotNull("observedElapsedRealtimeNanos", fix.observedElapsedRealtimeNanos)
                appendJsonFieldIfNotNull("receivedElapsedRealtimeNanos", fix.receivedElapsedRealtimeNanos)
                appendJsonFieldIfNotNull("fixAgeAtReceiptMillis", fix.elapsedAgeMillis())
                appendJsonFieldIfNotNull("altitudeMeters", fix.altitudeMeters)
                appendJsonFieldIfNotNull("verticalAccuracyMeters", fix.verticalAccuracyMeters)
                appendJsonField("locationIsMock", fix.isMock)
                appendJsonField("permissionGranularity", fix.permissionGranularity.name)
                // Reasons are sorted with SurveyStatusComparator so that the copied list has a set
                // order, and each reason is written by its name.
                val rejectionReasons =
                    evaluation.reasons.sortedWith(SurveyStatusComparator<QualityReason>()).map { it.name }
                // The builder starts with '{', which has length 1, so a length above 1 means an
                // earlier field was written and a separator is needed.
                if (length > 1) {
                    append(',')
                }
                appendJsonString("rejectionReasons")
                append(':')
                append('[')
                // A comma goes before every element except the first. With no reasons this writes
                // "rejectionReasons":[], which matches an ACCEPTED decision.
                rejectionReasons.forEachIndexed { index, reason ->
                    if (index > 0) {
                        append(',')
                    }
                    appendJsonString(reason)
                }
                append(']')
                append('}')
            }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("FungTree 定位验收证据", json)
        // Setting extras on a ClipDescription is gated to API 24 and later, so older devices copy
        // the same JSON without the sensitive flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            clip.description.extras =
                PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                }
        }
        clipboard.setPrimaryClip(clip)
        // showSnackbar suspends, so it runs in a coroutine on the scope and invoke returns as soon
        // as the clip is set.
        scope.launch { snackbarHostState.showSnackbar("已复制定位验收证据") }
    }
}
