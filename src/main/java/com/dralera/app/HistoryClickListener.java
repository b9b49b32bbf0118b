/*
 * On each click, creates a new history dialog and stores it in the activity's historyDialog field,
 * so updateDialogs can refresh it later.
 */
package com.dralera.app;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {

    final MapsActivity activity;

    HistoryClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyDialog = new HistoryFragment();
        activity.historyDialog.show(activity.getSupportFragmentManager(), "LocationHistoryDialog");
    }
}
