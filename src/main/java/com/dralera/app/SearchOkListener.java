/*
 * Handler for the OK button of the search dialog; it passes the typed text, which may be empty, to
 * onSearch.
 */
package com.dralera.app;

import android.content.DialogInterface;
import android.widget.EditText;

class SearchOkListener implements DialogInterface.OnClickListener {

    final SearchDialogFragment fragment;
    final EditText input;

    SearchOkListener(SearchDialogFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is set in onAttach, which runs before this dialog can be shown.
        fragment.listener.onSearch(input.getText().toString());
    }

}
