/*
 * Shows blocks in a RecyclerView and narrows them with a case-insensitive name search. The adapter
 * keeps the full list and a shown list, which starts as the same list object. getFilter snapshots
 * the full list and matches names off the UI thread, then publishResults swaps in the matching
 * list and redraws. getItem and onBindViewHolder both read the shown list, so a tapped position
 * refers to the row currently on screen.
 */
package com.bravalin.craftguide.blocks;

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

public class BlocksAdapter extends RecyclerView.Adapter<BlocksAdapter.BlockViewHolder> implements Filterable {

    private Activity activity;
    private List<Block> allBlocks;
    private List<Block> filteredBlocks;

    public BlocksAdapter(Context context, List<Block> blocks) {
        super();
        // Any context that is not an Activity fails this cast with a ClassCastException; the
        // activity is used only to start Picasso image loads.
        this.activity = (Activity) context;
        this.allBlocks = blocks;
        // Same object as allBlocks, so changes the caller makes to its list show here until the
        // first filter publishes a new list.
        this.filteredBlocks = blocks;
    }

    @Override
    public int getItemCount() {
        return filteredBlocks.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever filtering changes the shown list.
        return position;
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_blocks, viewGroup, false);

        return new BlockViewHolder(v);
    }

    @Override
    public Filter getFilter(){
        // Copied here on the UI thread, so a clear of allBlocks there cannot shrink the list under
        // the loop below.
        final List<Block> list = new ArrayList<Block>(allBlocks);

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lower-cased, so "sto" matches "Stone"; an empty query matches
                // every name because contains("") is true.
                final String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();

                int count = list.size();
                final ArrayList<Block> nlist = new ArrayList<Block>(count);

                for (int i = 0; i < count; i++) {
                    Block block = list.get(i);
                    if(block.getName().toLowerCase().contains(filterString)){
                        nlist.add(list.get(i));
                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces only the shown list; allBlocks keeps every block, so a later, broader
                // search can find rows again.
                filteredBlocks = (ArrayList<Block>) results.values;
                notifyDataSetChanged(); // notifies the data with new filtered values
            }
        };
    }

    public Block getItem(int position) {
        return filteredBlocks.get(position);
    }

    @Override
    public void onBindViewHolder(BlockViewHolder viewHolder, int i) {
        Block block = filteredBlocks.get(i);
        viewHolder.titleText.setText(block.getName());
        // The selected state is what lets a TextView with marquee ellipsizing scroll a long title.
        viewHolder.titleText.setSelected(true);

        Picasso.with(activity)
                .load(block.getImageResource())
                .placeholder(R.drawable.id0)
                .into(viewHolder.iconImage);

        // A type containing "new" in any case, such as "New Block", shows the badge; INVISIBLE
        // rather than GONE keeps the badge's space, so every row lays out the same.
        boolean isNew = block.getType().toLowerCase().contains("new");
        viewHolder.isNewText.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
    }

    public static class BlockViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconImage;
        public TextView isNewText;

        public BlockViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.titleTextView);
            isNewText = (TextView) view.findViewById(R.id.isNewText);
            iconImage = (ImageView) view.findViewById(R.id.iconImage);
        }
    }
}
