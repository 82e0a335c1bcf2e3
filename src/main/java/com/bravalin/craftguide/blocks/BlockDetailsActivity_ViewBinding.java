package com.bravalin.craftguide.blocks;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravalin.craftguide.R;

import y.a_2;

public class BlockDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Fields are written directly, so they must stay non-private and this class must stay in the
   * activity's package. Every field here must exist in the activity.
   */
  public BlockDetailsActivity_ViewBinding(BlockDetailsActivity target, View source) {
    target.blockName = a_2.c(source, R.id.blockName, "field 'blockName'", TextView.class);
    target.blockId = a_2.c(source, R.id.blockId, "field 'blockId'", TextView.class);
    target.blockInformation = a_2.c(source, R.id.blockInformation, "field 'blockInformation'", TextView.class);
    target.resultCount = a_2.c(source, R.id.resultCount, "field 'resultCount'", TextView.class);
    target.resultCountRow = a_2.c(source, R.id.resultCountRow, "field 'resultCountRow'", TextView.class);
    target.blockNature = a_2.c(source, R.id.blockNature, "field 'blockNature'", TextView.class);
    // The field and id names differ here: blockImage is bound to R.id.imagePotion, as in the
    // activity's annotation.
    target.blockImage = a_2.c(source, R.id.imagePotion, "field 'blockImage'", ImageView.class);
    target.cellResult = a_2.c(source, R.id.cellResult, "field 'cellResult'", ImageView.class);
    target.cellResultRow = a_2.c(source, R.id.cellResultRow, "field 'cellResultRow'", ImageView.class);
    target.cell1 = a_2.c(source, R.id.cell1, "field 'cell1'", ImageView.class);
    target.cell2 = a_2.c(source, R.id.cell2, "field 'cell2'", ImageView.class);
    target.cell3 = a_2.c(source, R.id.cell3, "field 'cell3'", ImageView.class);
    target.cell4 = a_2.c(source, R.id.cell4, "field 'cell4'", ImageView.class);
    target.cell5 = a_2.c(source, R.id.cell5, "field 'cell5'", ImageView.class);
    target.cell6 = a_2.c(source, R.id.cell6, "field 'cell6'", ImageView.class);
    target.cell7 = a_2.c(source, R.id.cell7, "field 'cell7'", ImageView.class);
    target.cell8 = a_2.c(source, R.id.cell8, "field 'cell8'", ImageView.class);
    target.cell9 = a_2.c(source, R.id.cell9, "field 'cell9'", ImageView.class);
    target.cell1Row = a_2.c(source, R.id.cell1Row, "field 'cell1Row'", ImageView.class);
    target.cell2Row = a_2.c(source, R.id.cell2Row, "field 'cell2Row'", ImageView.class);
    target.isStackableLayout = a_2.c(source, R.id.isStackableLayout, "field 'isStackableLayout'", CardView.class);
    // The stat cards use shorter field names than their ids. For example, blastLayout comes from
    // blastResistanceLayout and defenseLayout from defensePointsLayout. The text views below
    // follow the same pattern.
    target.blastLayout = a_2.c(source, R.id.blastResistanceLayout, "field 'blastLayout'", CardView.class);
    target.durabilityLayout = a_2.c(source, R.id.durabilityLayout, "field 'durabilityLayout'", CardView.class);
    target.burningLayout = a_2.c(source, R.id.burningTimeLayout, "field 'burningLayout'", CardView.class);
    target.lightLayout = a_2.c(source, R.id.lightLayout, "field 'lightLayout'", CardView.class);
    target.damageLayout = a_2.c(source, R.id.damageLayout, "field 'damageLayout'", CardView.class);
    target.defenseLayout = a_2.c(source, R.id.defensePointsLayout, "field 'defenseLayout'", CardView.class);
    target.foodLayout = a_2.c(source, R.id.foodPointsLayout, "field 'foodLayout'", CardView.class);
    target.layoutObtaining = a_2.c(source, R.id.layoutObtaining, "field 'layoutObtaining'", LinearLayout.class);
    target.isStackableTextView = a_2.c(source, R.id.isStackableTextView, "field 'isStackableTextView'", TextView.class);
    target.blastTextView = a_2.c(source, R.id.blastResistanceTextView, "field 'blastTextView'", TextView.class);
    target.durabilityTextView = a_2.c(source, R.id.durabilityTextView, "field 'durabilityTextView'", TextView.class);
    target.burningTextView = a_2.c(source, R.id.burningTimeTextView, "field 'burningTextView'", TextView.class);
    target.lightTextView = a_2.c(source, R.id.lightTextView, "field 'lightTextView'", TextView.class);
    target.damageTextView = a_2.c(source, R.id.damageTextView, "field 'damageTextView'", TextView.class);
    target.defenseTextView = a_2.c(source, R.id.defensePointsTextView, "field 'defenseTextView'", TextView.class);
    target.foodTextView = a_2.c(source, R.id.foodPointsTextView, "field 'foodTextView'", TextView.class);
    target.toolbarTitle = a_2.c(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.collapsingToolbarLayout = a_2.c(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.fab = a_2.c(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.appBarLayout = a_2.c(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = a_2.c(source, R.id.toolbar_block_details, "field 'toolbar'", Toolbar.class);
    target.imageFavorite = a_2.c(source, R.id.imageFavorite, "field 'imageFavorite'", ImageView.class);
    target.link = a_2.c(source, R.id.link, "field 'link'", TextView.class);
    // These two fields are declared as plain View, so they use a call without a class argument,
    // unlike the typed fields above.
    target.craftingGridView = a_2.b(source, R.id.craftingGrid, "field 'craftingGridView'");
    target.craftingRowView = a_2.b(source, R.id.craftingRow, "field 'craftingRowView'");
  }
}
