/*
 * Hosts the map screen. onCreate adds a map fragment, and once the map is ready, onMapReady builds
 * the MapController and wires each toolbar button to its click listener. The listeners open
 * dialogs and keep them in the package-visible dialog fields. updateDialogs refreshes those fields
 * after a location is picked or a favorite is added. Search, selection and favorite callbacks
 * arrive through the implemented interfaces and go to the MapController. Naming a location
 * broadcasts the name to MyMapService and closes the screen. mapController stays null until
 * onMapReady runs.
 */
package com.dralera.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends FragmentActivity implements SearchCallback, LocationSelectListener, OnMapReadyCallback {
    HistoryFragment historyDialog;
    FavoritesFragment favoriteDialog;
    OptionsDialogFragment optionsDialog;
    MapController mapController;
    private Button setLocationButton, stopAppButton;
    private RelativeLayout searchAreaButton, favoritesButton, historyButton, settingsButton, markerButton;

    // Adds the map fragment to the layout and waits for the map to be ready
    private void initMapFragment() {
        GoogleMapOptions options = new GoogleMapOptions()
                .a(false)
                .c(true)
                .f(true);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.map, mapFragment);
        fragmentTransaction.commit();
        // getMapAsync calls onMapReady on this activity later. Until then the toolbar buttons have
        // no listeners and mapController is null.
        mapFragment.getMapAsync(this);
    }

    /**
     * Refreshes the history and favorites dialogs that have been created, and dismisses the
     * options dialog while it still holds a Dialog. Each field stays null until its button has
     * been clicked once.
     */
    private void updateDialogs() {
        if (historyDialog != null) {
            historyDialog.update();
        }
        if (favoriteDialog != null) {
            favoriteDialog.update();
        }
        if (optionsDialog != null && optionsDialog.getDialog() != null) {
            optionsDialog.dismiss();
        }
    }

    @Override
    public void onClearHistory() {
        mapController.locationDao.clearHistory();
        mapController.closeStore();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapController = new MapController(this, googleMap);
        setLocationButton = (Button) findViewById(R.id.setLocationButton);
        stopAppButton = (Button) findViewById(R.id.stopAppButton);
        searchAreaButton = (RelativeLayout) findViewById(R.id.searchAreaButton);
        favoritesButton = (RelativeLayout) findViewById(R.id.favoritesButton);
        historyButton = (RelativeLayout) findViewById(R.id.historyButton);
        settingsButton = (RelativeLayout) findViewById(R.id.settingsButton);

        setLocationButton.setOnClickListener(new SetLocationClickListener(this));
        stopAppButton.setOnClickListener(new StopClickListener(this));
        searchAreaButton.setOnClickListener(new SearchClickListener(this));

        favoritesButton.setOnClickListener(new FavoriteClickListener(this));

        historyButton.setOnClickListener(new HistoryClickListener(this));

        settingsButton.setOnClickListener(new OptionsClickListener(this));

    }

    @Override
    public void onLocationSelected(LatLng location) {
        mapController.moveToLocation(location, true);
        updateDialogs();
    }

    @Override
    public void onSearch(String query) {
        mapController.searchAddress(query);
    }

    @Override
    public void onAddFavorite(String result) {
        mapController.addFavorite(result, true);
        updateDialogs();
    }

    @Override
    public void onLocationNamed(String result) {
        // The action "state_receiver_action" and the "state_id" extra match the filter registered
        // by MyMapService, whose StateReceiver puts the name into the notification. The activity
        // finishes right after sending.
        synchronized (this) {
            Intent intent = new Intent("state_receiver_action");
            intent.putExtra("state_id", result);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        markerButton = (RelativeLayout) findViewById(R.id.markerButton);
        initMapFragment();
    }

    @Override
    protected void onDestroy() {
        // mapController is still null if the activity is destroyed before the map became ready, so
        // the check prevents a NullPointerException.
        if (mapController != null) {
            mapController.closeStore();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
