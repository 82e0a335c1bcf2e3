/*
 * Shows one row of the blocks table: its name, description, types, image, crafting recipe and a
 * set of stat cards. It also lets the user mark the block as a favorite or open the block shown in
 * a recipe cell. onCreate installs the font interceptor, binds the views, opens the database and
 * reads the block id from the "position" extra; loadBlock then fills the screen and
 * refreshFavoriteIcon sets the star. The fab and the toolbar star both go through onClick to
 * updateFavorite. Recipe cells carry their drawable name as a tag, which onClick uses to find that
 * block and open it in a new instance of this activity.
 */
package com.bravalin.craftguide.blocks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravalin.craftguide.R;

import database.DatabaseHelper;
import events.NavigationEvent;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import org.greenrobot.eventbus.EventBus;

public class BlockDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

  /**
   * Opened in onCreate and closed in onDestroy; every query in this class runs through it.
   */
  private DatabaseHelper databaseHelper;
  /**
   * Id taken from the launch intent; it stays null when the intent has no extras.
   */
  private String currentId;

  @BindView(R.id.blockName)
  TextView blockName;

  @BindView(R.id.blockId)
  TextView blockId;

  @BindView(R.id.blockInformation)
  TextView blockInformation;

  @BindView(R.id.resultCount)
  TextView resultCount;

  @BindView(R.id.resultCountRow)
  TextView resultCountRow;

  @BindView(R.id.blockNature)
  TextView blockNature;

  /**
   * Bound to the imagePotion id. Its tag holds the block's drawable name, which onClick compares
   * with the tag of the tapped cell.
   */
  @BindView(R.id.imagePotion)
  ImageView blockImage;

  @BindView(R.id.cellResult)
  ImageView cellResult;

  @BindView(R.id.cellResultRow)
  ImageView cellResultRow;

  /**
   * cell1 to cell9 form the 3x3 recipe grid, filled in reading order from the nine entries of the
   * crafting column.
   */
  @BindView(R.id.cell1)
  ImageView cell1;

  @BindView(R.id.cell2)
  ImageView cell2;

  @BindView(R.id.cell3)
  ImageView cell3;

  @BindView(R.id.cell4)
  ImageView cell4;

  @BindView(R.id.cell5)
  ImageView cell5;

  @BindView(R.id.cell6)
  ImageView cell6;

  @BindView(R.id.cell7)
  ImageView cell7;

  @BindView(R.id.cell8)
  ImageView cell8;

  @BindView(R.id.cell9)
  ImageView cell9;

  /**
   * The two cells of the single-row recipe. For four-entry recipes, loadBlock points these fields
   * at the cells of the rows it inflates.
   */
  @BindView(R.id.cell1Row)
  ImageView cell1Row;

  @BindView(R.id.cell2Row)
  ImageView cell2Row;

  @BindView(R.id.craftingGrid)
  View craftingGridView;

  @BindView(R.id.craftingRow)
  View craftingRowView;

  /**
   * Each stat card is hidden by loadBlock when its column holds "0"; otherwise the paired text
   * view below shows the value.
   */
  @BindView(R.id.isStackableLayout)
  CardView isStackableLayout;

  @BindView(R.id.blastResistanceLayout)
  CardView blastLayout;

  @BindView(R.id.durabilityLayout)
  CardView durabilityLayout;

  @BindView(R.id.burningTimeLayout)
  CardView burningLayout;

  @BindView(R.id.lightLayout)
  CardView lightLayout;

  @BindView(R.id.damageLayout)
  CardView damageLayout;

  @BindView(R.id.defensePointsLayout)
  CardView defenseLayout;

  @BindView(R.id.foodPointsLayout)
  CardView foodLayout;

  /**
   * Container for the recipe views. Four-entry recipes get their inflated rows appended here, and
   * it is hidden when the entry count is not 2, 4 or 9.
   */
  @BindView(R.id.layoutObtaining)
  LinearLayout layoutObtaining;

  @BindView(R.id.isStackableTextView)
  TextView isStackableTextView;

  @BindView(R.id.blastResistanceTextView)
  TextView blastTextView;

  @BindView(R.id.durabilityTextView)
  TextView durabilityTextView;

  @BindView(R.id.burningTimeTextView)
  TextView burningTextView;

  @BindView(R.id.lightTextView)
  TextView lightTextView;

  @BindView(R.id.damageTextView)
  TextView damageTextView;

  @BindView(R.id.defensePointsTextView)
  TextView defenseTextView;

  @BindView(R.id.foodPointsTextView)
  TextView foodTextView;

  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;

  @BindView(R.id.collapsing_toolbar)
  CollapsingToolbarLayout collapsingToolbarLayout;

  @BindView(R.id.fab)
  FloatingActionButton fab;

  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;

  @BindView(R.id.toolbar_block_details)
  Toolbar toolbar;

  @BindView(R.id.imageFavorite)
  ImageView imageFavorite;

  @BindView(R.id.link)
  TextView link;

  /**
   * Must run after binding. The title is blanked before the toolbar becomes the action bar. This
   * activity handles clicks from the fab and the toolbar star as well as app bar offset changes.
   * LinkMovementMethod makes links in the link text respond to taps.
   */
  private void setupViews(){
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    fab.setOnClickListener(this);
    appBarLayout.addOnOffsetChangedListener(this);
    imageFavorite.setOnClickListener(this);
    link.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Flips the favorite state, given the state before the tap. true removes the id from favorites
   * and shows the unselected icon. false re-reads the block row and stores its id, three name
   * columns, image and type as a favorite. Both icons change before the database write.
   */
  private void updateFavorite(boolean isFavorite){
    if (isFavorite){
      fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_unselected));
      imageFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_unselected));
      databaseHelper.removeFavorite(currentId);
    } else {
      fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_selected));
      imageFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_selected));
      // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so the id
      // is compared as a string literal.
      Cursor cursor = databaseHelper.rawQuery("SELECT * FROM blocks WHERE id = "
              + DatabaseUtils.sqlEscapeString("" + currentId) + " ");
      if(cursor != null) {
        if (cursor.moveToFirst()) {
          databaseHelper.addFavorite(
                  cursor.getString(cursor.getColumnIndex("id")),
                  cursor.getString(cursor.getColumnIndex("name_fr")),
                  cursor.getString(cursor.getColumnIndex("name_en")),
                  cursor.getString(cursor.getColumnIndex("name_es")),
                  cursor.getString(cursor.getColumnIndex("image")),
                  cursor.getString(cursor.getColumnIndex("type"))
          );
        }
      }
      if (cursor != null){
        cursor.close();
      }
    }
  }

  /**
   * Sets both favorite icons from the stored state without writing anything, so it only syncs the
   * icons once currentId is known.
   */
  public void refreshFavoriteIcon(){

    if(databaseHelper.isFavorite(currentId)){
      fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_selected));
      imageFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_selected));
    } else {
      fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_unselected));
      imageFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_favorite_unselected));
    }

  }

  /**
   * Reads the block row with this id and fills the views; if no row matches, nothing changes and
   * the cursor is just closed. The recipe layout depends on how many semicolon-separated entries
   * the crafting column has: 2 fills the bound row, 4 inflates two extra rows, 9 fills the grid,
   * and any other count hides the recipe area.
   */
  public void loadBlock(String id) {

    Cursor cursor = databaseHelper.rawQuery("SELECT * FROM blocks WHERE id = "
            + DatabaseUtils.sqlEscapeString("" + id) + " ");
    if(cursor != null) {
      if (cursor.moveToFirst()) {
        // This one id serves the header image and every recipe result cell.
        int imageId = getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")),
                "drawable", getPackageName());
        // loads data for the block display
        blockName.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_block_name))));
        toolbarTitle.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_block_name))));
        // setSelected(true) is what starts marquee scrolling on a TextView whose layout uses
        // marquee ellipsizing.
        toolbarTitle.setSelected(true);
        blockName.setSelected(true);
        blockNature.setSelected(true);
        blockId.setText(cursor.getString(cursor.getColumnIndex("id")));
        blockInformation.setText(cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_block_desc))));
        // The type column is a semicolon list shown upper-cased and comma-separated:
        // "solid;natural" becomes "SOLID, NATURAL". The text is appended to whatever blockNature
        // already holds.
        String[] natureList = cursor.getString(cursor.getColumnIndex("type")).split(";");
        for (int i = 0; i < natureList.length; i++) {
          blockNature.setText(blockNature.getText() + natureList[i].toUpperCase());
          if (i != natureList.length - 1) {
            blockNature.setText(blockNature.getText() + ", ");
          }
        }
        blockImage.setImageResource(imageId);
        // Kept as the tag so onClick can tell whether a tapped cell shows this same block.
        blockImage.setTag(cursor.getString(cursor.getColumnIndex("image")));

        //loads data for the crafting recipe
        String[] craftingNeeds = cursor.getString(cursor.getColumnIndex("crafting")).split(";");
        // Two entries fill the bound row, and its result cell shows this block with the
        // crafting_result count.
        if(craftingNeeds.length == 2){
          craftingRowView.setVisibility(View.VISIBLE);
          cell1Row.setImageResource(getResources().getIdentifier(craftingNeeds[0], "drawable", getPackageName()));
          cell2Row.setImageResource(getResources().getIdentifier(craftingNeeds[1], "drawable", getPackageName()));
          cell1Row.setTag(craftingNeeds[0]);
          cell2Row.setTag(craftingNeeds[1]);

          cellResultRow.setImageResource(imageId);
          resultCountRow.setText("x " + cursor.getString(cursor.getColumnIndex("crafting_result")));
          cell1Row.setOnClickListener(this);
          cell2Row.setOnClickListener(this);

        } else if(craftingNeeds.length == 4){

          LayoutInflater vi;
          // A system inflater is used because the rows below are inflated outside the bound
          // layout.
          vi = (LayoutInflater)getSystemService(this.LAYOUT_INFLATER_SERVICE);

          // Entries are taken in pairs: row 0 uses entries 0 and 1, and row 1 uses entries 2 and
          // 3.
          for (int index = 0; index < 2; ++index){

            View rowView;
            rowView = vi.inflate(R.layout.row_crafting, null);
            // fill in any details dynamically here
            cell1Row = (ImageView) rowView.findViewById(R.id.cell1Row);
            cell2Row = (ImageView) rowView.findViewById(R.id.cell2Row);
            cellResultRow = (ImageView) rowView.findViewById(R.id.cellResultRow);
            craftingRowView = rowView.findViewById(R.id.craftingRow);
            resultCountRow = (TextView) rowView.findViewById(R.id.resultCountRow);

            //images update
            cell1Row.setImageResource(getResources().getIdentifier(craftingNeeds[index*2], "drawable", getPackageName()));
            cell2Row.setImageResource(getResources().getIdentifier(craftingNeeds[index*2+1], "drawable", getPackageName()));
            cell1Row.setTag(craftingNeeds[index*2]);
            cell2Row.setTag(craftingNeeds[index*2+1]);
            cellResultRow.setImageResource(imageId);
            resultCountRow.setText("x " + cursor.getString(cursor.getColumnIndex("crafting_result")));
            cell1Row.setOnClickListener(this);
            cell2Row.setOnClickListener(this);

            // insert into main view
            layoutObtaining.addView(rowView);
          }

        } else if(craftingNeeds.length == 9 ){
          // Nine entries map one to one onto cell1 to cell9, each tagged with its drawable name so
          // a tap can open that block.
          resultCount.setText("x " + cursor.getString(cursor.getColumnIndex("crafting_result")));
          craftingGridView.setVisibility(View.VISIBLE);
          cellResult.setImageResource(imageId);
          cell1.setImageResource(getResources().getIdentifier(craftingNeeds[0], "drawable", getPackageName()));
          cell2.setImageResource(getResources().getIdentifier(craftingNeeds[1], "drawable", getPackageName()));
          cell3.setImageResource(getResources().getIdentifier(craftingNeeds[2], "drawable", getPackageName()));
          cell4.setImageResource(getResources().getIdentifier(craftingNeeds[3], "drawable", getPackageName()));
          cell5.setImageResource(getResources().getIdentifier(craftingNeeds[4], "drawable", getPackageName()));
          cell6.setImageResource(getResources().getIdentifier(craftingNeeds[5], "drawable", getPackageName()));
          cell7.setImageResource(getResources().getIdentifier(craftingNeeds[6], "drawable", getPackageName()));
          cell8.setImageResource(getResources().getIdentifier(craftingNeeds[7], "drawable", getPackageName()));
          cell9.setImageResource(getResources().getIdentifier(craftingNeeds[8], "drawable", getPackageName()));
          cell1.setTag(craftingNeeds[0]);
          cell2.setTag(craftingNeeds[1]);
          cell3.setTag(craftingNeeds[2]);
          cell4.setTag(craftingNeeds[3]);
          cell5.setTag(craftingNeeds[4]);
          cell6.setTag(craftingNeeds[5]);
          cell7.setTag(craftingNeeds[6]);
          cell8.setTag(craftingNeeds[7]);
          cell9.setTag(craftingNeeds[8]);

          cell1.setOnClickListener(this);
          cell2.setOnClickListener(this);
          cell3.setOnClickListener(this);
          cell4.setOnClickListener(this);
          cell5.setOnClickListener(this);
          cell6.setOnClickListener(this);
          cell7.setOnClickListener(this);
          cell8.setOnClickListener(this);
          cell9.setOnClickListener(this);
        } else{
          // Any other entry count, including a single empty entry, hides the whole recipe area.
          layoutObtaining.setVisibility(View.GONE);
        }

        // Each stat is compared as text, so only the exact string "0" hides its card. Burning time
        // is shown with a " SECS" suffix.
        if(cursor.getString(cursor.getColumnIndex("stackable")).equals("0")) isStackableLayout.setVisibility(View.GONE);
        else isStackableTextView.setText(cursor.getString(cursor.getColumnIndex("stackable")));
        if(cursor.getString(cursor.getColumnIndex("blast_resistance")).equals("0")) blastLayout.setVisibility(View.GONE);
        else blastTextView.setText(cursor.getString(cursor.getColumnIndex("blast_resistance")));
        if(cursor.getString(cursor.getColumnIndex("durability")).equals("0")) durabilityLayout.setVisibility(View.GONE);
        else durabilityTextView.setText(cursor.getString(cursor.getColumnIndex("durability")));
        if(cursor.getString(cursor.getColumnIndex("defense_points")).equals("0")) defenseLayout.setVisibility(View.GONE);
        else defenseTextView.setText(cursor.getString(cursor.getColumnIndex("defense_points")));
        if(cursor.getString(cursor.getColumnIndex("food_points")).equals("0")) foodLayout.setVisibility(View.GONE);
        else foodTextView.setText(cursor.getString(cursor.getColumnIndex("food_points")));
        if(cursor.getString(cursor.getColumnIndex("burning_time")).equals("0")) burningLayout.setVisibility(View.GONE);
        else burningTextView.setText(cursor.getString(cursor.getColumnIndex("burning_time"))+" SECS");
        if(cursor.getString(cursor.getColumnIndex("light_level")).equals("0")) lightLayout.setVisibility(View.GONE);
        else lightTextView.setText(cursor.getString(cursor.getColumnIndex("light_level")));
        if(cursor.getString(cursor.getColumnIndex("damage")).equals("0")) damageLayout.setVisibility(View.GONE);
        else damageTextView.setText(cursor.getString(cursor.getColumnIndex("damage")));
        
      }
    }
    // Closed whether or not a row was found.
    if(cursor != null){
      cursor.close();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets ViewPump intercept view inflation, which is how the
    // Calligraphy font set in onCreate gets applied.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    // The toolbar counts as collapsed once the visible height of the collapsing layout falls below
    // twice its minimum height. For example, with height 600, minimum 150 and offset -350, 250 <
    // 300, so the title, star and white back arrow appear.
    if(collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout) ){
      toolbarTitle.setVisibility(View.VISIBLE);
      toolbarTitle.setSelected(true);
      imageFavorite.setVisibility(View.VISIBLE);
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    }else{
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_elevated);
      toolbarTitle.setVisibility(View.INVISIBLE);
      imageFavorite.setVisibility(View.INVISIBLE);
    }

  }

  @Override
  public void onClick(View view) {
    // The fab and the toolbar star share one action; any other clicked view is a recipe cell.
    switch (view.getId()){
      case R.id.fab:
      case R.id.imageFavorite:{
        // The current state is passed in, and updateFavorite flips it.
        updateFavorite(databaseHelper.isFavorite(currentId));
        break;
      }
      default:{
        // A tap on a cell showing this same block does nothing. Otherwise the block whose image
        // column equals the cell's tag opens in a new BlockDetailsActivity with its id as the
        // "position" extra. The NavigationEvent is posted only when such a block was found.
        if(!blockImage.getTag().equals(view.getTag())){
          Cursor cursor = databaseHelper.rawQuery("SELECT * FROM blocks WHERE image = "
                  + DatabaseUtils.sqlEscapeString("" + view.getTag().toString()) + " ");

          if(cursor != null) {
            if (cursor.moveToFirst()) {
              Intent detailIntent = new Intent(this, BlockDetailsActivity.class);
              detailIntent.putExtra("position", cursor.getString(cursor.getColumnIndex("id")));
              startActivity(detailIntent);
              //post navigation event on the event bus
              EventBus.getDefault().post(new NavigationEvent());
            }
          }
          if (cursor != null){
            cursor.close();
          }
        }
        break;
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The font setup and ViewPump.init must come before setContentView, because the interceptor
    // only affects views inflated after it is installed.
    CalligraphyConfig config = new CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/Roboto-Light.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build();

    ViewPump.init(ViewPump.builder()
            .addInterceptor(new CalligraphyInterceptor(config))
            .build());

    setContentView(R.layout.activity_block_details);
    // Fills the @BindView fields from the layout just set; setupViews and loadBlock rely on them.
    ButterKnife.bind(this);

    databaseHelper = new DatabaseHelper(this);
    databaseHelper.createDatabase();
    databaseHelper.openDatabase();

    setupViews();

    // Without extras, no block is loaded and currentId stays null.
    if (getIntent().getExtras() != null){
      currentId = getIntent().getExtras().getString("position");
      loadBlock(currentId);
    }

    refreshFavoriteIcon();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the open in onCreate.
    databaseHelper.close();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean res = false;
    switch (item.getItemId()){
      // The toolbar's navigation icon reports android.R.id.home and acts like the back button.
      case android.R.id.home:{
        onBackPressed();
        res = true;
        break;
      }
      default:{
        res = super.onOptionsItemSelected(item);
      }
    }
    return res;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

}
