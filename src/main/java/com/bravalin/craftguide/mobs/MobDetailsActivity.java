/*
 * Shows one mob's details from the local database under a collapsing app bar. onCreate sets the
 * font interceptor, binds views through ButterKnife, opens the DatabaseHelper and, when the
 * launching intent has extras, loads the row whose id equals the "position" extra. loadMob fills
 * the text fields and expands the health, attack and drops columns into inflated rows. Each drop
 * icon carries its image name as a tag; tapping one looks up a block with that image and opens
 * BlockDetailsActivity. The app bar offset callback switches the toolbar title and back arrow as
 * the header collapses, and onDestroy closes the database.
 */
package com.bravalin.craftguide.mobs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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


public class MobDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.mobName)
    TextView mobName;
    @BindView(R.id.mobId)
    TextView mobId;
    @BindView(R.id.mobInfo)
    TextView mobInformation;
    @BindView(R.id.mobNature)
    TextView mobNature;
    @BindView(R.id.mobExperience)
    TextView mobExperience;
    @BindView(R.id.mobSpawns)
    TextView mobSpawns;
    @BindView(R.id.mobImage)
    ImageView mobImage;
    @BindView(R.id.dropsLinearLayout)
    LinearLayout dropsLinearLayout;
    @BindView(R.id.attackLinearLayout)
    LinearLayout attackLinearLayout;
    @BindView(R.id.healthLinearLayout)
    LinearLayout healthLinearLayout;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbarDetailsMob)
    Toolbar toolbar;

    /**
     * Opened in onCreate, closed in onDestroy, and queried by both loadMob and onClick.
     */
    private DatabaseHelper dbHelper;


    /**
     * The toolbar's own title is blanked so that toolbarTitle, shown or hidden by onOffsetChanged,
     * is the only title; registering this activity as offset listener is what drives that switch.
     */
    private void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.black));
        appBarLayout.addOnOffsetChangedListener(this);
    }


    /**
     * The id is wrapped by sqlEscapeString into a quoted SQL literal; "" + position turns a null
     * id into the text "null", which then matches only a row with that literal id.
     */
    public void loadMob(String position) {
        Cursor cursor = dbHelper.query("SELECT * FROM mobs WHERE id = " + DatabaseUtils.sqlEscapeString("" + position));

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The image column holds a drawable name resolved at runtime; getIdentifier
                // returns 0 when no drawable has that name.
                int imageResource = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getPackageName());
                // Column names for name, description, type, spawn, health and attack come from
                // string resources, so the columns read follow those resource values.
                mobName.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_name))));
                toolbarTitle.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_name))));
                // Selecting the TextView is what lets a marquee scroll run if the layout enables
                // one.
                mobName.setSelected(true);

                mobId.setText(cursor.getString(cursor.getColumnIndex("id")));
                mobExperience.setText(cursor.getString(cursor.getColumnIndex("experience")));
                mobInformation.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_desc))));
                // The type column must be non-null here, since toUpperCase is called on it
                // directly.
                mobNature.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_type))).toUpperCase());
                mobSpawns.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_spawn))));
                mobImage.setImageResource(imageResource);
                // The image name is kept as a tag so onClick can tell the mob's own picture apart
                // from drop icons with the same name.
                mobImage.setTag(cursor.getString(cursor.getColumnIndex("image")));



                // A null health value or the literal "None" gives a single row_empty placeholder
                // instead of health rows.
                if (cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_health))) != null && !cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_health))).equals("None")) {
                    // Values are split on ";", so "10;20" yields two rows showing "10" and "20".
                    String[] parts = cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_health))).split(";");

                    for (String part : parts) {
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with no parent, so layout parameters on the row's root are
                        // dropped and addView gives the row LinearLayout defaults.
                        View view = inflater.inflate(R.layout.health_row, null);
                        TextView healthLevel = (TextView) view.findViewById(R.id.healthValue);
                        healthLevel.setText(part);
                        healthLinearLayout.addView(view);
                    }
                } else{
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.row_empty, null);
                    healthLinearLayout.addView(view);
                }

                if (cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_attack))) != null && !cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_attack))).equals("None")) {
                    String[] parts = cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_mob_attack))).split(";");

                    for (int i=0; i<parts.length; i++) {
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.row_attack, null);
                        TextView attackLevel = (TextView) view.findViewById(R.id.attackLevel);
                        // Each attack part gets a "- " prefix, so "3;5" shows "- 3" and "- 5".
                        attackLevel.setText("- " + parts[i]);
                        attackLinearLayout.addView(view);
                    }
                } else{
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.row_empty, null);
                    attackLinearLayout.addView(view);
                }

                // The null test reads column 11 by position while the rest read "drops" by name;
                // they refer to the same value only when drops is the twelfth column of SELECT *.
                if (cursor.getString(11) != null && !cursor.getString(cursor.getColumnIndex("drops")).equals("None")) {
                    // Entries are separated by "/" and each is "image;count", so "x;2/y;1" gives
                    // two drop rows; an entry without ";" makes subparts[1] throw
                    // ArrayIndexOutOfBoundsException.
                    String[] parts = cursor.getString(cursor.getColumnIndex("drops")).split("/");
                    for (String part : parts) {
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.row_drop, null);
                        ImageView dropImage = (ImageView) view.findViewById(R.id.dropImage);
                        TextView count = (TextView) view.findViewById(R.id.dropCount);
                        String[] subparts = part.split(";");
                        dropImage.setImageResource(getResources().getIdentifier(subparts[0], "drawable", getPackageName()));
                        dropImage.setTag(subparts[0]);
                        // The activity handles the click, using the tag set two lines above to
                        // find the block.
                        dropImage.setOnClickListener(this);
                        count.setText(subparts[1]);
                        dropsLinearLayout.addView(view);
                    }
                } else{
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.row_empty, null);
                    dropsLinearLayout.addView(view);
                }
            }
        }
        // Closes the cursor whether or not a row was found.
        if(cursor != null)
            cursor.close();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets the Calligraphy interceptor set up in onCreate
        // apply the font to inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and negative while collapsing, so height +
        // verticalOffset is the visible height. Below twice the minimum height of the layout, the
        // title and white arrow appear.
        if (collapsingToolbarLayout.getHeight() + verticalOffset < (2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout))) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_elevated);
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // A drop whose tag equals the mob's image tag is ignored; any other tag is looked up in
        // the blocks table by image name, and nothing happens if no block matches.
        if(!mobImage.getTag().equals(view.getTag())) {
            Cursor cursor = dbHelper.query("SELECT * FROM blocks WHERE image = " + DatabaseUtils.sqlEscapeString(view.getTag().toString()));

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(MobDetailsActivity.this, BlockDetailsActivity.class);
                    // The block's id is sent under "position", the same extra key this activity
                    // reads for its own id.
                    intent.putExtra("position", cursor.getString(cursor.getColumnIndex("id")));
                    startActivity(intent);
                }
            }
            if(cursor != null)
                cursor.close();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Customize the font
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Light.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // ViewPump.init above replaces a process-wide setting on every onCreate and runs before
        // setContentView so that this layout is inflated through it.
        setContentView(R.layout.fragment_mob_details);
        // Fills the @BindView fields through MobDetailsActivity_ViewBinding; a view missing from
        // fragment_mob_details makes binding throw.
        ButterKnife.bind(this);

        dbHelper = new DatabaseHelper(this);
        // The helper must be created and opened before loadMob runs its query.
        dbHelper.createDatabase();
        dbHelper.openDatabase();


        setupToolbar();
        // Without extras nothing is loaded and the views keep their layout contents.
        if (getIntent().getExtras() != null)
            loadMob(getIntent().getExtras().getString("position"));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate.
        dbHelper.closeDatabase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button behaves like the back button rather than navigating to a
            // parent activity.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
