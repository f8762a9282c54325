/*
 * Orders LocationFix values by a DistanceTieBreaker first, then by observedElapsedRealtimeNanos
 * with the newest first.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class TimestampTieBreaker<T> implements Comparator {

    public final Comparator primary;

    @Override
    public final int compare(Object a, Object b) {
        int order = primary.compare(a, b);
        if (order != 0) {
            return order;
        }
        // Newer timestamps first; missing timestamps sort last
        Long leftTimestamp = ((LocationFix) b).observedElapsedRealtimeNanos;
        if (leftTimestamp == null) {
            leftTimestamp = Long.MIN_VALUE;
        }
        LocationFix left = (LocationFix) a;
        Long rightTimestamp = left.observedElapsedRealtimeNanos;
        if (rightTimestamp == null) {
            rightTimestamp = Long.MIN_VALUE;
        }
        return LocationUtils.compareNullable(leftTimestamp, rightTimestamp);
    }

    public TimestampTieBreaker(DistanceTieBreaker primary) {
        this.primary = primary;
    }
}
