/*
 * Connects the boot-on-start check box of the options dialog to AppSettings; a boot broadcast
 * starts the map service only while this setting is on.
 */
package com.dralera.app;

import android.widget.CompoundButton;

/**
 * Saves the boot-on-start setting on every toggle, through the application context.
 */
class BootOnStartListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsDialogFragment fragment;

    BootOnStartListener(OptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setBootOnStart(fragment.getActivity().getApplicationContext(), isChecked);
    }
}
