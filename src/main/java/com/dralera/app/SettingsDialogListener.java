/*
 * Button handler for OptionsDialogFragment's dialog; it does nothing, so the button only closes
 * the dialog.
 */
package com.dralera.app;

import android.content.DialogInterface;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    final OptionsDialogFragment fragment;

    SettingsDialogListener(OptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
