package com.dralera.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Records the zoom level and moves the marker to the camera target
 * whenever the camera position changes.
 */
class CameraChangeListener implements GoogleMap.OnCameraChangeListener {

    /**
     * controller.marker must already be set when the first camera change arrives.
     */
    final MapController controller;

    CameraChangeListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        this.controller.zoom = cameraPosition.zoom;   // record the zoom level
        LatLng target = controller.map.getCameraPosition().target; // the camera's target position
        this.controller.marker.setPosition(target);               // move the marker there
    }

}
