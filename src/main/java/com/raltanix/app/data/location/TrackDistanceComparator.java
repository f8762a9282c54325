/*
 * Ranks LocationFix values by their summed distance to every fix in points, measured with
 * ScientificGpsSelectionPolicy.distanceMeters. The two totals are compared through
 * compareNullable, and DistanceTieBreaker uses this comparator as its primary ordering.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class TrackDistanceComparator<T> implements Comparator {

    public final List points;

    /**
     * Only touched through getClass(); distanceMeters itself is called statically.
     */
    public final ScientificGpsSelectionPolicy distanceMetric;

    @Override
    public final int compare(Object a, Object b) {
        LocationFix track = (LocationFix) a;
        Iterable iterable = points;
        double sum = 0.0;
        for (Object obj : iterable) {
            LocationFix point = (LocationFix) obj;
            // getClass() throws NullPointerException when distanceMetric is null, so a missing
            // policy fails on the first point rather than silently.
            distanceMetric.getClass();
            sum += ScientificGpsSelectionPolicy.distanceMeters(track, point);
        }
        Double left = Double.valueOf(sum);
        LocationFix track1 = (LocationFix) b;
        double sum1 = 0.0;
        // Computes the same sum for b over the same list, using an explicit iterator; with an
        // empty list both totals stay 0.0.
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            LocationFix point = (LocationFix) iterator.next();
            distanceMetric.getClass();
            sum1 += ScientificGpsSelectionPolicy.distanceMeters(track1, point);
        }
        return LocationUtils.compareNullable(left, Double.valueOf(sum1));
    }

    public TrackDistanceComparator(List points, ScientificGpsSelectionPolicy distanceMetric) {
        this.points = points;
        this.distanceMetric = distanceMetric;
    }
}
