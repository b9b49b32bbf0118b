/*
 * Builds the settings dialog from option_layout with three checkboxes. Each checkbox first takes
 * its current AppSettings value and then gets its own change listener. Because the values are set
 * before the listeners are attached, loading them does not write anything back. The OK button is
 * handled by a SettingsDialogListener.
 */
package com.dralera.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

public class OptionsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflating with a null parent works here because the AlertDialog supplies the container
        // through setView.
        View optionLayout = inflater.inflate(R.layout.option_layout, null);
        CheckBox bootOnStart = (CheckBox) optionLayout.findViewById(R.id.bootOnStart);
        CheckBox keepHistory = (CheckBox) optionLayout.findViewById(R.id.keepHistory);
        CheckBox showIcon = (CheckBox) optionLayout.findViewById(R.id.showIcon);
        bootOnStart.setChecked(AppSettings.isBootOnStart(getActivity().getApplicationContext()));
        keepHistory.setChecked(AppSettings.isKeepHistory(getActivity().getApplicationContext()));
        showIcon.setChecked(AppSettings.isShowIcon(getActivity().getApplicationContext()));
        bootOnStart.setOnCheckedChangeListener(new BootOnStartListener(this));
        keepHistory.setOnCheckedChangeListener(new KeepHistoryListener(this));
        showIcon.setOnCheckedChangeListener(new ShowIconListener(this));

        builder.setView(optionLayout);

        builder.setPositiveButton(android.R.string.ok, new SettingsDialogListener(this));

        return builder.create();
    }
}
