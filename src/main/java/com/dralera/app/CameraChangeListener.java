package com.dralera.app;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Records the zoom level and moves the marker to the camera target
 * whenever the camera position changes.
 */
class CameraChangeListener implements com.google.android.gms.maps.e {

    /**
     * controller.marker must already be set when the first camera change arrives.
     */
    final MapController controller;

    CameraChangeListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void a(CameraPosition cameraPosition) {
        this.controller.zoom = cameraPosition.b;   // record the zoom level
        LatLng target = controller.map.a().a; // the camera's target position
        this.controller.marker.a(target);               // move the marker there
    }

}
