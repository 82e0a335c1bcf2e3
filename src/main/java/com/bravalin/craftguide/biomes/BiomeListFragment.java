/*
 * Shows every row of the biomes table as a tile in a grid and hands the id of a tapped biome to
 * the host activity. onAttach takes the host as the OnBiomeSelectedListener. onCreateView opens
 * the database, reads all rows into the biomes list, gives that list to a BiomeAdapter and wires
 * the click callback. onDestroyView closes the database and empties the list. The list is a field
 * that outlives the view, so without that clear a rebuilt view would add every biome a second
 * time.
 */
package com.bravalin.craftguide.biomes;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

public class BiomeListFragment extends Fragment {

  GridView gridView;

  OnBiomeSelectedListener listener;

  private BiomeAdapter biomeAdapter;

  DatabaseHelper databaseHelper;

  List<Biome> biomes = new ArrayList<Biome>();

  private void bindViews(View view){
    gridView = (GridView) view.findViewById(R.id.gridView);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host activity must implement the callback, or attaching fails with a
      // ClassCastException.
      listener = (OnBiomeSelectedListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_biomes_list, container, false);
    bindViews(rootView);

    // Clearing the icon when a tile moves to the scrap heap drops its bitmap before the view is
    // reused for another biome.
    gridView.setRecyclerListener(new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        ImageView imageView = (ImageView)view.findViewById(R.id.iconBiome);
        imageView.setImageBitmap(null);
      }
    });

    databaseHelper = new DatabaseHelper(getActivity());
    databaseHelper.createDatabase();
    databaseHelper.openDatabase();

    Cursor cursor = databaseHelper.rawQuery("SELECT * FROM biomes");

    if (cursor.moveToFirst()) {
      do {
        // The image column is looked up as a drawable name in this package, and getIdentifier
        // returns 0 when no drawable has that name, so the fallback below is needed to keep the
        // tile from using resource 0.
        int id = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getActivity().getPackageName());
        if (id == 0) {
          id = R.drawable.id0;
        }

        // The name column is picked through a string resource, so the column that is read follows
        // the app's current resources.
        biomes.add(new Biome(
                cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_biome_name))),
                id,
                cursor.getString(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("temperature"))
        ));
      } while (cursor.moveToNext());
    }
    cursor.close();

    biomeAdapter = new BiomeAdapter(getActivity(), biomes);
    gridView.setAdapter(biomeAdapter);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The host receives the biome's id string, not the grid position.
        listener.onBiomeSelected(((Biome)biomeAdapter.getItem(position)).getId());
      }
    });

    ((MainActivity)getActivity()).sendScreenView("Biome list");
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    databaseHelper.close();
    biomes.clear();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
