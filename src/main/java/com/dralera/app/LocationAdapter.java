/*
 * Shows stored Location rows in the favorites and history lists, each as a display name and its
 * coordinates. It keeps its own reference to the list it was given, and getCount and getView read
 * from that list. removeLocation, and ArrayAdapter's remove routed to it, edit that list and
 * redraw.
 */
package com.dralera.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mydao.gen.schema.Location;

import java.util.List;

public class LocationAdapter extends ArrayAdapter {

    private List items;

    public LocationAdapter(Context context, List items) {
        super(context, R.layout.history_item, items);
        this.items = items;
    }

    /**
     * Removes the matching Location from the list by equals, then redraws.
     */
    public void removeLocation(Location location) {
        this.items.remove(location);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The context must be an Activity. A new row is inflated only when no recycled view is
            // passed in.
            convertView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.history_item, null);
        }

        // Bind the row to the item at this position, also for recycled views
        Location item = (Location) items.get(position);
        String altName = item.getAltName();
        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
        // The alternative name is used when it is set, otherwise the location name; for example,
        // an altName of "Home" shows "Home", and an empty altName shows the locName.
        String address = (altName == null || altName.isEmpty()) ? item.getLocName() : altName;
        LocationItem rowItem = new LocationItem(item.getId(), address, latLng);
        // The row's id, shown name and LatLng are attached to the view as its tag.
        convertView.setTag(rowItem);

        TextView textAddress = (TextView) convertView.findViewById(R.id.itemAddress);
        TextView textLatLng = (TextView) convertView.findViewById(R.id.itemGeoLocation);

        textAddress.setText(rowItem.address);
        // The coordinates are shown in LatLng's own toString format.
        textLatLng.setText(rowItem.latLng.toString());

        return convertView;
    }

    @Override
    public void remove(Object object) {
        // Sends ArrayAdapter's remove to removeLocation, so the object must be a Location.
        removeLocation((Location) object);
    }
}
