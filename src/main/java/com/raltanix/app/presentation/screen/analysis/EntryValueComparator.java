/*
 * Orders Map.Entry objects by the int value of their Number values, with the largest first.
 */
package com.raltanix.app.presentation.screen.analysis;

import com.raltanix.app.data.location.LocationUtils;
import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj0, Object obj1) {
        // Descending by numeric value; non-numbers count as 0
        Object value = ((Map.Entry) obj1).getValue();
        boolean isInstanceResult = value instanceof Number;
        Number num = null;
        Number num1;
        if (isInstanceResult) {
            num1 = (Number) value;
        } else {
            num1 = null;
        }
        Integer i0 = num1 != null ? num1.intValue() : 0;
        value = ((Map.Entry) obj0).getValue();
        if (value instanceof Number) {
            num = (Number) value;
        }
        int i1 = num != null ? num.intValue() : 0;
        return LocationUtils.compareNullable(i0, i1);
    }
}
