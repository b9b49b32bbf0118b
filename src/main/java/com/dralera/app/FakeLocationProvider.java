/*
 * Feeds a fixed position into Android's GPS location provider by registering a test provider there
 * and pushing Location objects to it. The context constructor sets up the provider immediately.
 * setMockLocation and removeTestProvider need an instance built that way, because the no-argument
 * constructor leaves locationManager and context null. When the system refuses mock locations with
 * a SecurityException, both setup and each push show a hint and open the developer settings
 * screen.
 */
package com.dralera.app;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

public class FakeLocationProvider {
    private final String tag = "LOC_FAKER";
    private LocationManager locationManager;
    private Context context;

    public FakeLocationProvider() {
    }

    public FakeLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context;
        setupTestProvider();
    }

    public static void openDevelopmentSettings(Context context) {
        Toast.makeText(context, context.getString(R.string.enable_mock_locations), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setupTestProvider() {
        try { //***** Main init starts here *****
            // The test provider declares no network, satellite or cell requirement and no monetary
            // cost. It declares no altitude, speed or bearing support, with low power use and fine
            // accuracy.
            locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        } catch (Exception e) {
            LogUtil.logException(e);
            // An IllegalArgumentException is handled by removing the GPS test provider and adding
            // it again. This retry is not wrapped, so a second failure propagates out of the
            // constructor.
            if (e instanceof IllegalArgumentException) {
                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
                locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            } else if (e instanceof SecurityException) {
                openDevelopmentSettings(context);
                // Returning skips setTestProviderEnabled. Any other exception falls through after
                // its toast, and the provider is still enabled.
                return;
            } else {
                Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
            }
        }
        locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * An IllegalArgumentException here, such as when no GPS test provider is registered, is only
     * logged.
     */
    protected void removeTestProvider() {
        try {
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
        } catch (IllegalArgumentException e) {
            LogUtil.logException(e);
        }
    }

    public void setMockLocation(LatLng latlng) {
        Location newLocation = new Location(LocationManager.GPS_PROVIDER);
        newLocation.setLatitude(latlng.latitude);
        newLocation.setLongitude(latlng.longitude);
        // setTestProviderLocation rejects an incomplete Location. For that reason accuracy and
        // wall-clock time are always set, and elapsed realtime nanos from API 17 on.
        newLocation.setAccuracy(0);
        newLocation.setTime(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LogUtil.logMessage("setting_elapsed");
            newLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }
        try {
            locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, newLocation);
        } catch (Exception e) {
            if (e instanceof SecurityException) {
                LogUtil.logException(e);
                openDevelopmentSettings(context);
            } else {
                LogUtil.logException(e);
                Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
