/*
 * Loads every row of the blocks table into a list, shows it through BlocksAdapter in a
 * StaggeredRecyclerView, and hands the id of a tapped block to the host. onAttach requires the
 * host context to implement BlockSelectionListener. initViews requires the activity to be
 * MainActivity, whose search view drives filtering when a query is submitted. Each onCreateView
 * opens the database and refills the shared blocks list; onDestroyView closes the database,
 * empties the list and closes an open search.
 */
package com.bravalin.craftguide.blocks;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import database.DatabaseHelper;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;
import com.bravalin.craftguide.common.views.StaggeredRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.dialog.RecyclerTapListener;

import java.util.ArrayList;
import java.util.List;

public class BlocksFragment extends Fragment implements MaterialSearchView.OnQueryTextListener {

    private BlocksAdapter adapter;
    private MaterialSearchView searchView;

    StaggeredRecyclerView recyclerView;

    List<Block> blocks = new ArrayList<>();
    DatabaseHelper dbHelper;
    BlockSelectionListener listener;

    public BlocksFragment() {

    }

    private void initViews(View view) {
        recyclerView = (StaggeredRecyclerView) view.findViewById(R.id.blocksRecyclerView);

        // searchView stays null until this runs, and onCreateOptionsMenu and onDestroyView both
        // use it.
        searchView = ((MainActivity) getActivity()).getSearchView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host without the interface fails here, and the new exception adds the host's
            // description to the message.
            listener = (BlockSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the search
        // item would not be added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, menuInflater);

        MenuItem item = menu.findItem(R.id.action_search);
        // Ties the inflated search action to the activity's search view, so tapping the item opens
        // it.
        searchView.setMenuItem(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering happens only on submit and runs asynchronously; the list updates when
        // publishResults runs.
        adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes unhandled here, so typing alone does not filter.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blocks_list, container, false);

        // The database is opened each time the view is created, and onDestroyView closes it.
        dbHelper = new DatabaseHelper(getActivity());
        dbHelper.createDatabase();
        dbHelper.openDatabase();

        initViews(v);

        String sql = "SELECT * FROM blocks";
        Cursor cursor = dbHelper.query(sql);

        if (cursor.moveToFirst()) {
            do {
                // Turns the image column's text into a drawable id by name; getIdentifier gives 0
                // when no drawable has that name.
                int id = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")),
                        "drawable", getActivity().getPackageName());

                // The name column's name is read from a string resource, while id, min_id and type
                // are fixed column names.
                Block block = new Block(cursor.getString(cursor.getColumnIndex(
                        getResources().getString(R.string.tb_block_name))),
                        id, cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("min_id")), cursor.getString(cursor.getColumnIndex("type")));
                // Appends to the shared list, so this relies on onDestroyView having cleared it;
                // otherwise every row would appear twice.
                blocks.add(block);
            }

            while (cursor.moveToNext());
        }
        cursor.close();

        // The adapter survives view recreation and holds this same blocks list, which onDestroyView
        // clears and this method refills.
        if (adapter == null) {
            adapter = new BlocksAdapter(getActivity(), blocks);
        }

        recyclerView.setAdapter(adapter);
        // A tap's position goes through adapter.getItem, so after a search the id comes from the
        // filtered row the user sees.
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new RecyclerTapListener.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onBlockSelected(adapter.getItem(position).getId());
            }
        }));

        ((MainActivity) getActivity()).sendScreenView("Blocks list");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbHelper.close();
        // Because the adapter's full list is this same object, clearing it here lets the next
        // onCreateView refill it rather than add duplicates.
        blocks.clear();

        // The search view belongs to the activity, so it is closed here rather than left open
        // after this list's view is gone.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
