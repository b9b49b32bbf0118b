/*
 * Plain holder for one list row's database id, shown name and position; LocationAdapter.getView
 * creates it.
 */
package com.dralera.app;

import com.google.android.gms.maps.model.LatLng;

class LocationItem {
    public long id;
    public String address;

    public LatLng latLng;

    public LocationItem(long id, String address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }
}
