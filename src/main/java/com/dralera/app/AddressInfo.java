/*
 * Holds a map location's position and zoom and a readable description, built either from a
 * geocoder Address or from a bare LatLng. The Address constructor fills in the locality, the
 * country and a joined address string through parseAddress. The LatLng constructor leaves those
 * fields null, so for it getAddressLines returns null and toString returns an empty string.
 */
package com.dralera.app;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

public class AddressInfo {

    private LatLng position;
    /**
     * This default is overwritten by both constructors.
     */
    private float zoom = 13f;
    private Address addressObject;
    private String addressLines;
    private String country;
    private String locality;

    public boolean updated = false;

    /**
     * Metadata on locations
     *
     * @param address Address object of a location to be described
     * @param zoom  Zoom level for the map
     */
    public AddressInfo(Address address, float zoom) {
        this.zoom = zoom;
        parseAddress(address);
    }

    /**
     * Metadata on locations
     *
     * @param position position to be used when no address is available
     * @param zoom  Zoom level for the map
     */
    public AddressInfo(com.google.android.gms.maps.model.LatLng position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    private void parseAddress(Address address) {
        this.addressObject = address;

        this.locality = address.getLocality();
        // When the locality is null or empty, the first address line is used instead.
        if ((this.locality == null || this.locality.isEmpty()) && address.getAddressLine(0) != null) {
            this.locality = address.getAddressLine(0);
        }

        this.country = address.getCountryName();
        // The country falls back in the same way, to the second address line.
        if ((this.country == null || this.country.isEmpty()) && address.getAddressLine(1) != null) {
            this.country = address.getAddressLine(1);
        }

        this.position = new LatLng(address.getLatitude(), address.getLongitude());

        StringBuffer addressline = new StringBuffer();

        // getMaxAddressLineIndex is -1 when the Address has no lines. The limit is capped at 4, so
        // at most five lines are joined.
        int rightAddressLineLimit = address.getMaxAddressLineIndex();
        if (address.getMaxAddressLineIndex() > 4) {
            rightAddressLineLimit = 4;
        }

        // Join address lines 0 to 4 at most
        if (rightAddressLineLimit != -1) {
            for (int i = 0; i <= rightAddressLineLimit; i++) {
                if (i == rightAddressLineLimit) {
                    addressline.append(address.getAddressLine(i));
                } else {
                    // Every line except the last is followed by a comma with no space, so the
                    // lines "A", "B" and "C" give "A,B,C".
                    addressline.append(address.getAddressLine(i) + ",");
                }
            }
        }
        this.addressLines = addressline.toString();

    }

    public LatLng getLatLng() {
        return position;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public String getAddressLines() {
        return addressLines;
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    public String toString() {
        // The country comes first, then a comma and the locality, for example "France,Paris"; a
        // part that is null is left out.
        return String.format("%s%s", (country != null ? country : ""),
                (locality != null ? ("," + this.locality) : ""));
    }

}
