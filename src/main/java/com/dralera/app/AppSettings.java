/*
 * Reads and writes the app's saved preferences in one private SharedPreferences file named
 * "gps_app_settings": the last map position and zoom, plus three switches for starting at boot,
 * keeping history and showing the notification icon. Every method opens that file by name on each
 * call, so callers share state only through the file and need no instance. Every write goes
 * through apply(), which updates the in-memory copy at once and writes to disk in the background.
 */
package com.dralera.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

public class AppSettings {

    /**
     * Loads a map state from settings cache
     * @return the stored position and zoom
     */
    public static AddressInfo loadMapState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE);
        // Coordinates are stored as strings because SharedPreferences has no double type and a
        // float would lose precision. With nothing stored yet, the result is latitude -33.867,
        // longitude 151.206 at zoom 5.
        String latString = prefs.getString("latitude", String.valueOf(-33.867));
        String lngString = prefs.getString("longitude", String.valueOf(151.206));
        float zoom = prefs.getFloat("zoom", 5.0F);
        // Values written by saveMapState come from String.valueOf(double), so they parse back. Any
        // other non-numeric string under these keys would make parseDouble throw
        // NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(latString), Double.parseDouble(lngString));
        return new AddressInfo(latLng, zoom);
    }

    /**
     * Saves a map state to settings cache
     */
    public static void saveMapState(Context context, AddressInfo state) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).edit();
        editor.putString("latitude", String.valueOf(state.getLatLng().latitude));
        editor.putString("longitude", String.valueOf(state.getLatLng().longitude));
        editor.putFloat("zoom", state.getZoom());
        // apply() returns before the disk write ends, but a loadMapState call right after still
        // sees the new values.
        editor.apply();
    }

    public static void setBootOnStart(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("boot_startup", value).apply();
    }

    public static void setKeepHistory(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("keep_history", value).apply();
    }

    /**
     * Defaults differ: boot_startup reads as false until set, while keep_history and show_icon
     * read as true.
     */
    public static boolean isBootOnStart(Context context) {
        return context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).getBoolean("boot_startup", false);
    }

    public static void setShowIcon(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_icon", value).apply();
    }

    public static boolean isKeepHistory(Context context) {
        return context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).getBoolean("keep_history", true);
    }

    public static boolean isShowIcon(Context context) {
        return context.getSharedPreferences("gps_app_settings", Context.MODE_PRIVATE).getBoolean("show_icon", true);
    }
}
