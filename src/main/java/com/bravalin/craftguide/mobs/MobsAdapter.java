/*
 * RecyclerView adapter for the mobs list with search by name. It holds the full list it was given
 * and a filtered list, which start as the same object. getFilter snapshots the full list, keeps
 * mobs whose name contains the query ignoring case on the filter's worker thread, and
 * publishResults swaps in the result on the UI thread and refreshes every row. Item count, getItem
 * and binding all read the filtered list, so positions refer to the filtered order.
 */
package com.bravalin.craftguide.mobs;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalin.craftguide.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MobsAdapter extends RecyclerView.Adapter<MobsAdapter.MobViewHolder> implements Filterable{

    /**
     * The full list of mobs.
     */
    private List<Mob> mobs;

    /**
     * Starts as the same object as mobs, so changes the caller makes to that list show here until
     * the first filter result replaces it.
     */
    private List<Mob> filteredMobs;
    private Activity activity;

    public MobsAdapter(Context context, List<Mob> list){
        // The context must be an Activity or this cast throws ClassCastException; it is passed to
        // Picasso when binding.
        this.activity = (Activity) context;
        this.mobs = list;
        this.filteredMobs = mobs;
    }

    @Override
    public int getItemCount() {
        return filteredMobs.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so a row's id changes when filtering shifts it.
        return i;
    }

    @Override
    public Filter getFilter() {
        // Copied here on the UI thread, so a clear of mobs there cannot shrink the list under the
        // loop below.
        final List<Mob> list = new ArrayList<Mob>(mobs);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercased with the default locale; an empty query matches every mob because
                // contains("") is always true.
                final String filterString = charSequence.toString().toLowerCase();

                FilterResults results = new FilterResults();

                int count = list.size();
                final ArrayList<Mob> newlist = new ArrayList<Mob>(count);

                String filterableString;

                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i).getName();
                    // A query "BCD" becomes "bcd" and matches a name "Abcde"; every name must be
                    // non-null for this call.
                    if (filterableString.toLowerCase().contains(filterString)) {
                        newlist.add(list.get(i));
                    }
                }

                results.values = newlist;
                results.count = newlist.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                //noinspection unchecked
                filteredMobs = (ArrayList<Mob>) filterResults.values;
                // Rebinds all visible rows, since the whole list may have changed.
                notifyDataSetChanged();
            }
        };
    }

    public Mob getItem(int index) {
        // The index is a position in the filtered list, not in the full list.
        return filteredMobs.get(index);
    }

    @Override
    public void onBindViewHolder(MobViewHolder holder, int position) {
        Mob mob = filteredMobs.get(position);
        holder.name.setText(mob.getName());
        holder.type.setText(mob.getType());
        holder.name.setSelected(true);
        // Picasso shows the id0 drawable until the mob's image is loaded into the holder's icon.
        Picasso.with(activity).load(mob.getImage()).placeholder(R.drawable.id0).into(holder.icon);
    }

    @Override
    public MobsAdapter.MobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters, but not attached, since
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mobs, parent, false);
        return new MobViewHolder(itemView);
    }

    /**
     * Caches the three child views once per row view so binding does no lookups.
     */
    public static class MobViewHolder extends RecyclerView.ViewHolder{
        public TextView name, type;
        public ImageView icon;

        public MobViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.nameMobs);
            type = (TextView) itemView.findViewById(R.id.typeMobs);
            icon = (ImageView) itemView.findViewById(R.id.iconMobs);
        }
    }
}
