/*
 * RecyclerView that lays items out in a vertical staggered grid whose column count follows its
 * width. The XML columnWidth attribute is read once, and each measure pass sets the span count to
 * how many whole columns fit.
 */
package com.bravalin.craftguide.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class StaggeredRecyclerView extends RecyclerView {

    StaggeredGridLayoutManager layoutManager;
    int columnWidth = -1;

    public StaggeredRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            int[] attrsArray = { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // For example, a width of 1080 px and a columnWidth of 300 give 3 spans, and a view
            // narrower than one column still gets 1. Without the attribute the grid stays at 1
            // span.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
