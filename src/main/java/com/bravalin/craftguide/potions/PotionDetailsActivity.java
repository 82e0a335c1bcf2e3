/*
 * Shows one potion's details, read from the local database by the id passed in the "position"
 * extra. When the potion's brew value has two parts, it also shows a brewing row whose two
 * ingredient cells open the matching potion or block screen. onCreate sets up fonts, binds the
 * views, opens the database and then calls showPotion, which tags views with image names that
 * onClick later uses to look rows up. The collapsing app bar switches the title visibility and
 * back icon as it scrolls, and onDestroy closes the database.
 */
package com.bravalin.craftguide.potions;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravalin.craftguide.R;
import com.bravalin.craftguide.blocks.BlockDetailsActivity;

import database.DatabaseHelper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PotionDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbarDetailsPotion)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;


    @BindView(R.id.namePotion)
    TextView potionName;
    @BindView(R.id.idPotion)
    TextView potionId;
    @BindView(R.id.potionInfo)
    TextView potionInformation;
    @BindView(R.id.potionDuration)
    TextView potionDuration;
    @BindView(R.id.imagePotion)
    ImageView potionImage;

    @BindView(R.id.cell1Row)
    ImageView cell1Row;
    @BindView(R.id.cell2Row)
    ImageView cell2Row;
    @BindView(R.id.cellResultRow)
    ImageView cellResultRow;
    @BindView(R.id.imageBrewing)
    ImageView brewingImage;

    @BindView(R.id.layoutBrewing)
    LinearLayout layoutBrewing;

    private DatabaseHelper database;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation, which the font
        // interceptor installed in onCreate relies on.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This runs before setContentView, so the views inflated from the layout already get the
        // default font.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Light.ttf").setFontAttrId(R.attr.fontPath).build())).build());
        setContentView(R.layout.activity_potion_details);
        ButterKnife.bind(this);

        database = new DatabaseHelper(this);
        // The database is created and opened before any query, and showPotion and onClick both
        // rely on it staying open until onDestroy.
        database.createDatabase();
        database.openDatabase();

        setupToolbar();
        setupBrewingAnimation();

        // Without extras the screen keeps the layout's default contents.
        if (getIntent().getExtras() != null) {

            showPotion(getIntent().getExtras().getString("position"));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        database.closeDatabase();
    }

    private void setupToolbar() {
        // The empty toolbar title leaves the text to toolbarTitle, whose visibility
        // onOffsetChanged controls.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.black));

        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void setupBrewingAnimation() {
        brewingImage.setAdjustViewBounds(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.brewing_effect);
        brewingImage.setImageDrawable(drawable);
        // The brewing_effect drawable must be an AnimationDrawable for this cast to work, and its
        // frames start playing at once.
        AnimationDrawable frameAnimation = (AnimationDrawable) brewingImage.getDrawable();
        frameAnimation.start();
    }

    /**
     * Looks up a single row by id and fills the views from it; if no row matches, the views stay
     * unchanged. For id 7 the query becomes SELECT * FROM potions WHERE id = '7', and a null
     * argument is inserted as the text null.
     */
    @SuppressWarnings("deprecation")
    public void showPotion(String position) {

        // quotes are doubled so the value stays inside the SQL string literal
        Cursor cursor = database.query("SELECT * FROM potions WHERE id = '#' ".replace("#", (position + "").replace("'", "''")));
        if (cursor != null && cursor.moveToFirst()) {
            // getIdentifier turns the image column's name into a drawable id, and returns 0 when
            // no drawable has that name.
            int drawableId = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getPackageName());
            potionName.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_potion_name))));
            toolbarTitle.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_potion_name))));
            potionName.setSelected(true);
            potionId.setText(cursor.getString(cursor.getColumnIndex("id")));
            potionInformation.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_potion_desc))));
            potionDuration.setText(cursor.getString(cursor.getColumnIndex("duration")));
            potionImage.setImageResource(drawableId);
            // Storing the image name as the tag lets onClick recognise a click on an ingredient
            // that is this same potion.
            potionImage.setTag(cursor.getString(cursor.getColumnIndex("image")));
            // The brew value holds ingredient image names separated by semicolons. A value like
            // "a;b" fills the two ingredient cells, while any other number of parts hides the
            // brewing row.
            String[] brew = cursor.getString(cursor.getColumnIndex("brew")).split(";");
            if (brew.length == 2) {
                layoutBrewing.setVisibility(View.VISIBLE);
                cell1Row.setImageResource(getResources().getIdentifier(brew[0], "drawable", getPackageName()));
                cell2Row.setImageResource(getResources().getIdentifier(brew[1], "drawable", getPackageName()));
                cell1Row.setTag(brew[0]);
                cell2Row.setTag(brew[1]);
                cellResultRow.setImageResource(drawableId);
                // The click listeners are attached only after the tags are set, so onClick has
                // tags to compare.
                cell1Row.setOnClickListener(this);
                cell2Row.setOnClickListener(this);
            } else {
                layoutBrewing.setVisibility(View.GONE);
            }
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. With a height of 600 and a minimum height of 112, the title appears once 600
        // + offset < 224, that is, below an offset of -376.
        if ((collapsingToolbarLayout.getHeight() + verticalOffset) < (2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout))) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_elevated);
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicking an ingredient that is the potion already shown does nothing, so the same screen
        // is not opened again.
        if (potionImage.getTag().equals(view.getTag())) return;

        Cursor cursor;
        // Image names containing "potion" are looked up in the potions table and all others in the
        // blocks table. The found row's id goes into the "position" extra that the detail screen
        // reads.
        if (view.getTag().toString().contains("potion")) {
            cursor = database.query("SELECT * FROM potions WHERE image = '#' ".replace("#", (view.getTag().toString() + "").replace("'", "''")));
            if (cursor != null && cursor.moveToFirst()) {
                Intent intent = new Intent(this, PotionDetailsActivity.class);
                intent.putExtra("position", cursor.getString(cursor.getColumnIndex("id")));
                startActivity(intent);
            }
        } else {
            cursor = database.query("SELECT * FROM blocks WHERE image = '#' ".replace("#", (view.getTag().toString() + "").replace("'", "''")));
            if (cursor != null && cursor.moveToFirst()) {
                Intent intent = new Intent(this, BlockDetailsActivity.class);
                intent.putExtra("position", cursor.getString(cursor.getColumnIndex("id")));
                startActivity(intent);
            }
        }
        if (cursor != null) cursor.close();
    }
}
