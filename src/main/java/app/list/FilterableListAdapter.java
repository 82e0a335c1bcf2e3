package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the subset of a fixed string array whose entries start with the typed text, one row per
 * match, with an optional icon shared by all rows. The displayed list starts empty and is filled
 * only when the Filter from getFilter publishes results, so nothing shows before the first
 * non-empty query. Rows are inflated from ListLayoutIds.headerLayout and reuse a view holder
 * stored in the view's tag.
 */
public class FilterableListAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;

    private ArrayList<String> items;

    private boolean singleLine;

    private Drawable icon;

    private String[] sourceItems;

    public FilterableListAdapter(Context context, String[] sources, Drawable icon, boolean singleLine) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<String>();
        this.sourceItems = sources;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty or null constraint leaves values null, so publishResults keeps whatever
                // list is currently shown.
                if (!TextUtils.isEmpty(constraint)) {
                    List<String> filterList = new ArrayList<>();
                    for (String item : sourceItems) {
                        // Matching is a case-insensitive prefix test: the query "st" keeps "Stone"
                        // and "stick" but not "Cobblestone".
                        if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                    filterResults.values = filterList;
                    filterResults.count = filterList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The items field is swapped for the new list rather than edited in place.
                    items = (ArrayList) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    };

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(ListLayoutIds.headerLayout, parent, false);

            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);

        } else holder = (ItemViewHolder) convertView.getTag();

        String item = (String) getItem(position);
        holder.nameText.setText(item);

        // Single-line mode truncates long names with an ellipsis at the end instead of wrapping
        // them.
        if(singleLine) {
            holder.nameText.setSingleLine();
            holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
        }

        return convertView;
    }

    private class ItemViewHolder {
        ImageView iconView;
        TextView nameText;

        public ItemViewHolder(View view) {
            nameText = (TextView) view.findViewById(ListViewIds.text);
            // The icon is set once, when a holder is created, since every row shows the same
            // drawable; with no icon, the icon view is never looked up.
            if(icon != null) {
                iconView = (ImageView) view.findViewById(ListViewIds.icon);
                iconView.setImageDrawable(icon);
            }
        }
    }
}
