package com.bravalin.craftguide.mobs;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravalin.craftguide.R;

public class MobDetailsActivity_ViewBinding implements Unbinder {
  public MobDetailsActivity_ViewBinding(MobDetailsActivity target, View source) {
    target.mobName = y.a_2.c(source, R.id.mobName, "field 'mobName'", TextView.class);
    target.mobId = y.a_2.c(source, R.id.mobId, "field 'mobId'", TextView.class);
    target.mobInformation = y.a_2.c(source, R.id.mobInfo, "field 'mobInformation'", TextView.class);
    target.mobNature = y.a_2.c(source, R.id.mobNature, "field 'mobNature'", TextView.class);
    target.mobExperience = y.a_2.c(source, R.id.mobExperience, "field 'mobExperience'", TextView.class);
    target.mobSpawns = y.a_2.c(source, R.id.mobSpawns, "field 'mobSpawns'", TextView.class);
    target.mobImage = y.a_2.c(source, R.id.mobImage, "field 'mobImage'", ImageView.class);
    target.dropsLinearLayout = y.a_2.c(source, R.id.dropsLinearLayout, "field 'dropsLinearLayout'", LinearLayout.class);
    target.attackLinearLayout = y.a_2.c(source, R.id.attackLinearLayout, "field 'attackLinearLayout'", LinearLayout.class);
    target.healthLinearLayout = y.a_2.c(source, R.id.healthLinearLayout, "field 'healthLinearLayout'", LinearLayout.class);
    target.toolbarTitle = y.a_2.c(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.collapsingToolbarLayout = y.a_2.c(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = y.a_2.c(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = y.a_2.c(source, R.id.toolbarDetailsMob, "field 'toolbar'", Toolbar.class);
  }
}
