/*
 * Handler for the Cancel button of the add-favorite name dialog; it does nothing, so the dialog
 * just closes and no favorite is added.
 */
package com.dralera.app;

import android.content.DialogInterface;

class AddFavoriteCancelListener implements DialogInterface.OnClickListener {

    final AddFavoriteClickListener parent;

    AddFavoriteCancelListener(AddFavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
