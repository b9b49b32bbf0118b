package com.dralera.app;

import android.view.MenuItem;

/**
 * Returns true regardless of onContextItemSelected's result, so the click is consumed here.
 */
class HistoryMenuClickListener implements MenuItem.OnMenuItemClickListener {

    final HistoryFragment fragment;

    HistoryMenuClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.onContextItemSelected(item);
        return true;
    }

}
