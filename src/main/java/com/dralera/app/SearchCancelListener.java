/*
 * Handler for the Cancel button of the search dialog; it does nothing, so no search runs.
 */
package com.dralera.app;

import android.content.DialogInterface;

class SearchCancelListener implements DialogInterface.OnClickListener {

    final SearchDialogFragment fragment;

    SearchCancelListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }

}
