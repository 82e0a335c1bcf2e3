/*
 * Drives the mobs and biomes sections through their screens and checks what users see. Each test
 * opens a drawer section with section() or a details screen straight from an id with details(),
 * then reads views by id. A tap on a row, drop or feature starts an activity, and next() checks
 * its class and opens it so the following screen can be checked in turn. The bare View rows
 * asserted here are how an empty list of health, attack, drops or features is shown.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.details;
import static com.bravalin.craftguide.Screens.idle;
import static com.bravalin.craftguide.Screens.next;
import static com.bravalin.craftguide.Screens.section;
import static com.bravalin.craftguide.Screens.tap;
import static com.bravalin.craftguide.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalin.craftguide.biomes.Biome;
import com.bravalin.craftguide.biomes.BiomeDetailsActivity;
import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.mobs.MobDetailsActivity;
import com.bravalin.craftguide.mobs.MobsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobsAndBiomesTest {

    /**
     * Casts the row to TextView, so it fails with a ClassCastException on a row that is only a
     * bare View, like the empty rows checked below.
     */
    static String row(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index)).getText().toString();
    }

    @Test
    public void mobsAreListedAndSearched() {
        MainActivity activity = section(1);
        MobsAdapter mobs = (MobsAdapter) ((RecyclerView) activity.findViewById(R.id.mobsRecyclerView)).getAdapter();
        assertEquals(2, mobs.getItemCount());
        assertEquals("passive", mobs.getItem(1).getType());

        // The search view's first child is its text field; the MaterialSearchView stub adds that
        // EditText as its only child.
        EditText query = (EditText) activity.getSearchView().getChildAt(0);
        query.setText("zOM");
        // The stub's editor listener passes the text to onQueryTextSubmit, so this runs the same
        // search as pressing search on the keyboard.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the work posted to the main looper so the adapter holds the filtered list before it
        // is counted; "zOM" matching "Zombie" shows that case is ignored.
        idle();
        assertEquals(1, mobs.getItemCount());
        assertEquals("Zombie", mobs.getItem(0).getName());
    }

    @Test
    public void aMobShowsItsDetailsAndItsDropsOpenBlocks() {
        MainActivity activity = section(1);
        // Sends a real down and up at the row's centre, so the click goes through the adapter's
        // own touch handling and not a direct call.
        tap((RecyclerView) activity.findViewById(R.id.mobsRecyclerView), 0);
        MobDetailsActivity zombie = next(activity, MobDetailsActivity.class);

        assertEquals("Zombie", text(zombie, R.id.mobName));
        assertEquals("5", text(zombie, R.id.mobExperience));
        assertEquals("HOSTILE", text(zombie, R.id.mobNature));
        assertEquals("Dark places", text(zombie, R.id.mobSpawns));
        assertEquals("20", row((LinearLayout) zombie.findViewById(R.id.healthLinearLayout), 0));
        LinearLayout attack = zombie.findViewById(R.id.attackLinearLayout);
        assertEquals(3, attack.getChildCount());
        assertEquals("- 4", row(attack, 2));
        LinearLayout drops = zombie.findViewById(R.id.dropsLinearLayout);
        assertEquals(2, drops.getChildCount());
        assertEquals("0-1", ((TextView) drops.getChildAt(1).findViewById(R.id.dropCount)).getText().toString());

        // The drop's image, not its row, holds the click that opens the dropped item's block
        // screen.
        drops.getChildAt(1).findViewById(R.id.dropImage).performClick();
        assertEquals("Iron Ingot", text(next(zombie, BlockDetailsActivity.class), R.id.blockName));
    }

    @Test
    public void noneAndNullShowOneEmptyRow() {
        // Opens pig details through the "position" extra, as its list would, without going through
        // the drawer.
        MobDetailsActivity pig = details(MobDetailsActivity.class, "2");
        for (int id : new int[]{R.id.healthLinearLayout, R.id.attackLinearLayout, R.id.dropsLinearLayout}) {
            LinearLayout rows = pig.findViewById(id);
            assertEquals(1, rows.getChildCount());
            // Compares the exact class, because instanceof would also accept a TextView or
            // ImageView and miss a filled row.
            assertTrue(rows.getChildAt(0).getClass() == View.class);
        }
    }

    @Test
    public void biomesShowInAGridAndOpenTheirDetails() {
        MainActivity activity = section(2);
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getCount());
        assertEquals(R.drawable.id0, ((Biome) grid.getItemAtPosition(1)).getImage());
        // The second grid cell shows its temperature as "2.0", while the details below show the
        // first biome's as "0.7".
        assertEquals("2.0", ((TextView) grid.getChildAt(1).findViewById(R.id.temperatureBiome)).getText().toString());

        // Position 0 and id 0 stand for the first biome, which opens as Forest.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        BiomeDetailsActivity forest = next(activity, BiomeDetailsActivity.class);
        assertEquals("Forest", text(forest, R.id.biomeName));
        assertEquals("0.7", text(forest, R.id.biomeTemperature));
        assertEquals("Oak trees on grass.", text(forest, R.id.biomeInformation));
        assertEquals(2, ((LinearLayout) forest.findViewById(R.id.featuresLinearLayout)).getChildCount());
    }

    @Test
    public void aFaceFeatureOpensItsMobAndAnyOtherItsBlock() {
        BiomeDetailsActivity forest = details(BiomeDetailsActivity.class, "1");
        LinearLayout features = forest.findViewById(R.id.featuresLinearLayout);

        // The first feature opens a mob screen and the second a block screen, so the kind of
        // screen depends on the feature clicked.
        features.getChildAt(0).performClick();
        assertEquals("Zombie", text(next(forest, MobDetailsActivity.class), R.id.mobName));
        features.getChildAt(1).performClick();
        assertEquals("Oak Wood", text(next(forest, BlockDetailsActivity.class), R.id.blockName));

        BiomeDetailsActivity desert = details(BiomeDetailsActivity.class, "2");
        LinearLayout none = desert.findViewById(R.id.featuresLinearLayout);
        assertEquals(1, none.getChildCount());
        // Desert's single row is checked not to be an ImageView, so it can take no feature click.
        assertTrue(!(none.getChildAt(0) instanceof ImageView));
    }
}
