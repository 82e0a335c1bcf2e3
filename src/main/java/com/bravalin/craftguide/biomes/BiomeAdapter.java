/*
 * Backs a list of Biome rows, binding each row's name and temperature and loading its thumbnail
 * with Picasso. Rows are reused through convertView, and the inflater is fetched from the activity
 * only on the first getView.
 */
package com.bravalin.craftguide.biomes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalin.craftguide.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BiomeAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Biome> biomes;


    public BiomeAdapter(Context context, List<Biome> biomeItems) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        activity = (Activity) context;
        biomes = biomeItems;
    }

    @Override
    public int getCount() {
        return biomes.size();
    }

    @Override
    public Object getItem(int location) {
        return biomes.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the list position, not the biome's own id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is, and every field is overwritten below, so no old data
        // stays.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_biomes, null);

        TextView biomeName = (TextView) convertView.findViewById(R.id.nameBiome);
        TextView biomeTemperature = (TextView) convertView.findViewById(R.id.temperatureBiome);

        // Picasso resizes the image to 250 by 150 pixels and centre-crops the overflow. The id0
        // placeholder shows until the load completes.
        ImageView icon = (ImageView) convertView.findViewById(R.id.iconBiome);

        // getting biome data for current row
        Biome biome = biomes.get(position);

        biomeName.setText(biome.getName());
        biomeTemperature.setText(biome.getTemperature());
        // A TextView only runs a marquee while it is selected, so long names can scroll if the row
        // layout asks for it.
        biomeName.setSelected(true);

        // thumbnail image
        Picasso
                .with(activity)
                .load(biome.getImage())
                .resize(250, 150)
                .centerCrop()
                .placeholder(R.drawable.id0)
                .into(icon);

        return convertView;
    }
}
