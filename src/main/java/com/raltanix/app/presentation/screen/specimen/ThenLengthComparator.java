/*
 * Last link of the suggestion ordering: when every earlier tier ties, picked names are ranked by
 * length under Integer's natural order, shorter first.
 */
package com.raltanix.app.presentation.screen.specimen;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;

public final class ThenLengthComparator<T> implements Comparator {
    /**
     * The case-insensitive containment tier; its nonzero result is returned as is.
     */
    public final Comparator previous;
    public final boolean useSecondary;

    public ThenLengthComparator(ThenIgnoreCaseComparator comparator, boolean useSecondary) {
        this.previous = comparator;
        this.useSecondary = useSecondary;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.previous.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        SpecimenRepository specimenRepository = SpecimenRepository.INSTANCE;
        boolean useSecondary = this.useSecondary;
        // For "Amanita" (7) against "Amanita muscaria" (16), the lengths compare 7 to 16, placing
        // the shorter name first.
        Integer valueOf = Integer.valueOf(specimenRepository.pickName((SpeciesSuggestion) first, useSecondary).length());
        return LocationUtils.compareNullable(valueOf,
                Integer.valueOf(specimenRepository.pickName((SpeciesSuggestion) second, useSecondary).length()));
    }
}
