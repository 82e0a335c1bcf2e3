/*
 * Shows one biome read from the local database, using the id passed under "position": name,
 * temperature, description, image and a row of feature icons. The features column is split on ';',
 * and each name becomes an icon drawable found by that name and tagged with it. Clicking an icon
 * looks up a mob for tags containing "face", or otherwise a block, by image and opens its details
 * activity. The database helper is created and opened in onCreate before loadBiome and closed in
 * onDestroy. As the app bar collapses, the toolbar title and back icon switch.
 */
package com.bravalin.craftguide.biomes;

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

import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravalin.craftguide.R;
import com.bravalin.craftguide.blocks.BlockDetailsActivity;
import com.bravalin.craftguide.mobs.MobDetailsActivity;

import android.support.v4.content.ContextCompat;

import database.DatabaseHelper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import android.support.v4.view.ViewCompat;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BiomeDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, through
     * BiomeDetailsActivity_ViewBinding, and are used only after that call.
     */
    @BindView(R.id.link)
    TextView linkTextView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.biomeImage)
    ImageView biomeImage;
    @BindView(R.id.biomeName)
    TextView biomeName;
    @BindView(R.id.biomeTemperature)
    TextView biomeTemperature;
    @BindView(R.id.biomeInformation)
    TextView biomeInformation;
    @BindView(R.id.featuresLinearLayout)
    LinearLayout featuresLinearLayout;
    @BindView(R.id.toolbarDetailsBiome)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Opened in onCreate and closed in onDestroy; every query in this class runs between the two.
     */
    private DatabaseHelper database;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Initialize the toolbar
     * Initialize the AppBarLayout listener
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.black));
        // Registering this activity means onOffsetChanged runs as the app bar scrolls.
        appBarLayout.addOnOffsetChangedListener(this);

    }

    /**
     * Loads the biome with the given id into the views
     *
     * @param position id of the biome
     */
    public void loadBiome(String position) {
        // Single quotes in the id are doubled before it replaces '#' inside the quoted literal, so
        // O'x becomes 'O''x'. A null id becomes the text "null" through the concatenation.
        Cursor cursor = database.query("SELECT * FROM biomes WHERE id = '#' "
                .replace("#", (position + "").replace("'", "''")));

        // With no matching row, the views stay as inflated, and neither feature icons nor the
        // empty row are added.
        if (cursor != null && cursor.moveToFirst()) {
            // The image column names a drawable resource; getIdentifier returns 0 when no drawable
            // has that name.
            int id = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")),
                    "drawable", getPackageName());
            // The name and description column names come from string resources, so which column is
            // read depends on those resources.
            biomeName.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_biome_name))));
            toolbarTitle.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_biome_name))));
            biomeTemperature.setText(cursor.getString(cursor.getColumnIndex("temperature")));
            biomeTemperature.setSelected(true);
            biomeInformation.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_biome_desc))));
            biomeImage.setImageResource(id);
            biomeImage.setTag(cursor.getString(cursor.getColumnIndex("image")));

            // A null features value or the text "None" shows the single empty row instead of
            // icons.
            if (cursor.getString(cursor.getColumnIndex("features")) != null
                    && !cursor.getString(cursor.getColumnIndex("features")).equals("None")) {
                // For example, "zombie_face;sand" gives two icons, tagged "zombie_face" and
                // "sand".
                String[] features = cursor.getString(cursor.getColumnIndex("features")).split(";");

                for (String feature : features) {
                    View singleFeature = getLayoutInflater().inflate(R.layout.row_feature, null);
                    ImageView featureImage = (ImageView) singleFeature.findViewById(R.id.featureImage);
                    featureImage.setImageResource(getResources().getIdentifier(feature, "drawable",
                            getPackageName()));
                    // onClick reads this tag to decide whether the icon is a mob or a block and
                    // which row to look up.
                    featureImage.setTag(feature);
                    featureImage.setOnClickListener(this);
                    featuresLinearLayout.addView(singleFeature);
                }
            } else {
                View emptyView = getLayoutInflater().inflate(R.layout.row_empty, null);
                featuresLinearLayout.addView(emptyView);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    /**
     * The title shows once the visible height drops below twice the minimum height. With height
     * 600 and minimum 150, offset -350 leaves 250, below 300, so the title shows; offset 0 leaves
     * 600 and hides it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //Vertical offset == 0 indicates appBar is fully expanded.
        if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_elevated);
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
    }


    /*
     * When an image feature biome is clicked, it launches the details activity
     */
    @Override
    public void onClick(View v) {
        Cursor featureCursor;
        // Only feature icons get this listener, and each has a tag, so getTag is never null here.
        // A tag containing "face" anywhere is treated as a mob.
        if (v.getTag().toString().contains("face")) {
            String mobName = v.getTag().toString();
            // Every "face" in the tag is replaced, so "zombie_face" becomes "zombie_mob", which is
            // then matched against the mobs image column.
            String typeMob = mobName.replace("face", "mob");
            featureCursor = database.query("SELECT * FROM mobs WHERE image = '#' "
                    .replace("#", (typeMob + "").replace("'", "''")));
            if (featureCursor != null && featureCursor.moveToFirst()) {
                Intent intent = new Intent(this, MobDetailsActivity.class);
                intent.putExtra("position", featureCursor.getString(featureCursor.getColumnIndex("id")));
                startActivity(intent);
            }
        } else {
            // Any other tag is matched against the blocks image column, with quotes doubled in the
            // same way as in loadBiome.
            featureCursor = database.query("SELECT * FROM blocks WHERE image = '#' "
                    .replace("#", (v.getTag().toString() + "").replace("'", "''")));

            // If no row matches, nothing is started and only the cursor is closed.
            if (featureCursor != null && featureCursor.moveToFirst()) {
                Intent intent = new Intent(this, BlockDetailsActivity.class);
                intent.putExtra("position", featureCursor.getString(featureCursor.getColumnIndex("id")));
                startActivity(intent);
            }
        }

        // The cursor from either branch is closed here.
        if (featureCursor != null) {
            featureCursor.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/Roboto-Light.ttf")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build())).build()
        );
        setContentView(R.layout.activity_biome_details);

        // Binding must come before initToolbar and loadBiome, which both use the bound views.
        ButterKnife.bind(this);

        database = new DatabaseHelper(this);
        // createDatabase runs before openDatabase; the query in loadBiome needs the database
        // opened.
        database.createDatabase();

        database.openDatabase();
        initToolbar();

        // With no extras, no biome is loaded and the bound views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            String position = getIntent().getExtras().getString("position");
            loadBiome(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing comes after super.onDestroy, and no query runs after this point.
        database.closeDatabase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the system back button.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
