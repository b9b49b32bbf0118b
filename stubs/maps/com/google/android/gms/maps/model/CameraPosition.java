// Stand-in for the maps library, which no registry serves: where the camera looks.
package com.google.android.gms.maps.model;

/**
 * The camera's target and zoom.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Lacks the real class's tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
