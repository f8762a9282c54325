/*
 * Sorts MemberStat entries by getCount from largest to smallest, leaving null handling to
 * LocationUtils.compareNullable.
 */
package com.raltanix.app.presentation.screen.team;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;

public final class DescendingValueComparator<T> implements Comparator {
    /**
     * Casts both arguments to MemberStat, so any other element type throws ClassCastException.
     */
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments swapped to sort in descending order
        return LocationUtils.compareNullable(((MemberStat) second).getCount(), ((MemberStat) first).getCount());
    }
}
