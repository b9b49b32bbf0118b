/*
 * Launches the app the way a home screen does: it finds the launcher activity through the package
 * manager instead of naming it, then runs it through Robolectric's full create-to-visible setup.
 * It prints whether the map controller exists, then the marker and zoom, then every view that has
 * an id or text.
 */
package com.dralera.app;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app from its launcher entry, as the phone's home screen does, in
 * Robolectric, lets the map report ready and prints what the map screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is used; an app with none makes get(0) throw.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        // asSubclass fails the run when the launcher activity is not a MapsActivity.
        MapsActivity activity = (MapsActivity) Robolectric.buildActivity(Class.forName(entry.activityInfo.name, true,
                AppStart.class.getClassLoader()).asSubclass(MapsActivity.class), launch).setup().get();
        System.out.println("Launcher entry: " + entry.activityInfo.name);
        System.out.println("Map ready: " + (activity.mapController != null));
        System.out.println("Marker: " + activity.mapController.marker.getPosition() + ", zoom " + activity.mapController.map.getCameraPosition().zoom);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view with no id reports a non-positive value that has no resource name, so the lookup
        // is skipped.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text
                    + (view.hasOnClickListeners() ? " (wired)" : ""));
        }
        // Depth first, with two more spaces per level, so the printed indent mirrors the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
