/*
 * Reads every row of the enchantments table into a list, shows it in a two-column grid through
 * EnchantmentsAdapter, and passes a tapped enchantment's id to the host. onAttach requires the
 * host context to implement EnchantmentSelectionListener, and onCreateView needs the activity to
 * be MainActivity in order to report the screen view. Each onCreateView refills the list and
 * builds a new adapter; onDestroyView closes the database and empties the list.
 */
package com.bravalin.craftguide.enchantements;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import database.DatabaseHelper;

import app.dialog.RecyclerTapListener;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;

import java.util.ArrayList;
import java.util.List;

public class EnchantmentsFragment extends Fragment {

    private EnchantmentsAdapter adapter;

    RecyclerView recyclerView;

    List<Enchantment> enchantments = new ArrayList<>();
    DatabaseHelper dbHelper;
    EnchantmentSelectionListener listener;

    public EnchantmentsFragment() {

    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.enchantmentsRecyclerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host without the interface fails here, and the new exception adds the host's
            // description to the message.
            listener = (EnchantmentSelectionListener) context;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_enchantments_list, container, false);
        initViews(v);

        // Opened only to read the list and closed right after the loop; onDestroyView closes it again.
        dbHelper = new DatabaseHelper(getActivity());
        dbHelper.createDatabase();
        dbHelper.openDatabase();

        String sql = "SELECT * FROM enchantments";
        Cursor cursor = dbHelper.query(sql);

        if (cursor.moveToFirst()) {
            do {
                // Arguments go in the order id, name, max_level; the name column's name comes from
                // a string resource.
                Enchantment enchantment = new Enchantment(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex(
                                getResources().getString(R.string.tb_enchantement_name))), cursor.getString(cursor.getColumnIndex("max_level")));
                // Appends to the field list, so this relies on onDestroyView having cleared it;
                // otherwise rows would repeat.
                enchantments.add(enchantment);
            }

            while (cursor.moveToNext());
        }
        cursor.close();

        dbHelper.close();

        // A fresh adapter is built on each view creation and holds the same list object, which is
        // filled before it is attached.
        adapter = new EnchantmentsAdapter(enchantments);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new RecyclerTapListener.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped position maps through the adapter to the id of the enchantment shown
                // in that cell.
                listener.onEnchantmentSelected(adapter.getItem(position).getId());
            }
        }));

        ((MainActivity) getActivity()).sendScreenView("Enchantment list");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbHelper.close();
        // Empties the list the adapter held, so the next onCreateView starts from no rows.
        enchantments.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
