// Stand-in for the maps library, which no registry serves: the map handed to onMapReady.
package com.google.android.gms.maps;

/**
 * The map that a SupportMapFragment hands to its callback.
 */
public class GoogleMap extends c {
}
