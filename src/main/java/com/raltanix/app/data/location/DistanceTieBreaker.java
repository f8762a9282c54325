/*
 * Orders LocationFix values by the primary comparator, a TrackDistanceComparator. It breaks ties
 * by comparing horizontalAccuracyMeters through compareNullable.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class DistanceTieBreaker<T> implements Comparator {

    public final Comparator primary;

    @Override
    public final int compare(Object a, Object b) {
        int order = primary.compare(a, b);
        if (order != 0) {
            return order;
        }
        // Unlike AccuracyTieBreaker, null accuracies reach compareNullable unchanged.
        return LocationUtils.compareNullable(((LocationFix) a).horizontalAccuracyMeters, ((LocationFix) b).horizontalAccuracyMeters);
    }

    public DistanceTieBreaker(TrackDistanceComparator primary) {
        this.primary = primary;
    }
}
