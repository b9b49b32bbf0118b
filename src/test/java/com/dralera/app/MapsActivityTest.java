/*
 * Builds a fresh map activity for each test and drives it through clicks, dialogs and the main
 * looper. It then checks what reached the store, the settings, the notification and the services
 * asked to start. Robolectric does not run requested services itself, so tests that need one play
 * the host through startRequestedService. Geocoding runs in AsyncTasks, so waitForTasks must come
 * before checking any names they write.
 */
package com.dralera.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.al.fakegps.app.dao.LocationDao;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mydao.gen.schema.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Drives the map screen as a user does: its buttons, dialogs and what they store and start.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /**
     * Static so the static helpers can reach it; it is reset in every open.
     */
    private static Application app;
    private MapsActivity activity;
    private LocationDao store;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // A second store on the same database file, so rows the app writes can be read here and
        // rows added here appear in the app's dialogs.
        store = new LocationDao(app);
    }

    static void idle() {
        // Runs what is queued on the main looper, such as shown dialogs, toasts and posted
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the AsyncTasks started so far are done, then runs what they hand to the main thread.
     */
    static void waitForTasks() throws Exception {
        // The serial executor runs tasks one at a time in the order queued, so this empty task
        // finishes only after every earlier AsyncTask body; idle then runs the onPostExecute calls
        // they posted. A wait longer than ten seconds fails with a timeout.
        FutureTask<Void> done = new FutureTask<Void>(new Runnable() {
            public void run() {
            }
        }, null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
        idle();
    }

    /**
     * Plays the host's part: creates and starts the service that the app asked to start.
     */
    static MyMapService startRequestedService() {
        // Robolectric only records startService intents; this takes the oldest one not yet taken
        // and fails when it is for another service.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MyMapService.class.getName(), intent.getComponent().getClassName());
        MyMapService service = Robolectric.buildService(MyMapService.class, intent).get();
        // Calls them in the order the system uses: onCreate, then onStartCommand with start id 1.
        service.onCreate();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    static String notificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 20; the result is null when none is showing, such
        // as after destroy or with the icon off.
        return shadowOf(manager).getNotification(20) == null ? null
                : shadowOf(shadowOf(manager).getNotification(20)).getContentText().toString();
    }

    private AlertDialog click(int id) {
        activity.findViewById(id).performClick();
        // Idling first lets whatever the click posted run, so the dialog it opens is the latest
        // one.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static ListView list(AlertDialog dialog) {
        return (ListView) dialog.findViewById(R.id.list);
    }

    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter, so it works for rows that are not laid out on
        // screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.itemAddress)).getText().toString();
    }

    /**
     * Long-presses a row and picks the item at that place in its context menu.
     */
    private static void longPress(ListView list, int position, int item) {
        // getChildAt counts laid-out rows, so the position is only right while the list is
        // scrolled to its top.
        list.getChildAt(position).performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        idle();
    }

    private LatLng marker() {
        return activity.mapController.marker.getPosition();
    }

    private void search(String name) throws Exception {
        AlertDialog dialog = click(R.id.searchAreaButton);
        ((EditText) dialog.findViewById(R.id.inputLocation)).setText(name);
        press(dialog, BUTTON_POSITIVE);
        waitForTasks();
    }

    @Test
    public void mapScreenOpensAtTheSavedStateWithEveryButtonWired() {
        // With nothing saved, the screen opens at -33.867, 151.206 and zoom 5.
        assertEquals(-33.867, marker().latitude, 0);
        assertEquals(151.206, marker().longitude, 0);
        assertEquals(5f, activity.mapController.map.getCameraPosition().zoom, 0);
        for (int id : new int[] {R.id.setLocationButton, R.id.stopAppButton, R.id.searchAreaButton,
                R.id.favoritesButton, R.id.historyButton, R.id.settingsButton}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
    }

    @Test
    public void searchMovesTheMapToThePlaceFoundAndLeavesItForNoPlace() throws Exception {
        search("eiffel tower");
        assertEquals(48.8584, marker().latitude, 0);
        assertEquals(2.2945, activity.mapController.map.getCameraPosition().target.longitude, 0);
        // Neither a name with no match nor an empty name moves the marker away from the last place
        // found.
        search("Atlantis");
        search("");
        assertEquals(48.8584, marker().latitude, 0);
        assertEquals(2.2945, marker().longitude, 0);
    }

    @Test
    public void setLocationSavesStoresStartsTheServiceAndNamesThePlace() throws Exception {
        // The click asks for the service, and its first notification shows the saved position's
        // text because the name is still being looked up.
        activity.findViewById(R.id.setLocationButton).performClick();
        startRequestedService();
        assertEquals("Current location: lat/lng: (-33.867,151.206)", notificationText());
        waitForTasks();
        // After the lookup, the callback renames the notification and the same name becomes the
        // newest history row.
        assertEquals("Current location: Sydney Opera House,Sydney,Australia", notificationText());
        assertEquals("Sydney Opera House,Sydney,Australia", store.getHistory().get(0).getLocName());
        assertTrue(activity.isFinishing());

        // A new activity reopens at the position just saved.
        activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals(-33.867, marker().latitude, 0);
    }

    @Test
    public void setLocationNamesAPlaceWithNoAddressByItsPositionAndKeepsNoHistoryWhenOff() throws Exception {
        AppSettings.setKeepHistory(app, false);
        // Set location takes the camera's target and zoom, so 10, 20 at zoom 7 is what gets saved
        // and named.
        activity.mapController.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 20), 7f));
        activity.findViewById(R.id.setLocationButton).performClick();
        startRequestedService();
        waitForTasks();
        assertEquals("Current location: lat/lng: (10.0,20.0)", notificationText());
        assertEquals(7f, AppSettings.loadMapState(app).getZoom(), 0);
        assertTrue(store.getHistory().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopRemovesTheServiceShowsItsToastAndCloses() {
        activity.findViewById(R.id.stopAppButton).performClick();
        assertEquals(MyMapService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Application stopped", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyListsDeletesAndClears() {
        // With no history the note shows; it hides once rows exist, and the favourite added below
        // must not be listed.
        assertEquals(TextView.VISIBLE, click(R.id.historyButton).findViewById(R.id.noHistoryNote).getVisibility());
        store.addHistory("Colosseum,Rome,Italy", 41.8902, 12.4922);
        store.addHistory("Big Ben,London,United Kingdom", 51.5007, -0.1246);
        store.addFavorite("Tokyo Tower", "Tower", 35.6586, 139.7454);
        AlertDialog dialog = click(R.id.historyButton);
        assertEquals(TextView.GONE, dialog.findViewById(R.id.noHistoryNote).getVisibility());
        assertEquals(2, list(dialog).getAdapter().getCount());
        // Newest first: Big Ben was added last.
        assertEquals("Big Ben,London,United Kingdom", row(list(dialog), 0));

        // In the history menu item 0 deletes the row, which leaves Rome.
        longPress(list(dialog), 0, 0);
        assertEquals(1, list(dialog).getAdapter().getCount());
        assertEquals("Colosseum,Rome,Italy", store.getHistory().get(0).getLocName());

        // Clearing empties the list and the history table while the favourite stays.
        dialog.findViewById(R.id.clearHistory).performClick();
        assertEquals(0, list(dialog).getAdapter().getCount());
        assertTrue(store.getHistory().isEmpty());
        assertEquals(1, store.getFavorites().size());
        press(dialog, BUTTON_POSITIVE);
        assertEquals(TextView.VISIBLE, click(R.id.historyButton).findViewById(R.id.noHistoryNote).getVisibility());
    }

    @Test
    public void pickingAHistoryRowAfterClosingTheSettingsSetsThatPlace() throws Exception {
        // Opening and closing the settings and favourites first checks that picking still works
        // afterwards.
        press(click(R.id.settingsButton), BUTTON_POSITIVE);
        press(click(R.id.favoritesButton), BUTTON_NEGATIVE);
        store.addHistory("Colosseum,Rome,Italy", 41.8902, 12.4922);
        list(click(R.id.historyButton)).performItemClick(null, 0, 0);
        // The pick saves the map state before the service is even started, because onPreExecute
        // runs on this thread.
        assertEquals(41.8902, AppSettings.loadMapState(app).getLatLng().latitude, 0);
        startRequestedService();
        waitForTasks();
        // The service receives the geocoded name of the picked position.
        assertEquals("Current location: Colosseum,Rome,Italy", notificationText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesAddRenameDeleteAndPick() throws Exception {
        AlertDialog favourites = click(R.id.favoritesButton);
        assertEquals(TextView.VISIBLE, favourites.findViewById(R.id.noNotes).getVisibility());
        favourites.findViewById(R.id.addToFavButton).performClick();
        idle();
        // Cancelling the name dialog stores nothing.
        press((AlertDialog) ShadowDialog.getLatestDialog(), BUTTON_NEGATIVE);
        assertTrue(store.getFavorites().isEmpty());

        favourites.findViewById(R.id.addToFavButton).performClick();
        idle();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.favLocationInput)).setText("Opera");
        press(name, BUTTON_POSITIVE);
        // The row shows the typed name at once because the favourite is stored before the lookup
        // runs; its LOC_NAME becomes the address only after waitForTasks.
        assertEquals(TextView.GONE, favourites.findViewById(R.id.noNotes).getVisibility());
        assertEquals("Opera", row(list(favourites), 0));
        waitForTasks();
        assertEquals("Sydney Opera House,Sydney,Australia", store.getFavorites().get(0).getLocName());
        assertEquals("Added to favourites: Opera", ShadowToast.getTextOfLatestToast());

        // In the favourites menu item 0 renames, with the input prefilled with the current name.
        longPress(list(favourites), 0, 0);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) rename.findViewById(R.id.favLocationInput);
        assertEquals("Opera", input.getText().toString());
        input.setText("Harbour");
        press(rename, BUTTON_POSITIVE);
        assertEquals("Harbour", row(list(favourites), 0));
        assertEquals("Harbour", store.getFavorites().get(0).getAltName());

        // This favourite gets a blank user name, and its row falls back to the place name.
        store.addFavorite("Big Ben,London,United Kingdom", "", 51.5007, -0.1246);
        favourites.findViewById(R.id.addToFavButton).performClick();
        idle();
        name = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the favourites dialog also closes the name dialog opened from it.
        press(favourites, BUTTON_NEGATIVE);
        assertFalse(name.isShowing());
        favourites = click(R.id.favoritesButton);
        assertEquals("Big Ben,London,United Kingdom", row(list(favourites), 0));
        // Item 1 deletes; Big Ben is row 0 because it is the newest favourite.
        longPress(list(favourites), 0, 1);
        assertEquals(1, store.getFavorites().size());

        // Picking the remaining favourite sets its position, and this pick is the only service
        // start recorded in the test.
        list(favourites).performItemClick(null, 0, 0);
        assertEquals(-33.867, AppSettings.loadMapState(app).getLatLng().latitude, 0);
        assertEquals(1, shadowOf(app).getAllStartedServices().size());
    }

    @Test
    public void settingsShowAndSaveEachBox() {
        AlertDialog dialog = click(R.id.settingsButton);
        CheckBox boot = (CheckBox) dialog.findViewById(R.id.bootOnStart);
        CheckBox keep = (CheckBox) dialog.findViewById(R.id.keepHistory);
        CheckBox icon = (CheckBox) dialog.findViewById(R.id.showIcon);
        assertFalse(boot.isChecked());
        // Defaults: boot off, keep history and icon on.
        assertTrue(keep.isChecked() && icon.isChecked());
        boot.performClick();
        keep.performClick();
        icon.performClick();
        // Each box is saved as soon as it is clicked, before the dialog closes.
        assertTrue(AppSettings.isBootOnStart(app));
        assertFalse(AppSettings.isKeepHistory(app) || AppSettings.isShowIcon(app));
        press(dialog, BUTTON_POSITIVE);
        dialog = click(R.id.settingsButton);
        assertTrue(((CheckBox) dialog.findViewById(R.id.bootOnStart)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.showIcon)).isChecked());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenStartOnBootIsSet() {
        // A boot broadcast starts nothing while boot-on-start is off.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        AppSettings.setBootOnStart(app, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(MyMapService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
