/*
 * Opens a new search dialog on each click. Unlike the other button listeners, it stores no
 * reference to the dialog in the activity.
 */
package com.dralera.app;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final MapsActivity activity;

    SearchClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SearchDialogFragment fragment = new SearchDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "SearchDialogFragment");
    }
}
