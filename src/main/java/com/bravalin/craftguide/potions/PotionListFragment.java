/*
 * Builds the potion grid. On view creation it opens the local database, reads every potion row
 * into a PotionItem, closes the database and hands the list to a PotionAdapter. Tapping a cell
 * passes that item's id to the host activity, which onAttach requires to implement
 * OnPotionSelectedListener. The host must also be a MainActivity, because onCreateView reports a
 * screen view through it, and onDestroyView empties the list so the next onCreateView starts from
 * nothing.
 */
package com.bravalin.craftguide.potions;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import database.DatabaseHelper;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;

import java.util.ArrayList;
import java.util.List;

public class PotionListFragment extends Fragment {

    /**
     * The adapter reads this same list object, so changes to it show up in the grid.
     */
    List<PotionItem> potions = new ArrayList<>();
    DatabaseHelper database;
    GridView gridView;
    OnPotionSelectedListener listener;
    private PotionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_potions_list, container, false);

        initGridView(rootView);

        database = new DatabaseHelper(getActivity());
        database.createDatabase();
        database.openDatabase();

        Cursor cursor = database.query(DatabaseHelper.SELECT_ALL_POTIONS);
        // An empty result skips the loop and leaves the grid empty.
        if (cursor.moveToFirst()) {
            do {
                int drawableId = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getActivity().getPackageName());
                // The name and description column names are read from string resources, not
                // written as literals.
                potions.add(new PotionItem(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_potion_name))), cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_potion_desc))), drawableId));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed as soon as the rows are read, because the grid only needs the
        // in-memory list.
        database.closeDatabase();

        adapter = new PotionAdapter(getActivity(), potions);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onPotionSelected(((PotionItem) adapter.getItem(position)).getId());
            }
        });

        ((MainActivity) getActivity()).sendScreenView("Potion list");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.closeDatabase();
        // Clearing the list stops rows from doubling when the view is created again and the rows
        // are added once more.
        potions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initGridView(View rootView) {
        gridView = (GridView) rootView.findViewById(R.id.gridView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Casting here makes an unsuitable host fail when the fragment is attached, not on the
            // first tap.
            listener = (OnPotionSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }
}
