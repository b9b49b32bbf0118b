/*
 * Connects the keep-history check box to AppSettings; LocationSearchTask reads the setting when a
 * lookup ends, so a change also applies to lookups still running.
 */
package com.dralera.app;

import android.widget.CompoundButton;

/**
 * Saves the keep-history setting on every toggle; the checked state is stored as is.
 */
class KeepHistoryListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsDialogFragment fragment;

    KeepHistoryListener(OptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setKeepHistory(fragment.getActivity().getApplicationContext(), isChecked);
    }
}
