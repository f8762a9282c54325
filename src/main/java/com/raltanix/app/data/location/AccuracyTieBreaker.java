/*
 * Orders SurveyTrackObservation items by the primary comparator first. When that reports a tie, it
 * compares their horizontalAccuracyMeters values through compareNullable, with a null accuracy
 * replaced by Float.MAX_VALUE beforehand.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class AccuracyTieBreaker<T> implements Comparator {

    /**
     * Set by the constructor; in this package it is a SurveyPointDistanceComparator, so accuracy
     * only decides between points with equal distance totals.
     */
    public final Comparator primary;

    @Override
    public final int compare(Object o, Object o1)
    {
        int i = primary.compare(o, o1);
        if (i == 0)
        {
            // Missing accuracy sorts last
            Float float0 = ((SurveyTrackObservation) o).horizontalAccuracyMeters;
            Float left = float0 == null ? Float.valueOf(Float.MAX_VALUE) : float0;
            Float float1 = ((SurveyTrackObservation) o1).horizontalAccuracyMeters;
            // Two observations that both lack accuracy both become MAX_VALUE here and still tie.
            i = LocationUtils.compareNullable(left, float1 == null ? Float.valueOf(Float.MAX_VALUE) : float1);
        }
        return i;
    }

    public AccuracyTieBreaker(SurveyPointDistanceComparator comparator)
    {
        primary = comparator;
    }
}
