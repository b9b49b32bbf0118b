/*
 * Clears the stored history through the host activity, then empties the visible list and shows the
 * empty-state text.
 */
package com.dralera.app;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final HistoryFragment fragment;

    ClearHistoryClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If no listener is attached, neither the store nor the list is cleared.
        if (fragment.listener != null) {
            fragment.listener.onClearHistory();

            fragment.adapter.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyState();
        }
    }

}
