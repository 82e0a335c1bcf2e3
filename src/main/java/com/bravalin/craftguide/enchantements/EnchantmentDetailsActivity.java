/*
 * Shows one enchantment, looked up by the id in the launching intent's "position" extra, with its
 * name, max level, effect text and two rows of item icons. onCreate sets up the font interceptor,
 * binds the views and opens the database, then fills the views through showEnchantment; onDestroy
 * closes the database. Each icon carries its drawable name as a tag, and tapping it finds the
 * block with that image and opens that block's details screen. As the app bar collapses,
 * onOffsetChanged swaps the back icon and shows or hides the toolbar title.
 */
package com.bravalin.craftguide.enchantements;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import database.DatabaseHelper;

import com.bravalin.craftguide.R;
import com.bravalin.craftguide.blocks.BlockDetailsActivity;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;

public class EnchantmentDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.idEnchantment)
    TextView enchantmentId;

    @BindView(R.id.nameEnchantment)
    TextView enchantmentName;

    @BindView(R.id.levelEnchantment)
    TextView enchantmentLevel;

    @BindView(R.id.informationEnchantment)
    TextView enchantmentInformation;

    @BindView(R.id.toolbarDetailsEnchantment)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.primaryLinearLayout)
    LinearLayout primaryLinearLayout;

    @BindView(R.id.secondaryLinearLayout)
    LinearLayout secondaryLinearLayout;

    /**
     * Opened in onCreate before showEnchantment runs and closed in onDestroy; onClick also queries
     * through it.
     */
    private DatabaseHelper dbHelper;

    private void initToolbar() {
        // An empty title keeps the toolbar's own title hidden; the separate toolbarTitle view
        // shows the name instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.black));
        // Registers this activity so onOffsetChanged runs on every scroll of the app bar.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public void showEnchantment(String position) {
        String sql = "SELECT * FROM enchantments WHERE id = '#' ";
        // Single quotes are doubled so the value stays inside the SQL string literal, for example
        // O'x becomes 'O''x'; a null position becomes the text "null" through the concatenation.
        sql = sql.replace("#", (position + "").replace("'", "''"));

        Cursor cursor = dbHelper.query(sql);

        // When no row matches, every view keeps its layout defaults and no item rows are added.
        if (cursor != null && cursor.moveToFirst()) {
            enchantmentId.setText(cursor.getString(cursor.getColumnIndex("id")));
            enchantmentName.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_enchantement_name))));
            toolbarTitle.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_enchantement_name))));
            enchantmentInformation.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_enchantement_effect))));
            enchantmentLevel.setText(cursor.getString(cursor.getColumnIndex("max_level")));
            enchantmentName.setSelected(true);

            //Primary Items
            if (cursor.getString(cursor.getColumnIndex("primary_items")) != null) {
                // "None" or an empty string shows one placeholder row; a null column is handled by
                // the else branch below with the same placeholder.
                if (cursor.getString(cursor.getColumnIndex("primary_items")).equals("None") || cursor.getString(cursor.getColumnIndex("primary_items")).equals(""))  {
                    View emptyView = getLayoutInflater().inflate(R.layout.row_empty, null);
                    primaryLinearLayout.addView(emptyView);
                }
                else
                {
                    // A value such as "a;b" gives two icons; split drops trailing empty pieces, so
                    // "a;" gives one.
                    String[] primaryItems = cursor.getString(cursor.getColumnIndex("primary_items")).split(";");

                    for (String primaryItem : primaryItems)
                    {
                        View primaryView = getLayoutInflater().inflate(R.layout.row_enchantment_item, null);

                        ImageView itemImage = (ImageView) primaryView.findViewById(R.id.enchantmentImage);
                        // getIdentifier returns 0 for a name with no matching drawable.
                        itemImage.setImageResource(getResources().getIdentifier(primaryItem, "drawable", getPackageName()));
                        // The tag holds the drawable name, which onClick uses to find the block
                        // with that image.
                        itemImage.setTag(primaryItem);
                        itemImage.setOnClickListener(this);

                        primaryLinearLayout.addView(primaryView);
                    }
                }
            }
            else
            {
                View emptyView = getLayoutInflater().inflate(R.layout.row_empty, null);
                primaryLinearLayout.addView(emptyView);
            }

            //Secondary Items
            if (cursor.getString(cursor.getColumnIndex("secondary_items")) != null) {
                if (cursor.getString(cursor.getColumnIndex("secondary_items")).equals("None") || cursor.getString(cursor.getColumnIndex("secondary_items")).equals(""))  {
                    View emptyView = getLayoutInflater().inflate(R.layout.row_empty, null);
                    secondaryLinearLayout.addView(emptyView);
                }
                else
                {
                    String[] secondaryItems = cursor.getString(cursor.getColumnIndex("secondary_items")).split(";");

                    for (String secondaryItem : secondaryItems)
                    {
                        View secondaryView = getLayoutInflater().inflate(R.layout.row_enchantment_item, null);

                        ImageView itemImage = (ImageView) secondaryView.findViewById(R.id.enchantmentImage);
                        itemImage.setImageResource(getResources().getIdentifier(secondaryItem, "drawable", getPackageName()));
                        itemImage.setTag(secondaryItem);
                        itemImage.setOnClickListener(this);

                        secondaryLinearLayout.addView(secondaryView);
                    }
                }
            }
            else
            {
                View emptyView = getLayoutInflater().inflate(R.layout.row_empty, null);
                secondaryLinearLayout.addView(emptyView);
            }
        }

        // Closes the cursor whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors, including the Calligraphy font
        // interceptor, act on views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        // With a height of 600 and a minimum height of 112, the threshold is 224, so an offset of
        // -400 leaves 200 and switches to the collapsed look.
        if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        }
        else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_elevated);
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        String sql = "SELECT * FROM blocks WHERE image = '#' ";
        // Uses the same quote escaping as showEnchantment, matching the tapped icon's drawable
        // name against the blocks' image column.
        sql = sql.replace("#", (v.getTag().toString() + "").replace("'", "''"));

        Cursor cursor = dbHelper.query(sql);

        if (cursor != null && cursor.moveToFirst()) {
            Intent intent = new Intent(this, BlockDetailsActivity.class);
            // The block's id travels under the "position" key, the same key this screen reads for
            // its own id.
            intent.putExtra("position", cursor.getString(cursor.getColumnIndex("id")));
            startActivity(intent);
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();

        // Must come before setContentView so the layout below is inflated with the default font
        // applied.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(config)).build());

        setContentView(R.layout.activity_enchantment_details);
        // Runs after setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        dbHelper = new DatabaseHelper(this);
        dbHelper.createDatabase();
        dbHelper.openDatabase();

        // setting up toolbar elements
        initToolbar();

        // Without extras nothing is queried and the screen stays empty.
        if (getIntent().getExtras() != null) {
            String position = getIntent().getExtras().getString("position");
            showEnchantment(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's navigation icon sends android.R.id.home, which is handled the same as
            // the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
