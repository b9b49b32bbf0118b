/*
 * On each click, creates a new favorites dialog and stores it in the activity's favoriteDialog
 * field, so updateDialogs can refresh it later.
 */
package com.dralera.app;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

    final MapsActivity activity;

    FavoriteClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.favoriteDialog = new FavoritesFragment();
        activity.favoriteDialog.show(activity.getSupportFragmentManager(), "FavoriteLocationDialog");
    }
}
