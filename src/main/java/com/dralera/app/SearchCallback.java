/*
 * Receives a readable address for a looked-up location; MapController casts its context to this
 * interface.
 */
package com.dralera.app;

public interface SearchCallback {
	void onLocationNamed(String address);
}
