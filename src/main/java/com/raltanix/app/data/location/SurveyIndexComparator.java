/*
 * Orders SurveyTrackObservation items by sequenceNo alone through compareNullable, with no further
 * tie-breaking.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class SurveyIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        int result = LocationUtils.compareNullable(((SurveyTrackObservation) obj1).sequenceNo, ((SurveyTrackObservation) obj2).sequenceNo);
        return result;
    }
}
