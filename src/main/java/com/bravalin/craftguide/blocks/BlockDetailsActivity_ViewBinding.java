/*
 * Connects the @BindView fields of BlockDetailsActivity to the views in its layout. The
 * constructor looks up each id under source and stores the result directly in the activity's
 * fields, so those fields must not be private. Utils.findRequiredViewAsType fails with an
 * exception when a view is missing or has the wrong class, and the quoted field name is what that
 * message reports. Every id listed here must therefore exist in the activity's layout before any
 * of the activity's code reads these fields.
 */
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

import butterknife.internal.Utils;

public class BlockDetailsActivity_ViewBinding implements Unbinder {
  /**
   * source is the root view searched for every id; all lookups happen once, during construction.
   */
  public BlockDetailsActivity_ViewBinding(BlockDetailsActivity target, View source) {
    target.blockName = Utils.findRequiredViewAsType(source, R.id.blockName, "field 'blockName'", TextView.class);
    target.blockId = Utils.findRequiredViewAsType(source, R.id.blockId, "field 'blockId'", TextView.class);
    target.blockInformation = Utils.findRequiredViewAsType(source, R.id.blockInformation, "field 'blockInformation'", TextView.class);
    target.resultCount = Utils.findRequiredViewAsType(source, R.id.resultCount, "field 'resultCount'", TextView.class);
    target.resultCountRow = Utils.findRequiredViewAsType(source, R.id.resultCountRow, "field 'resultCountRow'", TextView.class);
    target.blockNature = Utils.findRequiredViewAsType(source, R.id.blockNature, "field 'blockNature'", TextView.class);
    // The blockImage field is bound to the imagePotion id, so renaming either side must keep this
    // pairing.
    target.blockImage = Utils.findRequiredViewAsType(source, R.id.imagePotion, "field 'blockImage'", ImageView.class);
    target.cellResult = Utils.findRequiredViewAsType(source, R.id.cellResult, "field 'cellResult'", ImageView.class);
    // The row cells, the result cell and the count bound here are the ones in the layout;
    // loadBlock may later replace them with views from rows it inflates.
    target.cellResultRow = Utils.findRequiredViewAsType(source, R.id.cellResultRow, "field 'cellResultRow'", ImageView.class);
    target.cell1 = Utils.findRequiredViewAsType(source, R.id.cell1, "field 'cell1'", ImageView.class);
    target.cell2 = Utils.findRequiredViewAsType(source, R.id.cell2, "field 'cell2'", ImageView.class);
    target.cell3 = Utils.findRequiredViewAsType(source, R.id.cell3, "field 'cell3'", ImageView.class);
    target.cell4 = Utils.findRequiredViewAsType(source, R.id.cell4, "field 'cell4'", ImageView.class);
    target.cell5 = Utils.findRequiredViewAsType(source, R.id.cell5, "field 'cell5'", ImageView.class);
    target.cell6 = Utils.findRequiredViewAsType(source, R.id.cell6, "field 'cell6'", ImageView.class);
    target.cell7 = Utils.findRequiredViewAsType(source, R.id.cell7, "field 'cell7'", ImageView.class);
    target.cell8 = Utils.findRequiredViewAsType(source, R.id.cell8, "field 'cell8'", ImageView.class);
    target.cell9 = Utils.findRequiredViewAsType(source, R.id.cell9, "field 'cell9'", ImageView.class);
    target.cell1Row = Utils.findRequiredViewAsType(source, R.id.cell1Row, "field 'cell1Row'", ImageView.class);
    target.cell2Row = Utils.findRequiredViewAsType(source, R.id.cell2Row, "field 'cell2Row'", ImageView.class);
    // The eight stat cards and their text views are paired by id here; loadBlock hides a card or
    // fills its text view based on the matching column.
    target.isStackableLayout = Utils.findRequiredViewAsType(source, R.id.isStackableLayout, "field 'isStackableLayout'", CardView.class);
    target.blastLayout = Utils.findRequiredViewAsType(source, R.id.blastResistanceLayout, "field 'blastLayout'", CardView.class);
    target.durabilityLayout = Utils.findRequiredViewAsType(source, R.id.durabilityLayout, "field 'durabilityLayout'", CardView.class);
    target.burningLayout = Utils.findRequiredViewAsType(source, R.id.burningTimeLayout, "field 'burningLayout'", CardView.class);
    target.lightLayout = Utils.findRequiredViewAsType(source, R.id.lightLayout, "field 'lightLayout'", CardView.class);
    target.damageLayout = Utils.findRequiredViewAsType(source, R.id.damageLayout, "field 'damageLayout'", CardView.class);
    target.defenseLayout = Utils.findRequiredViewAsType(source, R.id.defensePointsLayout, "field 'defenseLayout'", CardView.class);
    target.foodLayout = Utils.findRequiredViewAsType(source, R.id.foodPointsLayout, "field 'foodLayout'", CardView.class);
    target.layoutObtaining = Utils.findRequiredViewAsType(source, R.id.layoutObtaining, "field 'layoutObtaining'", LinearLayout.class);
    target.isStackableTextView = Utils.findRequiredViewAsType(source, R.id.isStackableTextView, "field 'isStackableTextView'", TextView.class);
    target.blastTextView = Utils.findRequiredViewAsType(source, R.id.blastResistanceTextView, "field 'blastTextView'", TextView.class);
    target.durabilityTextView = Utils.findRequiredViewAsType(source, R.id.durabilityTextView, "field 'durabilityTextView'", TextView.class);
    target.burningTextView = Utils.findRequiredViewAsType(source, R.id.burningTimeTextView, "field 'burningTextView'", TextView.class);
    target.lightTextView = Utils.findRequiredViewAsType(source, R.id.lightTextView, "field 'lightTextView'", TextView.class);
    target.damageTextView = Utils.findRequiredViewAsType(source, R.id.damageTextView, "field 'damageTextView'", TextView.class);
    target.defenseTextView = Utils.findRequiredViewAsType(source, R.id.defensePointsTextView, "field 'defenseTextView'", TextView.class);
    target.foodTextView = Utils.findRequiredViewAsType(source, R.id.foodPointsTextView, "field 'foodTextView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_block_details, "field 'toolbar'", Toolbar.class);
    target.imageFavorite = Utils.findRequiredViewAsType(source, R.id.imageFavorite, "field 'imageFavorite'", ImageView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    // These two fields are declared as plain View, so findRequiredView returns them without a type
    // check.
    target.craftingGridView = Utils.findRequiredView(source, R.id.craftingGrid, "field 'craftingGridView'");
    target.craftingRowView = Utils.findRequiredView(source, R.id.craftingRow, "field 'craftingRowView'");
  }

  /**
   * The constructor keeps no reference to the activity or the views, so there is nothing here to
   * clear.
   */
  @Override
  public void unbind() {
  }
}
