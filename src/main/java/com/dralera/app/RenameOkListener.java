/*
 * Saves a renamed favorite when the prompt's OK button is pressed, by writing the new alternative
 * name to the store and rebuilding the favorites list.
 */
package com.dralera.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mydao.gen.schema.Location;

class RenameOkListener implements DialogInterface.OnClickListener {

    final FavoritesFragment fragment;
    final EditText input;
    final String originalName;
    final Location location;

    RenameOkListener(FavoritesFragment fragment, EditText input, String originalName, Location location) {
        this.fragment = fragment;
        this.input = input;
        this.originalName = originalName;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An unchanged name skips the write, so "Home" left as "Home" does nothing. An empty entry
        // differs from a non-empty original and is saved.
        if (!input.getText().toString().equals(originalName)) {
            location.setAltName(input.getText().toString());
            fragment.locationDao.update(location);
            fragment.refreshList();
        }
    }

}
