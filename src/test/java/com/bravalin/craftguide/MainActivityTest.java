package com.bravalin.craftguide;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheBlockList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Blocks", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.blocksRecyclerView);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
