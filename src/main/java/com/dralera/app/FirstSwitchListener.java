package com.dralera.app;

import android.widget.CompoundButton;

/**
 * Saves the boot-on-start setting on every toggle, through the application context.
 */
class FirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsDialogFragment fragment;

    FirstSwitchListener(OptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setBootOnStart(fragment.getActivity().getApplicationContext(), isChecked);
    }
}
