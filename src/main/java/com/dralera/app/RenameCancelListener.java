/*
 * Handler for the Cancel button of the rename prompt; it does nothing, so the name stays
 * unchanged.
 */
package com.dralera.app;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {

    final FavoritesFragment fragment;

    RenameCancelListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
