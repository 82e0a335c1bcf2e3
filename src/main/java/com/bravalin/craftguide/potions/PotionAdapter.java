/*
 * Feeds a list of PotionItem objects into an adapter-backed view, using one row layout per item to
 * show its name, description and icon. Rows are reused through convertView, and each icon is
 * loaded by Picasso from the drawable id the item carries.
 */
package com.bravalin.craftguide.potions;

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

public class PotionAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<PotionItem> potions;

    public PotionAdapter(Context context, List<PotionItem> potionItems) {
        super();
        // The context must be an Activity, so any other context fails at this cast rather than
        // later in getView.
        this.activity = (Activity) context;
        this.potions = potionItems;
    }

    @Override
    public int getCount() {
        return potions.size();
    }

    @Override
    public Object getItem(int position) {
        return potions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same item while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched on the first call and kept for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_potions, null);

        TextView namePotion = (TextView) convertView.findViewById(R.id.nameEnchantment);
        TextView descPotion = (TextView) convertView.findViewById(R.id.descriptionPotion);
        ImageView iconPotions = (ImageView) convertView.findViewById(R.id.iconPotion);

        PotionItem potionItem = potions.get(position);
        namePotion.setText(potionItem.getName());
        descPotion.setText(potionItem.getDescription());
        // A selected TextView is what lets marquee ellipsizing scroll the text, if the row layout
        // uses marquee.
        namePotion.setSelected(true);

        // image is getting by its ID
        Picasso.with(activity).load(potionItem.getImage()).placeholder(R.drawable.id0).into(iconPotions);

        return convertView;
    }
}
