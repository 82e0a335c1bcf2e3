/*
 * Binds a list of favorite entries to RecyclerView rows, each showing the entry's name and an
 * image loaded through Picasso from a drawable resource id. The adapter keeps the list it receives
 * rather than a copy, so it and the fragment that owns the list see the same entries. getItem lets
 * a click handler map a row position back to its entry.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalin.craftguide.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    private List<FavoriteItem> items;
    private Activity activity;

    /**
     * The context is cast to Activity, so passing any other context type throws ClassCastException
     * here.
     */
    public FavoritesAdapter(Context context, List<FavoriteItem> list) {
        this.activity = (Activity) context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes when entries move.
        return position;
    }

    public FavoriteItem getItem(int index) {
        return items.get(index);
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView imageView;

        public FavoriteViewHolder(View v, int viewType) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.nameFavorite);
            imageView = (ImageView) v.findViewById(R.id.imageFavorite);
            nameText.setSelected(true);
        }
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        FavoriteItem favoriteItem = items.get(position);
        holder.nameText.setText(favoriteItem.getName());
        holder.nameText.setSelected(true);
        // The placeholder drawable shows until Picasso finishes loading, and a new load into a
        // recycled row's image view replaces that view's earlier request.
        Picasso.with(activity).load(favoriteItem.getImageId()).placeholder(R.drawable.id0).into(holder.imageView);
    }

    @Override
    public FavoritesAdapter.FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_favorites, parent, false);
        // The view type passed to the holder is fixed, and the holder does not use it.
        return new FavoriteViewHolder(view, 2);
    }

}
