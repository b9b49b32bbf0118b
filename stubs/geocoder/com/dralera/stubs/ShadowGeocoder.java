// Stand-in for the phone's geocoding service, which Robolectric does not have: a shadow of
// android.location.Geocoder that looks places up in places.txt beside it.
package com.dralera.stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers name and position lookups from a small list of real places.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder {

    /**
     * How far a position may be from a listed place to find it, in kilometres.
     */
    static final double RANGE_KM = 5;

    /**
     * @return the places whose name or locality holds the name, ignoring case; none for a blank name
     */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        List<Address> found = new ArrayList<Address>();
        // A null name throws NullPointerException from trim() here, unlike Geocoder, which throws
        // IllegalArgumentException.
        String wanted = locationName.trim().toLowerCase(Locale.ROOT);
        if (wanted.isEmpty()) {
            return found;
        }
        for (Address place : places()) {
            if (found.size() < maxResults && (place.getFeatureName().toLowerCase(Locale.ROOT).contains(wanted)
                    || place.getLocality().toLowerCase(Locale.ROOT).contains(wanted))) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * @return the nearest listed place within RANGE_KM of the position, or none
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> found = new ArrayList<Address>();
        Address nearest = null;
        double nearestKm = RANGE_KM;
        // Latitude and longitude are not range-checked here, unlike Geocoder, which throws
        // IllegalArgumentException outside -90..90 and -180..180; at most one address comes back
        // whatever maxResults is.
        for (Address place : places()) {
            double km = distanceKm(latitude, longitude, place.getLatitude(), place.getLongitude());
            if (km <= nearestKm) {
                nearest = place;
                nearestKm = km;
            }
        }
        if (nearest != null && maxResults > 0) {
            found.add(nearest);
        }
        return found;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static List<Address> places() throws IOException {
        List<Address> places = new ArrayList<Address>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ShadowGeocoder.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] field = line.split("\\|");
                Address address = new Address(Locale.ROOT);
                address.setFeatureName(field[0]);
                address.setLatitude(Double.parseDouble(field[1]));
                address.setLongitude(Double.parseDouble(field[2]));
                address.setLocality(field[3]);
                address.setCountryName(field[4]);
                address.setAddressLine(0, field[0]);
                address.setAddressLine(1, field[3]);
                address.setAddressLine(2, field[4]);
                places.add(address);
            }
        } finally {
            reader.close();
        }
        return places;
    }
}
