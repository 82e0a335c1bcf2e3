/*
 * Lists the user's saved favorites and routes a tap to either the mob handler or the block handler
 * of the hosting activity. Each time the view is created, it opens the database, reads every row
 * of the favorite table into a list field, and hands that list to a FavoritesAdapter. A tap looks
 * up the row's image name in the mobs or blocks table to find the id to pass on. The database
 * stays open while the view exists and is closed, with the list cleared, in onDestroyView.
 */
package app.favorites;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import database.DatabaseHelper;
import app.dialog.RecyclerTapListener;
import app.network.ConnectionChecker;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;
import com.bravalin.craftguide.blocks.BlockSelectionListener;
import com.bravalin.craftguide.common.views.StaggeredRecyclerView;
import com.bravalin.craftguide.mobs.OnMobSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {
    StaggeredRecyclerView recyclerView;
    LinearLayout emptyView;
    List<FavoriteItem> favorites = new ArrayList<FavoriteItem>();
    OnMobSelectedListener mobsListener;
    BlockSelectionListener blocksListener;
    DatabaseHelper dbHelper;

    private FavoritesAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both selection interfaces; a failed cast on either is
        // rethrown with the context's description in the message.
        try {
            blocksListener = (BlockSelectionListener) context;
            mobsListener = (OnMobSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Being offline does not stop the list from loading, since the rows come from the local
        // database; the host activity is only asked to show its dialog.
        if (!ConnectionChecker.isOnline(getActivity()))
            ((MainActivity) getActivity()).showLoadingDialog();

        View fragmentView = inflater.inflate(R.layout.fragment_favorites_list, container, false);
        bindViews(fragmentView);
        dbHelper = new DatabaseHelper(getActivity());
        dbHelper.createDatabase();
        dbHelper.openDatabase();
        String rawSql = "SELECT * FROM favorite";
        Cursor cursor = dbHelper.query(rawSql);
        if (cursor.moveToFirst()) {
            do {
                // getIdentifier turns the stored image name into a drawable id, returning 0 when
                // no drawable of that name exists.
                int id = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getActivity().getPackageName());
                // The name column is looked up by a string resource, so which column is read
                // depends on that resource's value.
                favorites.add(new FavoriteItem(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_favorite_name))), id, cursor.getString(cursor.getColumnIndex("image"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        adapter = new FavoritesAdapter(getActivity(), favorites);
        recyclerView.setAdapter(adapter);
        // The empty view stays visible when the table has no rows.
        if (favorites.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new RecyclerTapListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FavoriteItem item = adapter.getItem(position);
                String query = item.getImageName();
                // Quotes are doubled so the value stays inside the SQL string literal
                String escaped = query.replace("'", "''");
                // An image name containing the text mob sends the lookup to the mobs table and the
                // mob listener; every other name goes to blocks. Only the first matching row's id
                // is passed on, and nothing happens when no row matches.
                if (query.contains("mob")) {
                    Cursor c = dbHelper.query("SELECT * FROM mobs WHERE image = '#' ".replace("#", escaped));
                    if (c != null && c.moveToFirst()) {
                        mobsListener.onMobSelected(c.getString(c.getColumnIndex("id")));
                    }
                    if (c != null)
                        c.close();
                } else {
                    Cursor c = dbHelper.query("SELECT * FROM blocks WHERE image = '#' ".replace("#", escaped));
                    if (c != null && c.moveToFirst()) {
                        blocksListener.onBlockSelected(c.getString(c.getColumnIndex("id")));
                    }
                    if (c != null)
                        c.close();
                }
            }
        }));
        ((MainActivity) getActivity()).sendScreenView("Favorite list");
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbHelper.close();
        // Clearing is needed because the list is a field that outlives the view; without it, a
        // recreated view would append every row again and show duplicates.
        favorites.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindViews(View view) {
        emptyView = (LinearLayout) view.findViewById(R.id.emptyFavorite);
        recyclerView = (StaggeredRecyclerView) view.findViewById(R.id.favoriteRecyclerView);
    }
}
