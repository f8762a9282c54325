/*
 * Orders QualityReason values by their enum ordinal, so the result follows the declaration order
 * of QualityReason's constants.
 */
package com.raltanix.app.data.location;

import java.util.Comparator;

public final class SurveyStatusComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj0, Object obj1) {
        int i = LocationUtils.compareNullable(((QualityReason) obj0).ordinal(), ((QualityReason) obj1).ordinal());
        return i;
    }
}
