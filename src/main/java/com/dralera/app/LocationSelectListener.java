/*
 * Callbacks the host activity implements, through which the dialogs report selections, searches,
 * history clearing and new favorites.
 */
package com.dralera.app;

import com.google.android.gms.maps.model.LatLng;

public interface LocationSelectListener {
    void onLocationSelected(LatLng latLng);
    void onSearch(String query);
    void onClearHistory();
    void onAddFavorite(String name);
}
