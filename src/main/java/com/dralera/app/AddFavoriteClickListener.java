/*
 * Opens a name prompt when the add-to-favorites button is pressed. The OK button goes to
 * AddFavoriteOkListener, which passes the typed name on, and Cancel goes to a listener that does
 * nothing.
 */
package com.dralera.app;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class AddFavoriteClickListener implements View.OnClickListener {

    final FavoritesFragment fragment;

    AddFavoriteClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // The view is inflated with no parent because the dialog hosts it through setView.
        final View inputLayout = inflater.inflate(R.layout.fav_name, null);
        final EditText inputText = (EditText) inputLayout.findViewById(R.id.favLocationInput);

        builder.setTitle(fragment.getString(R.string.set_loc_name));
        builder.setView(inputLayout);
        builder.setPositiveButton(android.R.string.ok, new AddFavoriteOkListener(this, inputText));
        builder.setNegativeButton(android.R.string.cancel, new AddFavoriteCancelListener(this));

        // The dialog is kept on the fragment so that the fragment's onDismiss can close it
        // together with the favorites list.
        fragment.renameDialog = builder.create();
        fragment.renameDialog.show();
    }

}
