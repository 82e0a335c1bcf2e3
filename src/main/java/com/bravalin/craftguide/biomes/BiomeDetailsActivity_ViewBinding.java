/*
 * Binds BiomeDetailsActivity's view fields by looking up each id in the source view and casting it
 * to the field's type. The constructor does all the work. unbind is empty, so the fields keep
 * their views after it is called.
 */
package com.bravalin.craftguide.biomes;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.bravalin.craftguide.R;

public class BiomeDetailsActivity_ViewBinding implements Unbinder {
  public BiomeDetailsActivity_ViewBinding(BiomeDetailsActivity activity, View source) {
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    activity.biomeName = Utils.findRequiredViewAsType(source, R.id.biomeName, "field 'biomeName'", TextView.class);
    activity.biomeTemperature = Utils.findRequiredViewAsType(source, R.id.biomeTemperature, "field 'biomeTemperature'", TextView.class);
    activity.biomeInformation = Utils.findRequiredViewAsType(source, R.id.biomeInformation, "field 'biomeInformation'", TextView.class);
    activity.biomeImage = Utils.findRequiredViewAsType(source, R.id.biomeImage, "field 'biomeImage'", ImageView.class);
    activity.featuresLinearLayout = Utils.findRequiredViewAsType(source, R.id.featuresLinearLayout, "field 'featuresLinearLayout'", LinearLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    activity.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetailsBiome, "field 'toolbar'", Toolbar.class);
    // Each of the ten @BindView fields in the activity gets one assignment here, matched by the
    // same resource id.
    activity.linkTextView = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkTextView'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the activity's bound fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
