/*
 * On each click, creates a new options dialog and stores it in the activity's optionsDialog field,
 * so updateDialogs can dismiss it later.
 */
package com.dralera.app;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {

    final MapsActivity activity;

    OptionsClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionsDialog = new OptionsDialogFragment();
        activity.optionsDialog.show(activity.getSupportFragmentManager(), "OptionsDialogFragment");
    }
}
