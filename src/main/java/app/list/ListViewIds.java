package app.list;

import com.bravalin.craftguide.R;

// View ids in the row layout inflated by FilterableListAdapter
public final class ListViewIds {

    public static final int text = R.id.text;

    public static final int icon = R.id.icon;
}
