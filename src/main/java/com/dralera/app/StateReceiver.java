/*
 * Receives the broadcast sent when a location is named on the map screen and shows the name in the
 * service's notification. Intents without a "state_id" extra are ignored. Nothing happens when the
 * service created no notification because the icon setting was off.
 */
package com.dralera.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StateReceiver extends BroadcastReceiver {

    final MyMapService service;

    StateReceiver(MyMapService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("state_id")) {
            String address = intent.getStringExtra("state_id");
            if (service.notification != null) {
                service.notification.showNotification(address);
            }
        }
    }
}
