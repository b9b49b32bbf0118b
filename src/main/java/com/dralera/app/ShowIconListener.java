/*
 * Connects the show-icon check box to AppSettings; with it off, the map service posts no
 * notification when it starts.
 */
package com.dralera.app;

import android.widget.CompoundButton;

/**
 * Saves the show-icon setting on every toggle; the checked state is stored as is.
 */
class ShowIconListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsDialogFragment fragment;

    ShowIconListener(OptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setShowIcon(fragment.getActivity().getApplicationContext(), isChecked);
    }
}
