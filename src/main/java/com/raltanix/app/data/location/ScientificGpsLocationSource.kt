/*
 * Collects GPS fixes until the latest window of fixes is stable or the request's timeout expires.
 * Every fix is appended to one list, which is filtered again on each emission. A stable window
 * returns the best usable fix. Otherwise the gathered samples decide between a timeout and a
 * rejection reason, and exceptions map to permission, availability or failure outcomes.
 */
package com.raltanix.app.data.location

import android.content.Context
import com.raltanix.app.data.location.LocationResult.Accepted
import com.raltanix.app.data.location.LocationResult.Failure
import com.raltanix.app.data.location.LocationResult.InsufficientEvidence
import com.raltanix.app.data.location.LocationResult.PermissionDenied
import com.raltanix.app.data.location.LocationResult.Timeout
import com.raltanix.app.data.location.LocationResult.Unavailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

class ScientificGpsLocationSource(context: Context) {
    private val gpsSource: LocationTrackSource = AndroidGpsFixStream(context.applicationContext)
    private val filter: ScientificGpsSelectionPolicy = ScientificGpsSelectionPolicy()
    private val policy: LocationQualityPolicy = LocationQualityPolicy(maxHorizontalAccuracyMeters = 30f)

    suspend fun current(request: SampleRequest): LocationResult {
        val samples = mutableListOf<LocationFix>()
        return try {
            // Null here means either the timeout fired or the track ended without a stable window;
            // samples lives outside this block, so the fixes already gathered still decide the
            // result below.
            val stable = withTimeoutOrNull(request.timeoutMillis) {
                gpsSource.observeTrack().firstOrNull { sample ->
                    samples += sample
                    // Stable once the latest samples include an accurate fix and stay within the drift limit.
                    val recent = filter.filterUsableSamples(filterUsable(samples)).takeLast(filter.minimumSamples)
                    // Collection continues while the window has too few usable fixes or none of
                    // them is at or under the target accuracy.
                    if (recent.size < filter.minimumSamples ||
                        recent.none { it.horizontalAccuracyMeters!! <= filter.targetAccuracyMeters }
                    ) {
                        false
                    } else {
                        var maxDrift = 0.0
                        // Compares every pair once and keeps the largest distance; a window of n
                        // fixes gives n(n-1)/2 distances, for example 3 for three fixes.
                        for (i in recent.indices) {
                            for (j in i + 1 until recent.size) {
                                maxDrift = maxOf(
                                    maxDrift,
                                    ScientificGpsSelectionPolicy.distanceMeters(recent[i], recent[j]),
                                )
                            }
                        }
                        maxDrift <= filter.maxDriftMeters
                    }
                }?.let { filter.selectBestSample(filterUsable(samples)) }
            }
            val usable = filterUsable(samples)
            when {
                stable != null -> {
                    // Only an accepted fix is written to the shared last-fix slot.
                    LocationUtils.lastFix = stable
                    Accepted(stable, usable.size)
                }
                // Also reached when fixes arrived but every one of them was filtered out.
                usable.isEmpty() -> Timeout
                usable.size < filter.minimumSamples -> {
                    InsufficientEvidence(
                        filter.selectBestSample(usable),
                        usable.size,
                        RejectReason.INSUFFICIENT_SAMPLES,
                    )
                }
                !filter.hasAccurateSample(usable) -> {
                    InsufficientEvidence(
                        filter.selectBestSample(usable),
                        usable.size,
                        RejectReason.TARGET_ACCURACY_NOT_REACHED,
                    )
                }
                else -> {
                    // There are enough samples and an accurate one exists, yet no window ever
                    // passed the stability test.
                    InsufficientEvidence(
                        filter.selectBestSample(usable),
                        usable.size,
                        RejectReason.UNSTABLE_SAMPLES,
                    )
                }
            }
        } catch (error: MissingPermissionException) {
            PermissionDenied
        } catch (error: SecurityException) {
            Logger.error(error, "GPS 精确位置权限在采集过程中被撤销")
            PermissionDenied
        } catch (error: LocationUnavailableException) {
            Unavailable
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.error(error, "GPS 科研定位采集失败")
            Failure(error)
        }
    }

    /**
     * A fix counts as usable only if the selection policy keeps it and the 30 m quality policy
     * reports no reasons against it.
     */
    private fun filterUsable(samples: List<LocationFix>): List<LocationFix> =
        filter.filterUsableSamples(samples).filterNot { policy.evaluate(it).hasReasons }

}
