/*
 * Collects small helpers around field location data: collection and range utilities, coroutine
 * wrappers, hand-written JSON output, Gson field reading, form validation, bounding boxes, easing,
 * team statistics and GPS track filtering. Tracking data flows from an Android Location through
 * toLocationFix, and batches of track samples go through filterLocationFixes. filterLocationFixes
 * threads an immutable SurveyTrackProcessingState through markSeen, recordAccepted and
 * haversineDistance and returns the updated state. Sequence ordering, duplicate detection and
 * segment continuity carry over between batches only when each returned state is passed to the
 * next call. The JSON helpers assume a StringBuilder that starts with an opening brace.
 */
package com.raltanix.app.data.location

import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltanix.app.presentation.screen.analysis.CategoryCount
import keyvalue.KeyValuePair
import app.model.MemberStatDto
import app.model.Specimen
import app.model.TeamMember
import app.model.TeamStatistics
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object LocationUtils {

/**
 * Volatile, so a value written on one thread is visible to readers on other threads without
 * locking.
 */
@Volatile
var lastFix: LocationFix? = null

/**
 * The ArrayList constructor copies the elements, so later changes to the list do not write through
 * to the vararg array.
 */
fun <T> mutableListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Sizes 0 and 1 are replaced by the shared empty list and an immutable singleton, while larger
 * lists come back as the same instance.
 */
fun <T> optimizeReadOnlyList(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> singletonListOf(list[0])
    else -> list
}

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * asList wraps the vararg array without copying, so the result is a fixed-size view over that
 * array.
 */
fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

fun <T> singletonSetOf(element: T): Set<T> = Collections.singleton(element)

/**
 * toSet drops duplicates and keeps first-seen order.
 */
fun <T> setOfElements(vararg elements: T): Set<T> =
    if (elements.isNotEmpty()) elements.toSet() else emptySet()

/**
 * Returns -1 for an empty list.
 */
fun List<*>.lastElementIndex(): Int = size - 1

/**
 * The checks run in this order, so an inverted range raises IllegalArgumentException even when an
 * index is also out of bounds. toIndex is exclusive and may equal size: with size 5, the range
 * 2..5 passes, 3..2 throws, and 0..6 throws.
 */
fun rangeCheck(size: Int, fromIndex: Int, toIndex: Int) {
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * toIndex is exclusive, and no bounds check is done here, so indices outside the array throw
 * ArrayIndexOutOfBoundsException.
 */
fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

/**
 * The same reference, including two nulls, compares as 0, and null sorts before any value. The
 * unchecked cast means mixing unrelated Comparable types can fail with ClassCastException inside
 * compareTo.
 */
@JvmStatic
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * The list must be sorted ascending under compareNullable. The method returns the match index, or
 * -(insertion point + 1) when there is no match. Searching 4 in [1, 3, 5]: mid 1 gives 3<4 so
 * low=2, then mid 2 gives 5>4 so high=1, and the loop ends returning -3.
 */
fun binarySearchNullable(list: ArrayList<out Comparable<*>?>, element: Comparable<*>?): Int {
    val toIndex = list.size
    rangeCheck(list.size, 0, toIndex)
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val comparison = compareNullable(list[mid], element)
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun throwCountOverflow() {
    throw ArithmeticException("Count overflow has happened.")
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Gives the last value a stepped progression actually reaches without passing end. For start 0,
 * end 10, step 3 it returns 10 - (1 - 0).mod(3) = 9, matching 0,3,6,9. mod stays non-negative for
 * a positive divisor, so negative bounds work too.
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - (end.mod(step) - start.mod(step)).mod(step)
    // Mirrors the positive case: start 10, end 0, step -3 gives 0 + (1 - 0).mod(3) = 1, matching
    // 10,7,4,1.
    step < 0 -> if (start <= end) end else end + (start.mod(-step) - end.mod(-step)).mod(-step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// Treats the bits as an unsigned 64-bit value.
fun unsignedLongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 2047L)

/**
 * Returning the nullable type forces the JVM to use the boxed Boolean.
 */
fun boxBoolean(value: Boolean): Boolean? = value

/**
 * Calls the Integer constructor, so each call allocates a new object instead of using the valueOf
 * cache.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

/**
 * Throwable.addSuppressed rejects the throwable itself with IllegalArgumentException, so
 * self-suppression is skipped.
 */
fun Throwable.addSuppressedIfDistinct(exception: Throwable) {
    if (this !== exception) {
        addSuppressed(exception)
    }
}

/**
 * The returned continuation starts the block on the given receiver only when it is resumed with
 * Unit. It bypasses any dispatcher until it is wrapped with interceptedOrSelf.
 */
fun <R, T> (suspend R.() -> T).createCoroutineFor(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> = createCoroutineUnintercepted(receiver, completion)

/**
 * Wraps the continuation with the context's ContinuationInterceptor when there is one; otherwise
 * the continuation itself comes back.
 */
fun <T> Continuation<T>.interceptedOrSelf(): Continuation<T> = intercepted()

/**
 * The list is a view backed by the entries array, without a copy.
 */
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): List<E> = entries.asList()

fun <T> keyValueOf(key: String, value: T): KeyValuePair<T> = KeyValuePair(key, value)

/**
 * A comma is written whenever the builder holds more than one character, so the first field must
 * follow a lone "{". For example, "{" plus ("a", 1) and ("b", NaN) gives {"a":1,"b":null. NaN and
 * infinities become null because JSON has no literal for them, and the caller appends the closing
 * brace.
 */
fun StringBuilder.appendJsonField(key: String, value: Any?) {
    if (length > 1) append(',')
    appendJsonString(key)
    append(':')
    when (value) {
        null -> append("null")
        is Double -> append(if (value.isFinite()) value.toString() else "null")
        is Float -> append(if (value.isFinite()) value.toString() else "null")
        is Number, is Boolean -> append(value)
        else -> appendJsonString(value.toString())
    }
}

/**
 * Null values are left out entirely rather than written as null.
 */
fun StringBuilder.appendJsonFieldIfNotNull(key: String, value: Any?) {
    if (value != null) appendJsonField(key, value)
}

fun StringBuilder.appendJsonString(value: String) {
    append('"')
    value.forEach { character ->
        when (character) {
            '"' -> append("\\\"")
            '\\' -> append("\\\\")
            '\b' -> append("\\b")
            '\u000C' -> append("\\f")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            '\t' -> append("\\t")
            else -> {
                if (character.code < 0x20) {
                    append("\\u")
                    append(character.code.toString(16).padStart(4, '0'))
                } else {
                    append(character)
                }
            }
        }
    }
    append('"')
}

/**
 * Requires precise permission, a total age from 0 to 10000 ms, and a finite accuracy above 0 and
 * up to 40 m. The age is the fix's elapsedAgeMillis plus the time since receipt: 3000 + 8000 =
 * 11000 ms fails. A null age or a negative sum also fails.
 */
fun isPreciseAndFresh(fix: LocationFix, millisSinceReceived: Long): Boolean {
    if (fix.permissionGranularity != PermissionGranularity.PRECISE) return false

    val ageMillis = fix.elapsedAgeMillis()?.let { fixAgeMillis ->
        fixAgeMillis + millisSinceReceived
    } ?: return false
    if (ageMillis !in 0L..10_000L) return false

    val accuracy = fix.horizontalAccuracyMeters ?: return false
    return accuracy.isFinite() && accuracy > 0f && accuracy <= 40f
}

fun Location.toLocationFix(
    permissionGranularity: PermissionGranularity
): LocationFix? {
    val nowWallClockMillis = System.currentTimeMillis()
    // A non-positive device timestamp is treated as having no time, and the fix is dropped.
    val fixWallClockMillis = time.takeIf { it > 0L } ?: return null
    // A fix stamped later than now gives a negative age, which fails the range check below.
    val ageMillis = nowWallClockMillis - fixWallClockMillis

    // 废品过滤：延迟>10秒不要，精度差于30米不要，模拟定位不要
    if (
        ageMillis !in 0L..10_000L ||
        accuracy > 30f ||
        isFromMockProvider
    ) {
        return null
    }

    // Keeps both wall-clock and elapsed-realtime times for observation and receipt. Optional
    // fields become null when the Location reports them as absent.
    return LocationFix(
        latitude = latitude,
        longitude = longitude,
        horizontalAccuracyMeters = accuracy.takeIf { hasAccuracy() },
        observedAtEpochMillis = fixWallClockMillis,
        receivedAtEpochMillis = nowWallClockMillis,
        observedElapsedRealtimeNanos = elapsedRealtimeNanos.takeIf { it > 0L },
        receivedElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(),
        altitudeMeters = altitude.takeIf { hasAltitude() },
        provider = provider,
        source = if (provider == LocationManager.GPS_PROVIDER) {
            LocationSource.DEVICE_GNSS
        } else {
            LocationSource.DEVICE_FUSED
        },
        isMock = isFromMockProvider,
        permissionGranularity = permissionGranularity
    )
}

// Identity of a sample: timestamp plus exact coordinate bits.
fun sampleKey(sample: SurveyTrackObservation): String {
    // The raw bits keep 0.0 and -0.0 apart and avoid decimal formatting differences in the key.
    val latitudeBits = sample.latitude.toBits()
    val longitudeBits = sample.longitude.toBits()
    return "${sample.observedAtEpochMillis}|$latitudeBits|$longitudeBits"
}

/**
 * Returns a new state with this sample as the last accepted point, one more accepted point and the
 * distance added to the running total.
 */
fun recordAccepted(state: SurveyTrackProcessingState, sample: SurveyTrackObservation, distanceMeters: Double): SurveyTrackProcessingState {
    val stats = state.summary
    return state.copy(
        lastAccepted = sample,
        summary = SurveyTrackSummary(stats.acceptedPointCount + 1, stats.distanceMeters + distanceMeters)
    )
}

/**
 * maxSequence and lastSeenTimeMillis only move forward, and a null lastSeen acts as
 * Long.MIN_VALUE. recentKeys keeps the newest 8 keys and drops the oldest.
 */
fun markSeen(state: SurveyTrackProcessingState, sample: SurveyTrackObservation): SurveyTrackProcessingState {
    val lastSeen = state.lastSeenTimeMillis
    return state.copy(
        maxSequence = max(state.maxSequence, sample.sequenceNo),
        lastSeenTimeMillis = max(lastSeen ?: Long.MIN_VALUE, sample.observedAtEpochMillis),
        recentKeys = (state.recentKeys + sampleKey(sample)).takeLast(8)
    )
}

/**
 * Validates the samples in sequence order, keeps a window of the last three good ones and
 * accepts the most central of them, unless it implies an implausible speed.
 */
fun filterLocationFixes(
    initialState: SurveyTrackProcessingState,
    samples: List<SurveyTrackObservation>
): SurveyTrackStepResult {
    val decisions = ArrayList<SurveyTrackPointEvaluation>()
    val acceptedPoints = ArrayList<SurveyTrackAcceptedPoint>()
    var state = initialState
    // Sorting makes a copy and leaves the input unchanged. The sort is stable, so samples with
    // equal sequence numbers keep their input order.
    for (sample in samples.sortedBy { it.sequenceNo }) {
        val maxSequence = state.maxSequence
        val sequence = sample.sequenceNo
        val accuracy = sample.horizontalAccuracyMeters
        val timestamp = sample.observedAtEpochMillis
        val receivedAt = sample.receivedAtEpochMillis
        val lastSeen = state.lastSeenTimeMillis
        // The first matching branch gives the reason, so a mock sample at 0,0 is reported as
        // NULL_ISLAND, not MOCK_LOCATION.
        val rejection: RejectionReason? = when {
            !sample.latitude.isFinite() || !sample.longitude.isFinite() -> RejectionReason.INVALID_COORDINATE
            sample.latitude !in -90.0..90.0 || sample.longitude !in -180.0..180.0 ->
                RejectionReason.INVALID_COORDINATE
            sample.latitude == 0.0 && sample.longitude == 0.0 -> RejectionReason.NULL_ISLAND
            sample.isMock -> RejectionReason.MOCK_LOCATION
            sample.permissionGranularity != PermissionGranularity.PRECISE -> RejectionReason.APPROXIMATE_LOCATION
            accuracy == null -> RejectionReason.MISSING_ACCURACY
            !accuracy.isFinite() || accuracy <= 0f -> RejectionReason.INVALID_ACCURACY
            accuracy > 40f -> RejectionReason.TOO_INACCURATE
            // Both time checks apply only when the receipt time is known. A sample stamped more
            // than 1 s after receipt counts as future, and one received more than 30 s after it
            // was observed counts as too old.
            receivedAt != null && timestamp - receivedAt > 1_000L -> RejectionReason.FUTURE_TIMESTAMP
            receivedAt != null && receivedAt - timestamp > 30_000L -> RejectionReason.TOO_OLD
            // Sequence numbers must strictly exceed every number already processed, across batches
            // through the state. The key check also catches repeated readings that arrive with a
            // new number.
            sequence <= maxSequence -> RejectionReason.DUPLICATE
            sampleKey(sample) in state.recentKeys -> RejectionReason.DUPLICATE
            lastSeen != null && timestamp <= lastSeen -> RejectionReason.OUT_OF_ORDER
            else -> null
        }

        // Rejected samples still raise maxSequence, so a resent copy is caught as DUPLICATE. They
        // do not enter recentKeys or lastSeenTimeMillis.
        if (rejection != null) {
            decisions.add(SurveyTrackPointEvaluation(sample, FixStatus.REJECTED, rejection))
            state = state.copy(maxSequence = max(maxSequence, sequence))
            continue
        }

        // Accuracy cannot be null here because of the MISSING_ACCURACY branch. Samples with
        // accuracy above 20 and up to 40 m are marked seen but never become candidates.
        if (accuracy!! > 20f) {
            decisions.add(SurveyTrackPointEvaluation(sample, FixStatus.WEAK, null))
            state = markSeen(state, sample)
            continue
        }

        val lastCandidateTime = state.lastCandidateTimeMillis
        // More than 120 s since the last candidate empties the window and forgets the last
        // accepted point. The next accepted point then opens a new GAP segment with distance 0.
        if (lastCandidateTime != null && timestamp - lastCandidateTime > 120_000L) {
            state = state.copy(
                candidates = emptyList(),
                lastAccepted = null,
                segmentIndex = state.segmentIndex + 1,
                segmentBreak = SegmentKind.GAP
            )
        }
        // The window holds up to three of the newest candidates, but the state keeps only two.
        // After the first two, every good sample completes a sliding window of three.
        val window = (state.candidates + sample).takeLast(3)
        val seenState = markSeen(state, sample)
        state = seenState.copy(lastCandidateTimeMillis = timestamp, candidates = window.takeLast(2))
        decisions.add(SurveyTrackPointEvaluation(sample, FixStatus.PENDING, null))
        // The first two candidates after a start or a gap only produce PENDING decisions.
        if (window.size < 3) continue

        // Picks the candidate with the smallest summed distance to the others. Ties go to better
        // accuracy, then to the newer sequence; the result cannot be null because the window holds
        // three entries.
        val best = window.minWithOrNull(
            compareBy<SurveyTrackObservation> { candidate -> window.sumOf { haversineDistance(candidate, it) } }
                .thenBy { it.horizontalAccuracyMeters }
                .thenByDescending { it.sequenceNo }
        )!!
        val lastAccepted = state.lastAccepted
        if (lastAccepted == null) {
            acceptedPoints.add(SurveyTrackAcceptedPoint(best, state.segmentIndex, state.segmentBreak, 0.0))
            state = recordAccepted(state, best, 0.0)
            continue
        }

        val lastSequence = lastAccepted.sequenceNo
        // The chosen point may be an older candidate already accepted, so it is skipped rather
        // than added twice or moving the track backwards.
        if (best.sequenceNo <= lastSequence) continue

        val distance = haversineDistance(lastAccepted, best)
        val lastAccuracy = lastAccepted.horizontalAccuracyMeters!!
        val bestAccuracy = best.horizontalAccuracyMeters!!
        // The movement threshold is 0.7 × hypot of both accuracies, clamped to 4–10 m. With
        // accuracies 6 and 8, hypot is 10, so moves of 7 m or less are ignored and record no
        // decision.
        if (distance <= max(4.0, min(10.0, hypot(lastAccuracy.toDouble(), bestAccuracy.toDouble()) * 0.7))) {
            continue
        }

        // Speed discounts half the summed accuracies, capped at 12 m. Distance 50 m with
        // accuracies 10 and 14 over 10 s gives (50 − 12) / 10 = 3.8 m/s, which exceeds 3.5. A
        // non-positive time gap yields infinite speed.
        val seconds = (best.observedAtEpochMillis - lastAccepted.observedAtEpochMillis) / 1000.0
        val tolerance = min(12.0, (lastAccuracy.toDouble() + bestAccuracy) * 0.5)
        val speed = if (seconds > 0.0) max(0.0, distance - tolerance) / seconds else Double.POSITIVE_INFINITY
        if (speed <= 3.5) {
            // The full distance, not the discounted one, is stored and added to the summary.
            acceptedPoints.add(SurveyTrackAcceptedPoint(best, state.segmentIndex, state.segmentBreak, distance))
            state = recordAccepted(state, best, distance)
            continue
        }

        // A tight cluster entirely newer than the last accepted point starts a new segment.
        if (window.all { it.sequenceNo > lastSequence }) {
            // With three points this checks all three pairs for the widest spread.
            var maxSpread = 0.0
            for (first in window.indices) {
                for (second in first + 1 until window.size) {
                    maxSpread = max(maxSpread, haversineDistance(window[first], window[second]))
                }
            }
            // The jump is recorded as distance 0, so the relocation does not inflate the summary
            // distance.
            if (maxSpread <= 20.0) {
                val relocated = state.copy(
                    lastAccepted = null,
                    segmentIndex = state.segmentIndex + 1,
                    segmentBreak = SegmentKind.UNCERTAIN_RELOCATION
                )
                acceptedPoints.add(SurveyTrackAcceptedPoint(best, relocated.segmentIndex, relocated.segmentBreak, 0.0))
                state = recordAccepted(relocated, best, 0.0)
                continue
            }
        }
        // best may already have a PENDING decision, so one sample can end up with two evaluations
        // in the list.
        decisions.add(SurveyTrackPointEvaluation(best, FixStatus.REJECTED, RejectionReason.IMPLAUSIBLE_SPEED))
    }
    // Passing the returned state to the next call keeps the window, duplicate checks and segment
    // numbering continuous.
    return SurveyTrackStepResult(state, decisions, acceptedPoints)
}

fun JsonObject.parseCategory(fallbackKey: String): CategoryCount {
    // A missing "name" falls back to fallbackKey, and the value is trimmed before the blank check.
    val name = (get("name") ?: get(fallbackKey))?.asString?.trim()
    require(!name.isNullOrBlank()) { "分析分类名称缺失，请刷新重试" }

    // A fractional count such as 3.5, or one outside Int range, makes intValueExact throw
    // ArithmeticException instead of producing this message.
    val count = get("count")?.asBigDecimal?.intValueExact()
        ?: throw IllegalArgumentException("分析分类数量无效，请刷新重试")
    require(count >= 0) { "分析分类数量无效，请刷新重试" }
    return CategoryCount(name = name, count = count)
}

/**
 * Objects, arrays and JSON null give null. A string primitive goes through Gson's boolean parsing,
 * so strings other than "true" read as false.
 */
fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    val element = get(key) ?: return null
    return if (element is JsonPrimitive) element.asBoolean else null
}

/**
 * Skips keys whose value is missing or not a primitive. Numbers and booleans come back in their
 * string form.
 */
fun JsonObject.getFirstString(vararg keys: String): String? {
    return keys.firstNotNullOfOrNull { key ->
        get(key)?.takeIf { it is JsonPrimitive }?.asString
    }
}

/**
 * Returns an error message, or null when valid. The trimmed value must be 11 digits starting with
 * 1 and then 3–9, and blank input gets its own message first.
 */
fun validatePhoneNumber(value: String): String? {
    return when {
        value.isBlank() -> "请填写手机号"
        !Regex("^1[3-9]\\d{9}$").matches(value.trim()) -> "请填写正确的11位手机号"
        else -> null
    }
}

/**
 * The regex checks only the shape, while strict parsing with full consumption rejects impossible
 * days such as month 13 or February 30. The future check compares zero-padded yyyy-MM-dd strings,
 * whose lexicographic order matches date order, using today in the default time zone.
 */
fun validateCollectionDate(value: String, allowFuture: Boolean = false): String? {
    val today = Date()
    val trimmedValue = value.trim()
    if (!Regex("^[0-9]{4}-[0-9]{2}-[0-9]{2}$").matches(trimmedValue)) return "采集日期格式应为 yyyy-MM-dd"

    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
    val position = ParsePosition(0)
    return if (dateFormat.parse(trimmedValue, position) == null || position.index != trimmedValue.length) {
        "采集日期不存在，请选择有效日期"
    } else if (!allowFuture && trimmedValue > dateFormat.format(today)) {
        "采集日期不能是未来时间"
    } else null
}

/**
 * Reads the array as alternating x,y values and ignores an odd trailing element. Each value is
 * rounded to one decimal, so 1.26 becomes 1.3. An empty array leaves inverted infinities, which
 * sort() swaps into a rectangle spanning everything.
 */
fun FloatArray.toRectF(): RectF = RectF(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
).apply {
    for (i in 1 until size step 2) {
        val x = Math.round(this@toRectF[i - 1] * 10f) / 10f
        val y = Math.round(this@toRectF[i] * 10f) / 10f
        left = minOf(left, x)
        top = minOf(top, y)
        right = maxOf(right, x)
        bottom = maxOf(bottom, y)
    }
    sort()
}

/**
 * Eases from 0 to initial over duration: 0 at elapsed 0, initial/2 at half the duration, initial
 * at the full duration. elapsed is not clamped, and a zero duration divides by zero.
 */
fun easeInOutCubic(elapsed: Float, initial: Float, duration: Float): Float {
    var timeValue = elapsed / (duration / 2f)
    val value = initial / 2f
    if (timeValue < 1f) return value * timeValue * timeValue * timeValue + 0f
    timeValue -= 2f
    return value * (timeValue * timeValue * timeValue + 2f) + 0f
}

fun validateManualLocation(
    latitudeText: String,
    longitudeText: String
): ManualLocationValidation {
    if (latitudeText.isBlank() && longitudeText.isBlank()) {
        return ManualLocationValidation(isValid = true, latitude = null, longitude = null, errorMessage = null)
    }
    if (latitudeText.isBlank() || longitudeText.isBlank()) {
        return ManualLocationValidation(
            isValid = false,
            latitude = null,
            longitude = null,
            errorMessage = "纬度和经度必须同时填写"
        )
    }

    val lat = latitudeText.toDoubleOrNull()
    val lng = longitudeText.toDoubleOrNull()
    if (lat == null || lng == null || lat.isNaN() || lat.isInfinite() || lng.isNaN() || lng.isInfinite()) {
        return ManualLocationValidation(
            isValid = false,
            latitude = null,
            longitude = null,
            errorMessage = "经纬度必须是有限数字"
        )
    }
    if (lat !in -90.0..90.0) {
        return ManualLocationValidation(
            isValid = false,
            latitude = null,
            longitude = null,
            errorMessage = "纬度超出有效范围(-90°~90°)"
        )
    }
    if (lng !in -180.0..180.0) {
        return ManualLocationValidation(
            isValid = false,
            latitude = null,
            longitude = null,
            errorMessage = "经度超出有效范围(-180°~180°)"
        )
    }
    if (lat == 0.0 && lng == 0.0) {
        return ManualLocationValidation(
            isValid = false,
            latitude = null,
            longitude = null,
            errorMessage = "坐标 0,0 属无效定位，请填写真实采集点"
        )
    }
    return ManualLocationValidation(isValid = true, latitude = lat, longitude = lng, errorMessage = null)
}

/**
 * Drops specimens without an id and keeps the first specimen for each id, in input order.
 */
fun distinctSpecimensWithId(data: List<Specimen>): ArrayList<Specimen> {
    val withId = data.filter { it.id != null }
    val seenIds = HashSet<Any?>()
    val result = ArrayList<Specimen>()
    for (specimen in withId) {
        if (seenIds.add(specimen.id)) {
            result.add(specimen)
        }
    }
    return result
}

/**
 * The total is never below minimumTotal, and the per-member average divides that total, not the
 * distinct count: a minimum of 10, 6 specimens and 4 members gives 10 and 2.5. Status values other
 * than 0, 1 and 2 are counted in none of the three buckets. A specimen counts for a member when
 * its collectorId or userId equals the member's key.
 */
fun buildSatelliteSummary(
    data: List<Specimen>,
    members: List<TeamMember>,
    minimumTotal: Int
): TeamStatistics {
    val activeSpecimens = distinctSpecimensWithId(data)
    val total = maxOf(minimumTotal, activeSpecimens.size)
    return TeamStatistics(
        totalSpecimens = total,
        identifiedCount = activeSpecimens.count { it.identifyStatus == 1 },
        unidentifiedCount = activeSpecimens.count { it.identifyStatus == 0 },
        failedCount = activeSpecimens.count { it.identifyStatus == 2 },
        monthCount = 0,
        memberCount = members.size,
        avgPerMember = if (members.isEmpty()) 0.0 else total.toDouble() / members.size,
        memberStats = members.map { member ->
            val key = member.userId ?: member.id
            MemberStatDto(
                userId = key,
                name = member.name ?: member.user?.name.orEmpty(),
                count = activeSpecimens.count { it.collectorId == key || it.userId == key }
            )
        }
    )
}

// Haversine distance in meters.
@JvmStatic
fun haversineDistance(left: SurveyTrackObservation, right: SurveyTrackObservation): Double {
    // No longitude wrap is needed, because sin² of half the difference has period 2π, so a 359°
    // difference acts like 1°.
    val deltaLat = Math.toRadians(right.latitude - left.latitude)
    val deltaLng = Math.toRadians(right.longitude - left.longitude)
    val lat1 = Math.toRadians(left.latitude)
    val lat2 = Math.toRadians(right.latitude)
    // min(1.0, …) below stops rounding from pushing the asin argument above 1, which would give
    // NaN for nearly opposite points.
    val sinLat = sin(deltaLat / 2)
    val cosProduct = cos(lat2) * cos(lat1)
    val sinLng = sin(deltaLng / 2)
    // Multiplier is the Earth's mean diameter in meters.
    return asin(sqrt(min(1.0, sinLng * sinLng * cosProduct + sinLat * sinLat))) * 1.27420176E7
}
}
