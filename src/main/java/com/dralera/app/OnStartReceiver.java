/*
 * Starts MyMapService when this receiver gets a broadcast, but only if the boot_startup setting is
 * on. That setting defaults to false, so nothing starts until the user enables it.
 */
package com.dralera.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class OnStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isRunOnStartup = AppSettings.isBootOnStart(context);
        Log.d("start_gps", "Starting gps " + isRunOnStartup);
        if (isRunOnStartup) {
            context.startService(new Intent(context, MyMapService.class));
        }
    }
}
