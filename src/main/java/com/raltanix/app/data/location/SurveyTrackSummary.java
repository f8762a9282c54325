/*
 * Immutable value holding an accepted point count and a distance in meters, with equals, hashCode
 * and toString based on both fields. The no-argument and one-argument constructors both yield
 * count 0 and distance 0.0.
 */
package com.raltanix.app.data.location;

public final class SurveyTrackSummary {

    public final int acceptedPointCount;

    public final double distanceMeters;

    public SurveyTrackSummary()
    {
        this(0);
    }

    // The argument is ignored; yields an empty summary
    public SurveyTrackSummary(int i)
    {
        this(0, 0.0D);
    }

    public SurveyTrackSummary(int acceptedPointCount, double distanceMeters)
    {
        this.acceptedPointCount = acceptedPointCount;
        this.distanceMeters = distanceMeters;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof SurveyTrackSummary))
        {
            return false;
        }
        SurveyTrackSummary other = (SurveyTrackSummary) o;
        if (acceptedPointCount != other.acceptedPointCount)
        {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values that hashCode uses.
        return Double.compare(distanceMeters, other.distanceMeters) == 0;
    }

    @Override
    public final int hashCode()
    {
        // Example: count 2 with distance 0.0 gives 62 plus 0, since both halves of the bits of 0.0
        // are zero, so the hash is 62.
        int i = acceptedPointCount * 31;
        long bits = Double.doubleToLongBits(distanceMeters);
        return i + (int) (bits ^ bits >>> 32);
    }

    @Override
    public final String toString()
    {
        return "SurveyTrackSummary(acceptedPointCount=" + acceptedPointCount + ", distanceMeters=" + distanceMeters + ")";
    }
}
