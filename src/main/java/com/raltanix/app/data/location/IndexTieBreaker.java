/*
 * Applies the primary ordering, an AccuracyTieBreaker. On a tie it puts the observation with the
 * larger sequenceNo first, so IndexTieBreaker is the last step of the distance, accuracy, sequence
 * chain.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class IndexTieBreaker<T> implements Comparator {

    public final Comparator primary;

    @Override
    public final int compare(Object o, Object o1)
    {
        int i = primary.compare(o, o1);
        if (i != 0)
        {
            return i;
        }
        // Higher sequence number first
        int j = ((SurveyTrackObservation)o1).sequenceNo;
        SurveyTrackObservation surveytrackobservation = (SurveyTrackObservation)o;
        int k = surveytrackobservation.sequenceNo;
        return LocationUtils.compareNullable(Integer.valueOf(j), Integer.valueOf(k));
    }

    public IndexTieBreaker(AccuracyTieBreaker comparator)
    {
        primary = comparator;
    }
}
