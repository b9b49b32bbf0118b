/*
 * Runs the map service directly through Robolectric's service controller and checks its
 * notification and how it reacts when mocking is refused. The first test saves a map state before
 * starting the service, because that state is what the notification shows first.
 */
package com.dralera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The mock service's notification and its way out when the app may not mock locations.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMapServiceTest {

    /**
     * A phone on which this app has not been allowed to mock locations.
     */
    @Implements(LocationManager.class)
    public static class MockingDenied {
        /**
         * Under this shadow, registering the mock provider throws SecurityException, as on a phone
         * where the app may not mock locations.
         */
        @Implementation
        protected void addTestProvider(String name, boolean requiresNetwork, boolean requiresSatellite,
                boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed,
                boolean supportsBearing, int powerRequirement, int accuracy) {
            throw new SecurityException("not allowed to mock locations");
        }
    }

    @Test
    public void showsTheSavedPositionThenTheNameItGetsAndNothingWhenTheIconIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.saveMapState(app, new AddressInfo(new LatLng(48.8584, 2.2945), 9f));
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<MyMapService> service = Robolectric.buildService(MyMapService.class).create().startCommand(0, 1);
        assertEquals("Current location: lat/lng: (48.8584,2.2945)", MapsActivityTest.notificationText());
        // A broadcast with this action and a state_id extra carries a place's name to the running
        // service, which then shows that name.
        app.sendBroadcast(new Intent("state_receiver_action").putExtra("state_id", "Eiffel Tower"));
        MapsActivityTest.idle();
        assertEquals("Current location: Eiffel Tower", MapsActivityTest.notificationText());
        // Destroying the service removes the notification.
        service.destroy();
        assertNull(MapsActivityTest.notificationText());

        // With the icon off, a newly started service posts nothing.
        AppSettings.setShowIcon(app, false);
        Robolectric.buildService(MyMapService.class).create().startCommand(0, 1);
        assertNull(MapsActivityTest.notificationText());
    }

    @Test
    @Config(shadows = MockingDenied.class)
    public void withoutTheRightToMockItOpensTheDeveloperSettings() {
        Robolectric.buildService(MyMapService.class).create().startCommand(0, 1);
        // Instead of mocking, the service opens the developer settings and explains why in a
        // toast.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, opened.getAction());
        assertEquals("Allow this app to mock locations in the developer settings", ShadowToast.getTextOfLatestToast());
    }
}
