/*
 * Fills each @BindView field of MobDetailsActivity by finding its id under a source view and
 * casting it to the field's type. Utils.findRequiredViewAsType throws when a view is missing or of
 * another type, naming the quoted field in the message. unbind leaves the fields as they are, so
 * they keep their views after unbinding.
 */
package com.bravalin.craftguide.mobs;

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

public class MobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * target receives the views; source is the root searched for each id.
   */
  public MobDetailsActivity_ViewBinding(MobDetailsActivity target, View source) {
    target.mobName = Utils.findRequiredViewAsType(source, R.id.mobName, "field 'mobName'", TextView.class);
    target.mobId = Utils.findRequiredViewAsType(source, R.id.mobId, "field 'mobId'", TextView.class);
    // The mobInfo id fills the mobInformation field, so the id and field names differ here.
    target.mobInformation = Utils.findRequiredViewAsType(source, R.id.mobInfo, "field 'mobInformation'", TextView.class);
    target.mobNature = Utils.findRequiredViewAsType(source, R.id.mobNature, "field 'mobNature'", TextView.class);
    target.mobExperience = Utils.findRequiredViewAsType(source, R.id.mobExperience, "field 'mobExperience'", TextView.class);
    target.mobSpawns = Utils.findRequiredViewAsType(source, R.id.mobSpawns, "field 'mobSpawns'", TextView.class);
    target.mobImage = Utils.findRequiredViewAsType(source, R.id.mobImage, "field 'mobImage'", ImageView.class);
    target.dropsLinearLayout = Utils.findRequiredViewAsType(source, R.id.dropsLinearLayout, "field 'dropsLinearLayout'", LinearLayout.class);
    target.attackLinearLayout = Utils.findRequiredViewAsType(source, R.id.attackLinearLayout, "field 'attackLinearLayout'", LinearLayout.class);
    target.healthLinearLayout = Utils.findRequiredViewAsType(source, R.id.healthLinearLayout, "field 'healthLinearLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // The collapsing_toolbar id fills collapsingToolbarLayout.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The toolbarDetailsMob id fills the field named toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetailsMob, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Has an empty body; the bound references on the target are not cleared.
   */
  @Override
  public void unbind() {
  }
}
