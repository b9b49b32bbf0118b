/*
 * Handler for the single button of the favorites dialog; it does nothing, so pressing the button
 * only closes the dialog.
 */
package com.dralera.app;

import android.content.DialogInterface;

class FavoritesCancelListener implements DialogInterface.OnClickListener {

    final FavoritesFragment fragment;

    FavoritesCancelListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
