/*
 * Finds each annotated view of PotionDetailsActivity by its resource id inside a root view and
 * stores it in the matching field, so the activity can use those fields once ButterKnife.bind
 * returns in onCreate. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the id is absent or the view has a different type. A layout
 * change therefore shows up at bind time instead of at first use. unbind leaves every field set.
 */
package com.bravalin.craftguide.potions;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalin.craftguide.R;

public class PotionDetailsActivity_ViewBinding implements Unbinder {
    public PotionDetailsActivity_ViewBinding(PotionDetailsActivity target, View source) {

        // The quoted text names the target field in the error raised when this view cannot be
        // found.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetailsPotion, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);

        target.potionName = Utils.findRequiredViewAsType(source, R.id.namePotion, "field 'potionName'", TextView.class);
        target.potionId = Utils.findRequiredViewAsType(source, R.id.idPotion, "field 'potionId'", TextView.class);
        target.potionInformation = Utils.findRequiredViewAsType(source, R.id.potionInfo, "field 'potionInformation'", TextView.class);
        target.potionDuration = Utils.findRequiredViewAsType(source, R.id.potionDuration, "field 'potionDuration'", TextView.class);
        target.potionImage = Utils.findRequiredViewAsType(source, R.id.imagePotion, "field 'potionImage'", ImageView.class);


        // The brewing-row views are bound even when showPotion later hides the row, so the layout
        // must always contain them.
        target.cell1Row = Utils.findRequiredViewAsType(source, R.id.cell1Row, "field 'cell1Row'", ImageView.class);
        target.cell2Row = Utils.findRequiredViewAsType(source, R.id.cell2Row, "field 'cell2Row'", ImageView.class);
        target.cellResultRow = Utils.findRequiredViewAsType(source, R.id.cellResultRow, "field 'cellResultRow'", ImageView.class);
        target.brewingImage = Utils.findRequiredViewAsType(source, R.id.imageBrewing, "field 'brewingImage'", ImageView.class);
        target.layoutBrewing = Utils.findRequiredViewAsType(source, R.id.layoutBrewing, "field 'layoutBrewing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
