/*
 * Lists every mob from the database in a staggered RecyclerView and reports taps to the hosting
 * activity. The host must be a MainActivity that implements OnMobSelectedListener: onAttach casts
 * the context to the listener, and initViews borrows the activity's MaterialSearchView.
 * onCreateView opens the database, reads each row into a Mob, attaches the adapter and a tap
 * listener that passes the tapped mob's id to the host. Submitting a search runs the adapter's
 * filter, while typing alone changes nothing. onDestroyView closes the database, empties the list
 * and closes an open search.
 */
package com.bravalin.craftguide.mobs;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import database.DatabaseHelper;

import app.dialog.RecyclerTapListener;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;
import com.bravalin.craftguide.common.views.StaggeredRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class MobsListFragment extends Fragment implements SearchView.OnQueryTextListener, MaterialSearchView.OnQueryTextListener{
    /**
     * The adapter holds this same list object as its full list, so clearing or refilling it here
     * changes the adapter's data directly.
     */
    List<Mob> mobs = new ArrayList<>();
    OnMobSelectedListener listener;
    DatabaseHelper dbHelper;
    StaggeredRecyclerView recyclerView;
    private View rootView;
    private MaterialSearchView searchView;
    private MobsAdapter adapter;

    private void initViews(View rootView) {
        this.recyclerView = (StaggeredRecyclerView) rootView.findViewById(R.id.mobsRecyclerView);
        this.searchView = ((MainActivity) getActivity()).getSearchView();
        // Replaces any query listener the activity's shared search view had before.
        this.searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onAttach(Context context) {
       super.onAttach(context);
       try {
           listener = (OnMobSelectedListener) context;
       } catch (ClassCastException e) {
           // Fails at attach time, rather than at the first tap, when the host does not implement
           // OnMobSelectedListener.
           throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // Uses the searchView assigned in initViews, so onCreateView has to have run before the
        // menu is created.
        searchView.setMenuItem(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filter
        adapter.getFilter().filter(query);
        // Returning true tells the search view the submit was handled here.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_mobs_list, container, false);

        dbHelper = new DatabaseHelper(getActivity());
        dbHelper.createDatabase();
        dbHelper.openDatabase();

        initViews(rootView);

        // A cursor must come back from this query, since moveToFirst is called without a null
        // check.
        Cursor cursor = dbHelper.query("SELECT * FROM mobs");

        if (cursor.moveToFirst()) {

            do {
                // Resolves the image column to a drawable id, which is 0 when no drawable has that
                // name.
                int resource =  getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getActivity().getPackageName());
                // Mob is built from name, drawable id, row id and type, with the name and type
                // columns named through string resources.
                mobs.add(new Mob(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_name))), resource,  cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_type)))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The adapter survives view recreation and keeps the same mobs list. onDestroyView clears that
        // list, and this method refills it, so rows are not duplicated.
        if (adapter == null) {
            adapter = new MobsAdapter(getActivity(), mobs);

        }
        recyclerView.setAdapter(adapter);
        // recyclerView comes from the newly inflated rootView, so this tap listener is added once
        // per view rather than piling up.
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new RecyclerTapListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is in the adapter's filtered order, so the id reported is that of
                // the row actually tapped.
                listener.onMobSelected(adapter.getItem(position).getId());
            }
        }));
        ((MainActivity) getActivity()).sendScreenView("Mobs list");

        return rootView;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing unhandled; filtering happens only on submit.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper created in onCreateView; a new one is made each time the view is
        // rebuilt.
        dbHelper.closeDatabase();
        mobs.clear();


        // The search view belongs to the activity, so it is closed here if it is still open when
        // this view goes away.
        if (searchView.isSearchOpen())
            searchView.closeSearch();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
