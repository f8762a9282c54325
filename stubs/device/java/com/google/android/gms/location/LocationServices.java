package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Play services' LocationServices (Play services can't run here): the fused client
 * it hands out reads Android's own LocationManager, which a Robolectric run can feed with locations.
 */
public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new LocationManagerFusedClient(context);
    }
}
