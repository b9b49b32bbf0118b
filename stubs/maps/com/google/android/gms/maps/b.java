// Stand-in for the maps library, which no registry serves: a camera update.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A camera update that moves the camera to a target at a zoom.
 */
public final class b {
    final CameraPosition position;

    private b(CameraPosition position) {
        this.position = position;
    }

    /**
     * @return an update that moves the camera to the target at the zoom
     */
    public static b a(LatLng target, float zoom) {
        return new b(new CameraPosition(target, zoom));
    }
}
