/*
 * Dialog that lists the favorite locations from the LocationDao, with an add button, tap-to-select
 * and a rename and delete context menu. onAttach runs first and binds the host activity as the
 * listener. onCreateDialog then creates the DAO, adapter and views that refreshList,
 * updateEmptyState and the menu handlers rely on. Each rename or delete writes to the store and
 * then builds a new adapter from locationDao.getFavorites(). The helper listener classes read the
 * package-visible fields listener, locationDao, adapter and renameDialog.
 */
package com.dralera.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.al.fakegps.app.dao.LocationDao;
import com.mydao.gen.schema.Location;

public final class FavoritesFragment extends android.support.v4.app.DialogFragment {

    /**
     * This holds the host activity, set in onAttach; the helper listeners call through it.
     */
    LocationSelectListener listener;
    private ListView listView;
    LocationDao locationDao;
    /**
     * The most recent add or rename prompt, kept so that onDismiss can close it along with the
     * list.
     */
    AlertDialog renameDialog;
	LocationAdapter adapter;
    private TextView emptyView;
    /**
     * These listeners are created with the fragment; they hold only this fragment and read its
     * fields when they fire.
     */
    private View.OnClickListener addClickListener = new AddFavoriteClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new FavoriteItemClickListener(this);

    /**
     * A fresh adapter is built from the store instead of editing the old one, which is emptied
     * first. This needs onCreateDialog to have run, because listView and locationDao are set
     * there.
     */
    final void refreshList() {
        adapter.clear();
        adapter.notifyDataSetChanged();

        adapter = new LocationAdapter(getActivity(), locationDao.getFavorites());
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    /**
     * Shows the empty-state text when the adapter has no rows and hides it otherwise.
     */
    private void updateEmptyState() {
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the favourites from the store; does nothing once the dialog is closed.
     */
    final void update() {
        // This check also covers a dialog that was never created, when listView and locationDao
        // are still unset.
        if (getDialog() == null) {
            return;
        }
        refreshList();
        updateEmptyState();
    }

    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement LocationSelectListener; if it does not, attaching
            // fails with a ClassCastException that names the activity.
            listener = (LocationSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LocationSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lets the fragment receive onOptionsItemSelected, which sends group 8888 items to
        // the context-menu handler.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 8888 is the group id that onCreateContextMenu gives to this fragment's menu items.
        if (item.getGroupId() == 8888){
            return onContextItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // LocationAdapter keeps ArrayAdapter's getItemId, which returns the position, so info.id
        // equals the long-pressed row's index.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Location contextItem;

        // Items of other menu groups are not handled here
        if (item.getGroupId() != 8888) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.deleteItem:
                contextItem = (Location) adapter.getItem((int) info.id);
                if (contextItem == null) {
                    return true;
                }
                // Without a listener the row is not deleted, but the empty state is still
                // recomputed.
                if (listener != null) {
                    locationDao.delete(contextItem.getId());
                    refreshList();
                }
                updateEmptyState();
                return true;

            case R.id.renameItem:
                // Opens a prompt filled with the current alternative name; RenameOkListener saves
                // only a name that has changed.
                contextItem = (Location) adapter.getItem((int) info.id);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View inputLayout = inflater.inflate(R.layout.fav_name, null);
                final EditText inputText = (EditText) inputLayout.findViewById(R.id.favLocationInput);

                final String originalName = contextItem.getAltName();
                inputText.setText(originalName, null);

                builder.setTitle(getString(R.string.set_loc_name));
                builder.setView(inputLayout);
                builder.setNegativeButton(android.R.string.cancel, new RenameCancelListener(this));
                builder.setPositiveButton(android.R.string.ok, new RenameOkListener(this, inputText, originalName, contextItem));

                // The prompt is kept so that onDismiss closes it if the favorites dialog goes away
                // first.
                renameDialog = builder.create();
                renameDialog.show();

                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The DAO is opened here, so update, refreshList and the menu handlers work only after the
        // dialog exists.
        locationDao = new LocationDao(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.fav_list, null);

        // Create content part
        this.emptyView = (TextView) layout.findViewById(R.id.noNotes);
        this.listView = (ListView) layout.findViewById(R.id.list);
        Button addToFavButton = (Button) layout.findViewById(R.id.addToFavButton);

        this.adapter = new LocationAdapter(getActivity(), locationDao.getFavorites());
        updateEmptyState();
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(itemClickListener);
        this.listView.setOnCreateContextMenuListener(this);
        addToFavButton.setOnClickListener(addClickListener);

        builder.setView(layout);
        // Registering the list makes a long press build the rename and delete menu in
        // onCreateContextMenu.
        this.registerForContextMenu(listView);
        builder.setTitle(getString(R.string.favorite_locations));
        // The button is labelled OK but is set as the negative button, and its listener does
        // nothing, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.ok, new FavoritesCancelListener(this));

        return builder.create();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // First parameter is the group id; all items are added to the same group
        menu.add(8888, R.id.renameItem, 0, R.string.rename_item);
        // Order 1 places delete below rename.
        menu.add(8888, R.id.deleteItem, 1, R.string.delete_item);

        // Each item gets its own click listener, which calls onContextItemSelected and always
        // consumes the click.
        MenuItem.OnMenuItemClickListener menuClickListener = new FavoriteMenuClickListener(this);
        for (int i = 0, n = menu.size(); i < n; i++) {
            menu.getItem(i).setOnMenuItemClickListener(menuClickListener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closes any open add or rename prompt so that it does not outlive the list it edits.
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        super.onDismiss(dialog);
    }
}
