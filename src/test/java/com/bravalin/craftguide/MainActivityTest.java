/*
 * Checks MainActivity's shell under Robolectric. It covers what the start screen shows and how
 * each drawer entry swaps the section, the toolbar title and the analytics screen name. It also
 * checks that the home button opens the drawer and that the options menu is rebuilt.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.logged;
import static com.bravalin.craftguide.Screens.section;
import static com.bravalin.craftguide.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravalin.craftguide.blocks.BlocksAdapter;

import core.NavItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheBlockListTheDrawerAndTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Blocks", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        BlocksAdapter blocks = (BlocksAdapter) ((RecyclerView) activity.findViewById(R.id.blocksRecyclerView)).getAdapter();
        // The start section is the block list with 11 rows, Stone first.
        assertEquals(11, blocks.getItemCount());
        assertEquals("Stone", blocks.getItem(0).getName());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // There are seven drawer entries, the last being the favorites entry with its own icon.
        assertEquals(7, drawer.getAdapter().getCount());
        NavItem last = (NavItem) drawer.getAdapter().getItem(6);
        assertEquals("MY FAVORITES", last.getTitle());
        assertEquals(R.drawable.ic_favorite, last.getIcon());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.mainAdView)).getText().toString());
        // The report is checked by prefix only, since more text follows the screen name.
        assertTrue(logged("AnalyticsTracker").get(0).startsWith("screen=Blocks list "));
    }

    @Test
    public void drawerEntriesSwapTheSectionAndTitleOnceTheDrawerIsIdle() {
        // The two arrays pair by drawer position; position 0 is skipped because it is the start
        // section checked in the previous test.
        String[] titles = {"Blocks", "Mobs", "Biomes", "Potions", "Enchantments", "Achievements", "My favorites"};
        String[] screens = {"Blocks list", "Mobs list", "Biome list", "Potion list", "Enchantment list", "Achievement list", "Favorite list"};
        for (int position = 1; position < titles.length; position++) {
            MainActivity activity = section(position);
            assertEquals(titles[position], ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
            List<String> reports = logged("AnalyticsTracker");
            // The last report logged is the one for the section just opened.
            assertTrue(reports.get(reports.size() - 1).startsWith("screen=" + screens[position] + " "));
            // Picking an entry must also leave the drawer closed.
            assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void homeOpensTheDrawerAndOpeningItInvalidatesTheMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbarMain);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);

        ArrayList<View> home = new ArrayList<>();
        // The home button is found through its drawer_open content description.
        toolbar.findViewsWithText(home, activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        home.get(0).performClick();
        settle(activity);

        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // A different MenuItem instance after opening shows the menu was inflated again, that is,
        // invalidated.
        assertNotSame(search, toolbar.getMenu().findItem(R.id.action_search));
    }
}
