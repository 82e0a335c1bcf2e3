/*
 * Feeds the drawer list from the NavItem list it is given, keeping that list by reference. The
 * count, the item and the id all come from that list, and each row shows the entry's icon resource
 * and title.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalin.craftguide.R;

import java.util.List;

/**
 * Drawer rows: each entry's icon and title.
 */
public class NavAdapter extends BaseAdapter {
    private Context context;
    private List<NavItem> navItems;

    public NavAdapter(Context context, List<NavItem> navItems) {
        this.context = context;
        this.navItems = navItems;
    }

    @Override
    public int getCount() {
        return navItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since a NavItem carries only a title and an icon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its icon and title are overwritten.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_nav, parent, false);

        NavItem navItem = navItems.get(position);
        ((ImageView) convertView.findViewById(R.id.iconNav)).setImageResource(navItem.getIcon());
        ((TextView) convertView.findViewById(R.id.titleNav)).setText(navItem.getTitle());
        return convertView;
    }
}
