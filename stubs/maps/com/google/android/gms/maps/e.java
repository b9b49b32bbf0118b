// Stand-in for the maps library, which no registry serves: the camera-change listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Told each time the camera moves.
 */
public interface e {
    void a(CameraPosition cameraPosition);
}
