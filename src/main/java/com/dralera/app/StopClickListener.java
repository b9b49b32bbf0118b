/*
 * Handles the stop button: removes the mock GPS provider, stops MyMapService, shows a toast and
 * closes the map screen. mapController is set at this point because this listener is attached only
 * in onMapReady, after the controller is built.
 */
package com.dralera.app;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StopClickListener implements View.OnClickListener {
    final MapsActivity activity;

    StopClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mapController.removeMockProvider();
        activity.stopService(new Intent(activity, MyMapService.class));
        Toast.makeText(activity, activity.getString(R.string.application_stopped), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
