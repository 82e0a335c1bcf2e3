/*
 * Drives the block screens under Robolectric and checks them against the bundled data. It covers
 * the search box narrowing the start list, a tapped row opening its details, recipes laid out by
 * their number of parts, recipe cells opening other blocks, and the favorite toggle. Every
 * expected name, id and count comes from the rows the database script installs, so changing that
 * data means changing these numbers.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.details;
import static com.bravalin.craftguide.Screens.idle;
import static com.bravalin.craftguide.Screens.next;
import static com.bravalin.craftguide.Screens.tap;
import static com.bravalin.craftguide.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.blocks.BlocksAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlocksTest {

    @Test
    public void searchFiltersTheBlocksAndClosesWhenTheSectionChanges() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbarMain);
        // Triggering the toolbar's search action opens the MaterialSearchView that the activity
        // exposes.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        MaterialSearchView search = activity.getSearchView();
        assertTrue(search.isSearchOpen());
        // The query field is taken as the search view's first child.
        EditText query = (EditText) search.getChildAt(0);
        BlocksAdapter blocks = (BlocksAdapter) ((RecyclerView) activity.findViewById(R.id.blocksRecyclerView)).getAdapter();

        // Upper-case STONE matching both Stone and Cobblestone shows the filter ignores case and
        // matches anywhere in the name, not only at the start.
        query.setText("STONE");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(2, blocks.getItemCount());
        assertEquals("Cobblestone", blocks.getItem(1).getName());

        query.setText("");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // An empty query brings back all 11 blocks of the start list.
        assertEquals(11, blocks.getItemCount());

        // commitNow applies the replacement synchronously, so the next assertion sees its effect
        // without idling.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, new Fragment()).commitNow();
        assertFalse(search.isSearchOpen());
    }

    @Test
    public void tappingABlockOpensItsDetails() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Row 2 of the start list is Oak Planks, block 5.
        tap((RecyclerView) activity.findViewById(R.id.blocksRecyclerView), 2);
        BlockDetailsActivity details = next(activity, BlockDetailsActivity.class);

        assertEquals("Oak Planks", text(details, R.id.blockName));
        assertEquals("5", text(details, R.id.blockId));
        assertEquals("Made from oak wood.", text(details, R.id.blockInformation));
        assertEquals("WOOD, FUEL", text(details, R.id.blockNature));
        // Image views carry their image name as a tag, which lets the test tell which picture was
        // set without comparing drawables.
        assertEquals("id5", details.findViewById(R.id.imagePotion).getTag());
        assertEquals("15 SECS", text(details, R.id.burningTimeTextView));
        assertEquals("64", text(details, R.id.isStackableTextView));
        // Planks have neither a durability section nor obtaining rows, so both layouts must be
        // hidden.
        assertEquals(View.GONE, details.findViewById(R.id.durabilityLayout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.layoutObtaining).getVisibility());
    }

    @Test
    public void recipesAreLaidOutByTheirNumberOfParts() {
        // Block 280 uses the single-row layout: planks in its second cell, four results.
        BlockDetailsActivity stick = details(BlockDetailsActivity.class, "280");
        assertEquals(View.VISIBLE, stick.findViewById(R.id.craftingRow).getVisibility());
        assertEquals("id5", stick.findViewById(R.id.cell2Row).getTag());
        assertEquals("x 4", text(stick, R.id.resultCountRow));

        // Block 58 is shown through the obtaining list, four rows whose last starts with planks,
        // with the 3x3 grid hidden.
        BlockDetailsActivity table = details(BlockDetailsActivity.class, "58");
        LinearLayout obtaining = table.findViewById(R.id.layoutObtaining);
        assertEquals(4, obtaining.getChildCount());
        assertEquals("id5", obtaining.getChildAt(3).findViewById(R.id.cell1Row).getTag());
        assertEquals(View.GONE, table.findViewById(R.id.craftingGrid).getVisibility());

        // Block 61 uses the full grid, with block 1 in cell5, and hides the single row.
        BlockDetailsActivity furnace = details(BlockDetailsActivity.class, "61");
        assertEquals(View.VISIBLE, furnace.findViewById(R.id.craftingGrid).getVisibility());
        assertEquals("id1", furnace.findViewById(R.id.cell5).getTag());
        assertEquals("x 1", text(furnace, R.id.resultCount));
        assertEquals(View.GONE, furnace.findViewById(R.id.craftingRow).getVisibility());
    }

    @Test
    public void aRecipeCellOpensThatBlockAndCountsTowardTheAd() {
        // The main activity is created first because the selection count checked below lives in
        // it.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        BlockDetailsActivity stick = details(BlockDetailsActivity.class, "280");

        stick.findViewById(R.id.cell1Row).performClick();
        BlockDetailsActivity planks = next(stick, BlockDetailsActivity.class);
        assertEquals("Oak Planks", text(planks, R.id.blockName));
        // MainActivity's count went from 4 to 5, so its next selection shows the ad.
        main.onBlockSelected("1");
        assertEquals(1, Screens.logged("InterstitialAd").size());

        BlockDetailsActivity table = details(BlockDetailsActivity.class, "58");
        LinearLayout obtaining = table.findViewById(R.id.layoutObtaining);
        // The third obtaining row's first cell opens block 5, passed as the "position" extra of
        // the next intent.
        obtaining.getChildAt(2).findViewById(R.id.cell1Row).performClick();
        assertEquals("5", shadowOf(table).getNextStartedActivity().getStringExtra("position"));
    }

    @Test
    public void aCellShowingTheSameBlockDoesNothing() {
        BlockDetailsActivity planks = details(BlockDetailsActivity.class, "5");
        ImageView cell = planks.findViewById(R.id.cell1);
        // The tag and listener are set by hand so the cell points at the block already on screen;
        // the click must then start nothing.
        cell.setTag("id5");
        cell.setOnClickListener(planks);
        cell.performClick();
        assertNull(shadowOf(planks).getNextStartedActivity());
    }

    @Test
    public void theFabAndTheHeartToggleTheFavorite() {
        BlockDetailsActivity stone = details(BlockDetailsActivity.class, "1");
        FloatingActionButton fab = stone.findViewById(R.id.fab);
        // A second helper on the same file checks the stored favorite independently of the screen.
        DatabaseHelper database = new DatabaseHelper(stone);
        database.openDatabase();

        fab.performClick();
        assertTrue(database.isFavorite("1"));
        assertEquals(R.drawable.ic_menu_favorite_selected, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_menu_favorite_selected,
                shadowOf(((ImageView) stone.findViewById(R.id.imageFavorite)).getDrawable()).getCreatedFromResId());
        // A freshly opened details screen for block 1 also shows the filled heart, so the state
        // comes from the database and not from the first screen.
        assertEquals(R.drawable.ic_menu_favorite_selected, shadowOf(((FloatingActionButton) details(BlockDetailsActivity.class, "1").findViewById(R.id.fab)).getDrawable()).getCreatedFromResId());

        // The heart image and the FAB toggle the same favorite, so a click on one undoes the
        // other's.
        stone.findViewById(R.id.imageFavorite).performClick();
        assertFalse(database.isFavorite("1"));
        assertEquals(R.drawable.ic_menu_favorite_unselected, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }
}
