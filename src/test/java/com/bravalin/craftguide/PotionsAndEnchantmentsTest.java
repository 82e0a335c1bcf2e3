/*
 * Drives the potions and enchantments sections and their details screens through the UI. Potions
 * come from a grid whose item click opens the details; enchantments come from a two-column
 * RecyclerView tapped through Screens.tap. On a potion's screen the brewing cells carry tags and
 * open a potion or a block, and on an enchantment's screen the primary items open blocks. Lists
 * with no items are checked to show one bare View.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.details;
import static com.bravalin.craftguide.Screens.next;
import static com.bravalin.craftguide.Screens.section;
import static com.bravalin.craftguide.Screens.tap;
import static com.bravalin.craftguide.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.enchantements.EnchantmentDetailsActivity;
import com.bravalin.craftguide.potions.PotionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PotionsAndEnchantmentsTest {

    @Test
    public void potionsShowInAGridAndOpenTheirDetails() {
        MainActivity activity = section(3);
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(3, grid.getCount());
        assertEquals("The base of every potion.", ((TextView) grid.getChildAt(0).findViewById(R.id.descriptionPotion)).getText().toString());

        // Grid position 1 opens the potion whose id shows as "2", so ids are not positions.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PotionDetailsActivity awkward = next(activity, PotionDetailsActivity.class);
        assertEquals("Awkward Potion", text(awkward, R.id.namePotion));
        assertEquals("2", text(awkward, R.id.idPotion));
        assertEquals("None", text(awkward, R.id.potionDuration));
        // The brewing picture is an AnimationDrawable that must be running once the screen is set
        // up.
        assertTrue(((AnimationDrawable) ((ImageView) awkward.findViewById(R.id.imageBrewing)).getDrawable()).isRunning());
        assertEquals(View.VISIBLE, awkward.findViewById(R.id.layoutBrewing).getVisibility());
        // The tag names what the cell holds; clicking it below opens the Water Bottle potion.
        assertEquals("potion_water", awkward.findViewById(R.id.cell2Row).getTag());
        // Robolectric's shadow records which resource made the drawable, so the result cell is
        // checked by resource and not by pixels.
        assertEquals(R.drawable.potion_awkward,
                shadowOf(((ImageView) awkward.findViewById(R.id.cellResultRow)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void brewIngredientsOpenAPotionOrABlock() {
        PotionDetailsActivity awkward = details(PotionDetailsActivity.class, "2");
        awkward.findViewById(R.id.cell2Row).performClick();
        assertEquals("Water Bottle", text(next(awkward, PotionDetailsActivity.class), R.id.namePotion));
        awkward.findViewById(R.id.cell1Row).performClick();
        assertEquals("Nether Wart", text(next(awkward, BlockDetailsActivity.class), R.id.blockName));
        // Calls onClick directly with the potion's own image to check that this view starts
        // nothing.
        awkward.onClick(awkward.findViewById(R.id.imagePotion));
        // getNextStartedActivity consumes each started intent, and next() above already took the
        // earlier ones, so null means only that this click started none.
        assertNull(shadowOf(awkward).getNextStartedActivity());

        // The potion with id "1" hides its brewing row completely, with GONE rather than
        // INVISIBLE.
        assertEquals(View.GONE, details(PotionDetailsActivity.class, "1").findViewById(R.id.layoutBrewing).getVisibility());
    }

    @Test
    public void enchantmentsShowInTwoColumnsAndOpenTheirDetails() {
        MainActivity activity = section(4);
        RecyclerView list = activity.findViewById(R.id.enchantmentsRecyclerView);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Reads the second row through the layout manager, which gives only rows that are laid
        // out.
        View unbreaking = list.getLayoutManager().findViewByPosition(1);
        assertEquals("III", ((TextView) unbreaking.findViewById(R.id.levelEnchantment)).getText().toString());

        tap(list, 0);
        EnchantmentDetailsActivity sharpness = next(activity, EnchantmentDetailsActivity.class);
        assertEquals("16", text(sharpness, R.id.idEnchantment));
        assertEquals("Sharpness", text(sharpness, R.id.nameEnchantment));
        assertEquals("V", text(sharpness, R.id.levelEnchantment));
        assertEquals("Increases melee damage.", text(sharpness, R.id.informationEnchantment));
        LinearLayout primary = sharpness.findViewById(R.id.primaryLinearLayout);
        // The item's tag is what identifies it; clicking it opens the Iron Sword block screen.
        assertEquals("id267", primary.getChildAt(0).getTag());

        primary.getChildAt(0).performClick();
        assertEquals("Iron Sword", text(next(sharpness, BlockDetailsActivity.class), R.id.blockName));
    }

    @Test
    public void noneEmptyAndNullItemsShowOneEmptyRow() {
        // Sharpness ("16") and Unbreaking ("34") between them give the none, empty and null item
        // lists that the test name lists.
        LinearLayout none = details(EnchantmentDetailsActivity.class, "16").findViewById(R.id.secondaryLinearLayout);
        EnchantmentDetailsActivity unbreaking = details(EnchantmentDetailsActivity.class, "34");
        LinearLayout empty = unbreaking.findViewById(R.id.primaryLinearLayout);
        LinearLayout nothing = unbreaking.findViewById(R.id.secondaryLinearLayout);
        for (LinearLayout items : new LinearLayout[]{none, empty, nothing}) {
            assertEquals(1, items.getChildCount());
            assertTrue(items.getChildAt(0).getClass() == View.class);
        }
    }
}
