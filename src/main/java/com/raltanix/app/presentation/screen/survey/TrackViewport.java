/*
 * Immutable latitude and longitude bounding box with value equality. equals and hashCode both read
 * all four bounds, so viewports with identical bounds are interchangeable as keys.
 */
package com.raltanix.app.presentation.screen.survey;

public final class TrackViewport {
    public final double maxLatitude;
    public final double maxLongitude;
    public final double minLatitude;
    public final double minLongitude;

    /**
     * Parameters take the minimum before the maximum, latitude first, which is not the field
     * declaration order. Values are stored as given, with no check that each minimum is at or
     * below its maximum.
     */
    public TrackViewport(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude) {
        this.minLatitude = minLatitude;
        this.maxLatitude = maxLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
    }

    @Override
    public final int hashCode() {
        long minLatitudeBits = Double.doubleToLongBits(this.minLatitude);
        long maxLatitudeBits = Double.doubleToLongBits(this.maxLatitude);
        long minLongitudeBits = Double.doubleToLongBits(this.minLongitude);
        long maxLongitudeBits = Double.doubleToLongBits(this.maxLongitude);
        // Each double's 64 bits are folded into an int by XORing the high half into the low half.
        // The four results are combined with multiplier 31 in the order minLatitude, maxLatitude,
        // minLongitude, maxLongitude, and overflow wraps. The last term writes its operands the
        // other way round, which makes no difference to XOR.
        return (((((int) (minLatitudeBits ^ (minLatitudeBits >>> 32)) * 31)
                + (int) (maxLatitudeBits ^ (maxLatitudeBits >>> 32))) * 31)
                + (int) (minLongitudeBits ^ (minLongitudeBits >>> 32))) * 31
                + (int) ((maxLongitudeBits >>> 32) ^ maxLongitudeBits);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrackViewport) {
                TrackViewport trackViewport = (TrackViewport) other;
                return Double.compare(this.minLatitude, trackViewport.minLatitude) == 0 && Double.compare(this.maxLatitude, trackViewport.maxLatitude) == 0 && Double.compare(this.minLongitude, trackViewport.minLongitude) == 0 && Double.compare(this.maxLongitude, trackViewport.maxLongitude) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "TrackViewport(minLatitude=" + this.minLatitude + ", maxLatitude=" + this.maxLatitude + ", minLongitude=" + this.minLongitude + ", maxLongitude=" + this.maxLongitude + ")";
    }
}
