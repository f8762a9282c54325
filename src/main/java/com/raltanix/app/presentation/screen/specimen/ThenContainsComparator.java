/*
 * Second link of the suggestion ordering chain: it defers to the prefix comparator and breaks its
 * ties on containment of the query anywhere in the name.
 */
package com.raltanix.app.presentation.screen.specimen;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;
import kotlin.text.StringsKt;

/**
 * Second tier, consulted only when the primary comparator ties. It compares each picked name's
 * case-insensitive contains result for the query.
 */
public final class ThenContainsComparator<T> implements Comparator {
    /**
     * The prefix tier; any nonzero result from it is returned unchanged.
     */
    public final Comparator primary;
    public final boolean useSecondary;
    public final String query;

    public ThenContainsComparator(PrefixMatchComparator comparator, boolean useSecondary, String query) {
        this.primary = comparator;
        this.useSecondary = useSecondary;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.primary.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        SpecimenRepository repository = SpecimenRepository.INSTANCE;
        boolean useSecondary = this.useSecondary;
        String query = this.query;
        // With query "ita", Amanita and Boletus both fail the prefix tier and tie; containment
        // then gives false against true, putting Amanita first under Boolean's natural order.
        boolean firstMismatch = !StringsKt.contains(repository.pickName((SpeciesSuggestion) first, useSecondary), query, true);
        return LocationUtils.compareNullable(Boolean.valueOf(firstMismatch),
                Boolean.valueOf(!StringsKt.contains(repository.pickName((SpeciesSuggestion) second, useSecondary), query, true)));
    }
}
