/*
 * Compares two SurveyTrackObservation items only by sequenceNo, handing the comparison to
 * compareNullable.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class SurveyOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return LocationUtils.compareNullable(((SurveyTrackObservation) a).sequenceNo, ((SurveyTrackObservation) b).sequenceNo);
    }
}
