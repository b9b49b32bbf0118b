/*
 * Shows a text-entry dialog for a location search. OK forwards the typed query to the host
 * activity's onSearch, and Cancel only closes the dialog.
 */
package com.dralera.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class SearchDialogFragment extends android.support.v4.app.DialogFragment {

    LocationSelectListener listener;

    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement LocationSelectListener, or attaching throws a
            // ClassCastException that names it.
            listener = (LocationSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LocationSelectListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The view is inflated with no parent because the dialog hosts it through setView.
        View inputLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_search, null);
        final EditText inputText = (EditText) inputLayout.findViewById(R.id.inputLocation);

        builder.setTitle(R.string.search_button)
                .setView(inputLayout)
                .setPositiveButton(android.R.string.ok, new SearchOkListener(this, inputText))
                .setNegativeButton(android.R.string.cancel, new SearchCancelListener(this));

        return builder.create();
    }
}
