/*
 * Forwards the set-location button's click to the activity's map controller, which reads the
 * marker's place; the activity is kept only to reach that controller.
 */
package com.dralera.app;

import android.view.View;

/**
 * Sets the marker's place as the GPS position. This listener is only attached in onMapReady, so
 * mapController is set here.
 */
class SetLocationClickListener implements View.OnClickListener {
    final MapsActivity activity;

    SetLocationClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mapController.locateMarker();
    }
}
