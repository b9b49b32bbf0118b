/*
 * Handler for the OK button of the add-favorite dialog; it reads the typed name and hands it to
 * the host activity's onAddFavorite.
 */
package com.dralera.app;

import android.content.DialogInterface;
import android.widget.EditText;

class AddFavoriteOkListener implements DialogInterface.OnClickListener {

    final AddFavoriteClickListener parent;
    final EditText input;

    AddFavoriteOkListener(AddFavoriteClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty entry is passed on as an empty string, because nothing here checks it.
        parent.fragment.listener.onAddFavorite(input.getText().toString());
    }

}
