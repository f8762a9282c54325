/*
 * Immutable pair of float coordinates with value equality. It can serve as a map or set key
 * because equals and hashCode both work from the same bit-level view of x and y.
 */
package com.raltanix.app.presentation.screen.survey;

public final class NormalizedTrackPoint {
    public final float x;
    public final float y;

    public NormalizedTrackPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedTrackPoint)) {
            return false;
        }
        NormalizedTrackPoint normalizedTrackPoint = (NormalizedTrackPoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits in hashCode.
        return Float.compare(this.x, normalizedTrackPoint.x) == 0 && Float.compare(this.y, normalizedTrackPoint.y) == 0;
    }

    @Override
    public final String toString() {
        return "NormalizedTrackPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
