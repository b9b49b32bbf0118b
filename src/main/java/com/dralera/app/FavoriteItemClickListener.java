/*
 * Turns a tap on a favorite row into a LatLng built from that stored location and passes it to the
 * activity's onLocationSelected.
 */
package com.dralera.app;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.model.LatLng;
import com.mydao.gen.schema.Location;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoritesFragment fragment;

    FavoriteItemClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes whatever adapter the fragment holds at the time of the tap,
        // which refreshList may have replaced.
        Location contextItem = (Location) fragment.adapter.getItem(position);
        LatLng latLng = new LatLng(contextItem.getLatitude(), contextItem.getLongitude());
        if (fragment.listener != null) {
            fragment.listener.onLocationSelected(latLng);
        }
    }

}
