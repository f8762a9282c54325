/*
 * Ranks SurveyTrackObservation items by the sum of their haversine distances to every observation
 * in the points list. The two sums are compared with compareNullable, and AccuracyTieBreaker uses
 * this comparator as its primary ordering.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;
import java.util.List;

public final class SurveyPointDistanceComparator<T> implements Comparator {

    public final List points;

    @Override
    public final int compare(Object o, Object o1) {
        SurveyTrackObservation surveytrackobservation = (SurveyTrackObservation)o;
        List list = points;
        double d = 0.0D;
        double d1 = 0.0D;
        // Example: if the two points lie 10 m and 30 m from o, d1 ends at 40.0. An empty list
        // leaves both sums at 0.0, so the tie-breakers decide.
        for (SurveyTrackObservation other : (List<SurveyTrackObservation>) list)
        {
            d1 += LocationUtils.haversineDistance(surveytrackobservation, other);
        }

        Double double1 = Double.valueOf(d1);
        SurveyTrackObservation surveytrackobservation1 = (SurveyTrackObservation)o1;
        for (SurveyTrackObservation other : (List<SurveyTrackObservation>) list)
        {
            d += LocationUtils.haversineDistance(surveytrackobservation1, other);
        }

        return LocationUtils.compareNullable(double1, d);
    }

    public SurveyPointDistanceComparator(List list)
    {
        points = list;
    }
}
