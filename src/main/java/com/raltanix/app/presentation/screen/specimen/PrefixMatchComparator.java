/*
 * Ranks species suggestions by whether the chosen name begins with the query, ignoring case; later
 * tiers break its ties.
 */
package com.raltanix.app.presentation.screen.specimen;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;
import kotlin.text.StringsKt;

/**
 * First tier of the suggestion ordering. It compares only whether each picked name starts with the query.
 */
public final class PrefixMatchComparator<T> implements Comparator {
    /**
     * Passed to SpecimenRepository.pickName to choose which of a suggestion's names is tested.
     */
    public final boolean useSecondary;
    public final String query;

    public PrefixMatchComparator(boolean useSecondary, String query) {
        this.useSecondary = useSecondary;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        SpecimenRepository repository = SpecimenRepository.INSTANCE;
        boolean useSecondary = this.useSecondary;
        String query = this.query;
        // Compares mismatch flags: for query "amani", Amanita gives false and Boletus true, and
        // under Boolean's natural order false comes first.
        boolean firstMismatch = !StringsKt.startsWith(repository.pickName((SpeciesSuggestion) first, useSecondary), query, true);
        return LocationUtils.compareNullable(Boolean.valueOf(firstMismatch),
                Boolean.valueOf(!StringsKt.startsWith(repository.pickName((SpeciesSuggestion) second, useSecondary), query, true)));
    }
}
