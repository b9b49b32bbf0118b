/*
 * Dialog that lists visited locations from the LocationDao's history, with a clear button,
 * tap-to-select and a context menu whose only item is delete. onAttach binds the host activity as
 * the listener, and onCreateDialog creates the DAO, adapter and views. Each change to the store is
 * followed by building a new adapter from locationDao.getHistory(). ClearHistoryClickListener and
 * HistoryItemClickListener read the package-visible listener and adapter fields, and the clear
 * listener also calls updateEmptyState.
 */
package com.dralera.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.al.fakegps.app.dao.LocationDao;
import com.mydao.gen.schema.Location;

public final class HistoryFragment extends android.support.v4.app.DialogFragment {

    LocationSelectListener listener;
    private ListView listView;
    private LocationDao locationDao;
	LocationAdapter adapter;
    private TextView emptyView;
    private View.OnClickListener clearClickListener = new ClearHistoryClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);

    /**
     * This is package-visible so that ClearHistoryClickListener can update the empty-state text
     * after it clears the list.
     */
    final void updateEmptyState() {
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the history from the store; does nothing once the dialog is closed.
     */
    final void update() {
        // This check also covers a dialog that was not yet created, when listView and locationDao
        // are still unset.
        if (getDialog() == null) {
            return;
        }
        // A new adapter replaces the old one rather than updating it in place.
        adapter = new LocationAdapter(getActivity(), locationDao.getHistory());
        listView.setAdapter(adapter);
        updateEmptyState();
    }

    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement LocationSelectListener, or attaching throws a
            // ClassCastException that names it.
            this.listener = (LocationSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LocationSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onOptionsItemSelected, which sends group 9999 items to onContextItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 9999 is the group id of the delete item that onCreateContextMenu adds.
        if (item.getGroupId() == 9999){
            return onContextItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.id equals the row position, because LocationAdapter keeps ArrayAdapter's getItemId.
        // No group is checked, so any item with the deleteItem id is handled as a history delete.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Location contextItem;

        switch (item.getItemId()) {
            case R.id.deleteItem:
                Log.d("item_delete", "Delete:  " + info.id);
                contextItem = (Location) adapter.getItem((int)info.id);
                if( contextItem == null) {
                    return true;
                }
                // Without a listener nothing is deleted, but the empty state is still recomputed.
                if (listener != null) {
                    locationDao.delete(contextItem.getId());
                    // The old adapter is emptied and a new one is built from the reloaded history.
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                    adapter = new LocationAdapter(getActivity(), locationDao.getHistory());
                    adapter.notifyDataSetChanged();
                    listView.setAdapter(adapter);
                }
                updateEmptyState();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The DAO is created here, so update and the delete handler need the dialog to exist.
        locationDao = new LocationDao(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.history_list, null);

        emptyView = (TextView)layout.findViewById(R.id.noHistoryNote);
        listView = (ListView)layout.findViewById(R.id.list);
        Button clearHistoryBtn = (Button)layout.findViewById(R.id.clearHistory);

        this.adapter = new LocationAdapter(getActivity(), locationDao.getHistory());
        updateEmptyState();
        this.listView.setAdapter(adapter);

        this.listView.setOnItemClickListener(itemClickListener);
        this.listView.setOnCreateContextMenuListener(this);

        clearHistoryBtn.setOnClickListener(clearClickListener);
        builder.setView(layout);

        // Registering the list makes a long press build the delete menu in onCreateContextMenu.
        this.registerForContextMenu(listView);
        builder.setTitle(getString(R.string.location_history));
        // The OK button's listener does nothing, so pressing it only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, new HistoryOkListener(this));

        return builder.create();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // This is the only menu item, placed in group 9999 so that onOptionsItemSelected forwards
        // it here.
        menu.add(9999, R.id.deleteItem, 0, R.string.delete_item);

        // Each item gets its own click listener, which calls onContextItemSelected and always
        // consumes the click.
        MenuItem.OnMenuItemClickListener menuClickListener = new HistoryMenuClickListener(this);
        for (int i = 0, n = menu.size(); i < n; i++) {
            menu.getItem(i).setOnMenuItemClickListener(menuClickListener);
        }
    }
}
