/*
 * Third link of the suggestion ordering: after the contains tier ties, it reads the Latin or
 * Chinese name directly from each suggestion and again ranks by case-insensitive containment of
 * the query.
 */
package com.raltanix.app.presentation.screen.specimen;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;
import kotlin.text.StringsKt;

public final class ThenIgnoreCaseComparator<T> implements Comparator {
    /**
     * The contains tier, consulted first; its nonzero results win.
     */
    public final Comparator primary;
    public final boolean useSecondary;
    public final String query;

    public ThenIgnoreCaseComparator(ThenContainsComparator comparator, boolean useSecondary, String query) {
        this.primary = comparator;
        this.useSecondary = useSecondary;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        String latinName;
        String latinName2;
        int compare = this.primary.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        SpecimenRepository.INSTANCE.getClass();
        boolean useSecondary = this.useSecondary;
        // useSecondary selects the Latin name, otherwise the Chinese name; a missing name is
        // treated as empty text rather than failing.
        if (useSecondary) {
            latinName = ((SpeciesSuggestion) first).getLatinName();
            if (latinName == null) {
                latinName = "";
            }
        } else {
            latinName = ((SpeciesSuggestion) first).getChineseName();
            if (latinName == null) {
                latinName = "";
            }
        }
        String query = this.query;
        boolean firstMismatch = !StringsKt.contains(latinName, query, true);
        if (useSecondary) {
            latinName2 = ((SpeciesSuggestion) second).getLatinName();
            if (latinName2 == null) {
                latinName2 = "";
            }
        } else {
            latinName2 = ((SpeciesSuggestion) second).getChineseName();
            if (latinName2 == null) {
                latinName2 = "";
            }
        }
        // Mismatch flags are compared as in the earlier tiers, so a suggestion whose name contains
        // the query ranks ahead under Boolean's natural order.
        return LocationUtils.compareNullable(Boolean.valueOf(firstMismatch), Boolean.valueOf(!StringsKt.contains(latinName2, query, true)));
    }
}
