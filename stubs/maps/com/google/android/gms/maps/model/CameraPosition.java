// Stand-in for the maps library, which no registry serves: where the camera looks.
package com.google.android.gms.maps.model;

/**
 * The camera's target {@code a} and zoom {@code b}.
 */
public final class CameraPosition {
    public final LatLng a;
    public final float b;

    public CameraPosition(LatLng target, float zoom) {
        this.a = target;
        this.b = zoom;
    }
}
