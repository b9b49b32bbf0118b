// Stand-in for the maps library, which no registry serves: a map that keeps its camera and
// markers and tells its camera listener when the camera moves. It draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: its camera, its markers and the camera listener.
 */
public class c {
    private CameraPosition camera = new CameraPosition(new com.google.android.gms.maps.model.LatLng(0, 0), 2f);
    private final List<d> markers = new ArrayList<d>();
    private e cameraListener;

    /**
     * @return the camera's position
     */
    public final CameraPosition a() {
        return camera;
    }

    /**
     * Moves the camera and tells the camera listener.
     */
    public final void a(b update) {
        camera = update.position;
        if (cameraListener != null) {
            cameraListener.a(camera);
        }
    }

    /**
     * Adds a marker.
     */
    public final d a(MarkerOptions options) {
        d marker = new d(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Sets the listener told of each camera move.
     */
    public final void a(e listener) {
        this.cameraListener = listener;
    }
}
