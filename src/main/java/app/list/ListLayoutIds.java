package app.list;

import com.bravalin.craftguide.R;

// Layout resource ids used by the list adapter
public final class ListLayoutIds {

    public static final int listItemLayout = 2131427420;

    /**
     * headerLayout is the one inflated for every row by FilterableListAdapter.
     */
    public static final int headerLayout = R.layout.list_item_filterable;
}
