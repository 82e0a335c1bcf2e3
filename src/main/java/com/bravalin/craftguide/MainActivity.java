/*
 * Hosts the main screen, which has a navigation drawer of seven sections, a banner ad and an
 * interstitial ad. Drawer taps go to selectItem, which hands the fragment swap into
 * frame_container to drawerToggle as a pending action and updates the custom toolbar title. List
 * fragments call back through the selection listener interfaces; each callback starts a detail
 * activity with the item id under "position" and counts a click toward the interstitial.
 * NavigationEvents posted on EventBus also count as clicks; the activity registers in onStart and
 * unregisters in onDestroy. The click count and the toolbar title survive recreation through the
 * saved instance state.
 */
package com.bravalin.craftguide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import achievements.AchievementListFragment;

import analytics.AnalyticsTracker;
import analytics.HitBuilder;

import android.support.v7.app.AppCompatActivity;

import com.bravalin.craftguide.biomes.BiomeDetailsActivity;
import com.bravalin.craftguide.biomes.BiomeListFragment;
import com.bravalin.craftguide.biomes.OnBiomeSelectedListener;
import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.blocks.BlockSelectionListener;
import com.bravalin.craftguide.blocks.BlocksFragment;
import com.bravalin.craftguide.common.helpers.AnalyticsApplication;
import com.bravalin.craftguide.enchantements.EnchantmentDetailsActivity;
import com.bravalin.craftguide.enchantements.EnchantmentsFragment;
import com.bravalin.craftguide.enchantements.EnchantmentSelectionListener;
import com.bravalin.craftguide.mobs.MobDetailsActivity;
import com.bravalin.craftguide.mobs.MobsListFragment;
import com.bravalin.craftguide.mobs.OnMobSelectedListener;
import com.bravalin.craftguide.potions.OnPotionSelectedListener;
import com.bravalin.craftguide.potions.PotionDetailsActivity;
import com.bravalin.craftguide.potions.PotionListFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import core.NavAdapter;
import core.NavItem;

import org.greenrobot.eventbus.EventBus;

import events.NavigationEvent;

import app.favorites.FavoritesFragment;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.ConnectionDialog;
import app.dialog.DrawerToggleHelper;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MainActivity extends AppCompatActivity implements BlockSelectionListener, OnMobSelectedListener
        , OnBiomeSelectedListener, EnchantmentSelectionListener, OnPotionSelectedListener {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private DrawerToggleHelper drawerToggle;
    private TextView toolbarTitleView;
    private AdView adView;
    /**
     * Starts at 4, so the first counted click raises it to 5 and the second already tries to show
     * the interstitial.
     */
    private int clickCount = 4;
    private AnalyticsTracker tracker;
    private InterstitialAd interstitialAd;
    private MaterialSearchView searchView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation, which is how the
        // Calligraphy font set up in onCreate reaches the inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onPotionSelected(String id) {
        Intent intent = new Intent(this, PotionDetailsActivity.class);
        // The details activities read the "position" key even though the value passed is an id.
        intent.putExtra("position", id);
        startActivity(intent);
        // Counting happens after startActivity, so an interstitial, if one is shown, appears as
        // the details screen opens.
        countClickAndShowAd();

    }

    /**
     * Click on a block item
     *
     * @param id id of the block clicked
     */
    @Override
    public void onBlockSelected(String id) {
        Intent intent = new Intent(this, BlockDetailsActivity.class);
        intent.putExtra("position", id);
        startActivity(intent);
        countClickAndShowAd();
    }

    /**
     * Click on an item biome
     *
     * @param id id of the biome clicked
     */
    @Override
    public void onBiomeSelected(String id) {
        Intent intent = new Intent(this, BiomeDetailsActivity.class);
        intent.putExtra("position", id);
        startActivity(intent);

        // Every selection callback ends the same way, so all list types share one click counter.
        countClickAndShowAd();
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    /**
     * Click on an item mob
     *
     * @param id the id of the mob clicked
     *           Launch the details activity
     */
    @Override
    public void onMobSelected(String id) {
        Intent intent = new Intent(this, MobDetailsActivity.class);
        // sending data to new activity
        intent.putExtra("position", id);
        startActivity(intent);

        countClickAndShowAd();
    }

    /**
     * Launch the EnchantmentDetailsActivity
     *
     * @param id the id of the enchantment
     */
    @Override
    public void onEnchantmentSelected(String id) {
        Intent intent = new Intent(this, EnchantmentDetailsActivity.class);
        intent.putExtra("position", id);
        startActivity(intent);

        countClickAndShowAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Counts a navigation event as a click and shows ads
     *
     * @param event navigation event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockSelectedAds(NavigationEvent event) {
        // EventBus calls this on the main thread for every NavigationEvent while the activity is
        // registered, whatever the event holds.
        countClickAndShowAd();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // drawerToggle is set in setupDrawer during onCreate, so it exists by the time
        // configuration changes arrive.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * On create
     *
     * @param savedInstanceState state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewPump.init installs a process-wide configuration. It runs again on every onCreate,
        // and BiomeDetailsActivity installs the same font setup.
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/Roboto-Light.ttf")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build())).build()
        );
        setContentView(R.layout.activity_main);

        searchView = (MaterialSearchView) findViewById(R.id.search_view_main);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMain);
        toolbarTitleView = (TextView) findViewById(R.id.toolbar_title);
        // The default title matches BlocksFragment, which a fresh start shows first.
        toolbarTitleView.setText(getString(R.string.blocks_items));

        // The platform title is blanked because toolbarTitleView shows the section name instead.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The cast requires the application class to be AnalyticsApplication; any other class
        // throws ClassCastException here.
        tracker = ((AnalyticsApplication) getApplication()).getTracker();

        adView = (AdView) findViewById(R.id.mainAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_main));
        // Requesting a new ad as soon as one is closed keeps an interstitial ready for the next
        // time the count reaches its limit.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();

        // Setting up drawer
        setupDrawer();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // on first time display view for first nav item
        if (savedInstanceState == null) {
            BlocksFragment blocksFragment = new BlocksFragment();
            fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, blocksFragment).commit();
            drawerList.setItemChecked(0, true);
            drawerList.setSelection(0);

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Setting up nav drawer
     */
    private void setupDrawer() {
        // The array must hold at least seven entries. Their order has to match the cases in
        // selectItem, because drawer row index 0 to 6 picks the fragment.
        String[] navItems = getResources().getStringArray(R.array.nav_drawer_items);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        ArrayList<NavItem> navDrawerItems = new ArrayList<>();
        // adding nav drawer items to array

        navDrawerItems.add(new NavItem(navItems[0].toUpperCase(),
                R.drawable.ic_cube));
        navDrawerItems.add(new NavItem(navItems[1].toUpperCase(),
                R.drawable.ic_mobs));
        navDrawerItems.add(new NavItem(navItems[2].toUpperCase(),
                R.drawable.ic_moutain));
        navDrawerItems.add(new NavItem(navItems[3].toUpperCase(),
                R.drawable.ic_potion));
        navDrawerItems.add(new NavItem(navItems[4].toUpperCase(),
                R.drawable.ic_enchantement));
        navDrawerItems.add(new NavItem(navItems[5].toUpperCase(),
                R.drawable.ic_achievement));
        navDrawerItems.add(new NavItem(navItems[6].toUpperCase(),
                R.drawable.ic_favorite));

        // setting the nav drawer list item click listener
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        // setting the nav drawer list item adapter
        NavAdapter adapter = new NavAdapter(this, navDrawerItems);
        drawerList.setAdapter(adapter);

        // The toggle must exist before it is added as a drawer listener and synced. onPostCreate
        // syncs it again after state restore.
        drawerToggle = new DrawerToggleHelper(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Load the interstitial ad
     */
    private void loadInterstitialAd() {
        // Each load builds a fresh request. Ads are not shown until isLoaded reports a finished
        // load.
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    /**
     * Returns the search view of the main toolbar
     */
    public MaterialSearchView getSearchView() {
        return searchView;
    }

    /**
     * Sends a screen view hit for the given screen
     *
     * @param screenName name of the screen
     */
    public void sendScreenView(String screenName) {
        // The screen name is set on the tracker before the hit is sent, so the hit carries that
        // name.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilder().build());
    }

    /*
     * Used when drawer item is selected
     */
    private void selectItem(final int position) {
        // The switch does not run now. It is wrapped in a Runnable that drawerToggle holds as a
        // pending action, and position is final so the Runnable can capture it.
        drawerToggle.setPendingAction(new Runnable() {

            @Override
            public void run() {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new BlocksFragment();
                        toolbarTitleView.setText(getString(R.string.blocks_items));
                        break;
                    case 1:
                        fragment = new MobsListFragment();
                        toolbarTitleView.setText(getString(R.string.mobs));
                        break;
                    case 2:
                        fragment = new BiomeListFragment();
                        toolbarTitleView.setText(getString(R.string.biomes));
                        break;
                    case 3:
                        fragment = new PotionListFragment();
                        toolbarTitleView.setText(getString(R.string.potions));
                        break;
                    case 4:
                        fragment = new EnchantmentsFragment();
                        toolbarTitleView.setText(getString(R.string.enchantments));
                        break;
                    case 5:
                        fragment = new AchievementListFragment();
                        toolbarTitleView.setText(getString(R.string.achievements));
                        break;
                    case 6:
                        fragment = new FavoritesFragment();
                        toolbarTitleView.setText(getString(R.string.my_favorites));
                        break;
                    // Any position outside 0 to 6 leaves fragment null, so no transaction is made
                    // and the title is unchanged.
                    default:
                        break;
                }

                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment);
                    fragmentTransaction.commit();
                }

            }
        });

        // update selected item, then close the drawer
        drawerList.setItemChecked(position, true);
        drawerList.setSelection(position);

        // Closing the drawer is the last step, after the pending action has been stored.
        drawerLayout.closeDrawers();
    }

    /**
     * Shows a custom loading dialog
     */
    public void showLoadingDialog() {
        // The dialog cannot be dismissed by back or by an outside touch. A transparent window
        // background leaves only the dialog's own layout visible.
        Dialog dialog = new ConnectionDialog(this);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Count the clicks until 5 clicks and show ads
     */
    public void countClickAndShowAd() {
        //Count the number of click on an list for items, after 5 clicks we show ads
        if (clickCount >= 5) {
            // The count resets only when interstitialAd.isLoaded() is true. Otherwise it stays at 5 and
            // every later click retries.
            if (interstitialAd.isLoaded()) {
                // show runs only after isLoaded is true, so an ad that has not finished loading is
                // never requested to show.
                interstitialAd.show();
                // A new ad is requested right after showing; onAdClosed requests another one when
                // the shown ad closes.
                loadInterstitialAd();
                clickCount = 1;
            }
        } else {
            // Worked trace: from 4, the first click gives 5 and the second shows the ad if one is
            // loaded, resetting to 1. From 1, four clicks reach 5 and the fifth shows the next ad.
            clickCount++;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Open the navigation drawer from the home button

        if (item.getItemId() == android.R.id.home) {
            // The home button opens the drawer from the start edge, and the item still falls
            // through to the superclass.
            drawerLayout.openDrawer(Gravity.START);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The banner's destroy, pause and resume calls follow the activity lifecycle. The null
        // checks cover calls that come before onCreate has assigned adView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // This pairs with the registration in onStart, so the activity stops receiving
        // NavigationEvents once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Sync the toggle state after onRestoreInstanceState has occurred.
        super.onPostCreate(savedInstanceState);
        // Syncing again here puts the drawer indicator in step with a drawer state restored by
        // onRestoreInstanceState.
        drawerToggle.syncState();

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys match onSaveInstanceState. A bundle without "currentClick" yields 0, so
        // counting restarts lower.
        clickCount = savedInstanceState.getInt("currentClick");
        toolbarTitleView.setText(savedInstanceState.getString("toolbarTitle"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the click count keeps ad pacing across rotation, and saving the title keeps the
        // section name, which onCreate would otherwise reset to blocks.
        outState.putInt("currentClick", clickCount);
        outState.putString("toolbarTitle", toolbarTitleView.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents registering this activity again when onStart runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }


    /**
     * Slide menu item click listener
     */
    private class DrawerItemClickListener implements
            ListView.OnItemClickListener {

        /**
         * The row index goes straight to selectItem; it matches the order of the items added in
         * setupDrawer.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // display view for selected nav drawer item
            selectItem(position);
        }
    }
}
