/*
 * Shows and clears a single status-bar notification that reports the current fake location and
 * reopens the map screen when tapped. Every notification uses id 20, so each new one replaces the
 * previous one. The NotificationManager is fetched only in showNotification, so cancelNotification
 * relies on showNotification having run first on the same instance.
 */
package com.dralera.app;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class GpsNotification {
    protected final int notificationId = 20;
    private Context context;
    private NotificationManager notificationManager;

    public GpsNotification(Context context) {
        this.context = context;
    }

    public void showNotification(String text) {
        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Cancel previous notification
        notificationManager.cancel(notificationId);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.fake_gps)
                        .setContentTitle(context.getString(R.string.fake_location))
                        .setContentText(context.getString(R.string.current_location, text));
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MapsActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and updates its
        // extras on each call instead of creating a new one.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        // Builds the notification and issues it.
        notificationManager.notify(notificationId, mBuilder.getNotification());
    }

    public void cancelNotification() {
        notificationManager.cancel(notificationId);
    }
}
