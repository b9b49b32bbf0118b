/*
 * Keeps the fake position running in the background. Each start command reloads the saved map
 * state, builds a new FakeLocationProvider, pushes that position once, and shows the notification
 * if the icon setting is on. It also listens for "state_receiver_action" broadcasts, so a location
 * named on the map screen can update the notification text. onDestroy cancels the notification and
 * unregisters the receiver.
 */
package com.dralera.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class MyMapService extends Service {

    FakeLocationProvider locationSpoofer;
    GpsNotification notification;
    private BroadcastReceiver stateReceiver = new StateReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (notification != null) {
            notification.cancelNotification();
        }
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerReceiver(stateReceiver, new  IntentFilter("state_receiver_action"));
        boolean isShowNotif = AppSettings.isShowIcon(getApplicationContext());
        // The position is the one last saved by AppSettings.saveMapState, or the default position
        // when nothing was saved.
        final AddressInfo state = AppSettings.loadMapState(getApplication());

        locationSpoofer = new FakeLocationProvider(getApplicationContext());
        locationSpoofer.setMockLocation(state.getLatLng());

        if (isShowNotif) {
            notification = new GpsNotification(getApplicationContext());
            notification.showNotification(state.getLatLng().toString());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }
}
