/*
 * Checks the achievements, favorites and connection-dialog screens and when MainActivity shows its
 * interstitial ad. offline() and online() switch Robolectric's active network, which
 * ConnectionChecker reads, and so which the InterstitialAd stub loads on. Ads are counted by the
 * "InterstitialAd" log lines the stub writes each time it shows a loaded ad. Favorites are written
 * to the database before the section opens, so the screen reads them when it is built.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.logged;
import static com.bravalin.craftguide.Screens.next;
import static com.bravalin.craftguide.Screens.section;
import static com.bravalin.craftguide.Screens.select;
import static com.bravalin.craftguide.Screens.tap;
import static com.bravalin.craftguide.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.ConnectionDialog;

import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.mobs.MobDetailsActivity;

import database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /** Takes the device offline and returns the network to bring back. */
    static NetworkInfo offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network is what counts as offline; the previous value is kept so online()
        // can restore it.
        shadowOf(manager).setActiveNetworkInfo(null);
        return network;
    }

    static void online(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    @Test
    public void achievementsAreListed() {
        ListView list = section(5).findViewById(R.id.achievementsListView);
        assertEquals(2, list.getCount());
        assertEquals("Getting Wood", ((TextView) list.getChildAt(0).findViewById(R.id.nameAchievement)).getText().toString());
        assertEquals("Craft a workbench with four planks.", ((TextView) list.getChildAt(1).findViewById(R.id.descriptionAchievement)).getText().toString());
    }

    @Test
    public void favoritesOpenTheirMobOrBlock() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The database is created and then opened before rows are added.
        database.createDatabase();
        database.openDatabase();
        database.addFavorite("1", "Pierre", "Stone", "Piedra", "id1", "natural");
        database.addFavorite("1", "Zombie", "Zombie", "Zombi", "mob_zombie", "hostile");

        MainActivity activity = section(6);
        // With favorites present the empty view is hidden, and no connection dialog appears while
        // online.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyFavorite).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView list = activity.findViewById(R.id.favoriteRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the favorite added second, the zombie, and it opens a mob screen; row 0 opens a
        // block screen.
        tap(list, 1);
        assertEquals("Zombie", text(next(activity, MobDetailsActivity.class), R.id.mobName));
        tap(list, 0);
        assertEquals("Stone", text(next(activity, BlockDetailsActivity.class), R.id.blockName));
    }

    @Test
    public void noFavoritesLeaveTheEmptyViewShown() {
        assertEquals(View.VISIBLE, section(6).findViewById(R.id.emptyFavorite).getVisibility());
    }

    @Test
    public void offlineTheDialogRetriesOnlyOnceOnline() {
        NetworkInfo network = offline();
        section(6);
        ConnectionDialog dialog = (ConnectionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A retry while still offline leaves the dialog open; only after the network is restored
        // does the same click close it.
        dialog.retryText.performClick();
        assertTrue(dialog.isShowing());
        online(network);
        dialog.retryText.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterClosesTheDialogAndTheScreen() {
        offline();
        MainActivity activity = section(6);
        ConnectionDialog dialog = (ConnectionDialog) ShadowDialog.getLatestDialog();
        // Later dismisses the dialog and also finishes the activity behind it.
        dialog.laterText.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFifthSelectionShowsTheLoadedAdAndRestartsTheCount() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The selection methods are called directly, without going through a list.
        activity.onMobSelected("1");
        assertEquals(0, logged("InterstitialAd").size());
        // Here the first ad comes on the second selection; after it the count restarts, so the
        // next one comes on the fifth (four potions, then the enchantment).
        activity.onBiomeSelected("1");
        assertEquals(1, logged("InterstitialAd").size());
        for (int i = 0; i < 4; i++) {
            activity.onPotionSelected("1");
        }
        assertEquals(1, logged("InterstitialAd").size());
        activity.onEnchantmentSelected("16");
        // The stub clears its loaded flag on each show, so this second log line also shows that a
        // new ad was loaded after the first one.
        assertEquals(2, logged("InterstitialAd").size());
    }

    @Test
    public void noAdIsShownWhileNoneIsLoaded() {
        // Going offline before setup makes the stub's loadAd leave no ad loaded, so six selections
        // log nothing.
        offline();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 6; i++) {
            activity.onBlockSelected("1");
        }
        assertEquals(0, logged("InterstitialAd").size());
    }

    @Test
    public void theCountAndTitleSurviveRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        select(controller.get(), 1);
        controller.get().onMobSelected("1");

        // Recreation must keep the Mobs title and the selection made before it; that one plus this
        // one reach the show, as in the count test above.
        controller.recreate();
        assertEquals("Mobs", text(controller.get(), R.id.toolbar_title));
        controller.get().onMobSelected("2");
        assertEquals(1, logged("InterstitialAd").size());
    }
}
