/*
 * Orders captured locations by elapsed-realtime nanoseconds, earliest first.
 */
package com.raltanix.app.service

// Locations without an elapsed-realtime timestamp sort last.
class TimeOrderComparator : Comparator<CapturedLocation> {

    override fun compare(p1: CapturedLocation, p2: CapturedLocation): Int {
        // A null timestamp becomes Long.MAX_VALUE, so two nulls compare as 0, and so do a null and
        // a real MAX_VALUE.
        return compareValues(
                p1.observedElapsedRealtimeNanos ?: Long.MAX_VALUE,
                p2.observedElapsedRealtimeNanos ?: Long.MAX_VALUE
        )
    }
}
