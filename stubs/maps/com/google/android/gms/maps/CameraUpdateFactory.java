// Stand-in for the maps library, which no registry serves: makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Makes camera updates.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * @return an update that moves the camera to the target at the zoom
     */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        // Works here without the maps library being initialized first, unlike the real factory.
        return new CameraUpdate(new CameraPosition(target, zoom));
    }
}
