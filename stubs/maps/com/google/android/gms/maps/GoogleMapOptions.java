// Stand-in for the maps library, which no registry serves: map options, kept and unused.
package com.google.android.gms.maps;

/**
 * Options of a new map. The stand-in keeps them and draws nothing with them.
 */
public final class GoogleMapOptions {
    boolean a, c, f;

    public GoogleMapOptions a(boolean value) {
        this.a = value;
        return this;
    }

    public GoogleMapOptions c(boolean value) {
        this.c = value;
        return this;
    }

    public GoogleMapOptions f(boolean value) {
        this.f = value;
        return this;
    }
}
