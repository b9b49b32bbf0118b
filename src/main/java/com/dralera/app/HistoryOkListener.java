/*
 * Handler for the OK button of the history dialog; it does nothing, so OK only closes the dialog.
 */
package com.dralera.app;

import android.content.DialogInterface;

class HistoryOkListener implements DialogInterface.OnClickListener {

    final HistoryFragment fragment;

    HistoryOkListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
