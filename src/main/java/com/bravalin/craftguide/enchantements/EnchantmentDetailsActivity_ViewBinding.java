package com.bravalin.craftguide.enchantements;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravalin.craftguide.R;

import y.a_2;

public class EnchantmentDetailsActivity_ViewBinding implements Unbinder {
	public EnchantmentDetailsActivity_ViewBinding(EnchantmentDetailsActivity target, View source) {
		target.toolbarTitle = a_2.c(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
		target.collapsingToolbarLayout = a_2.c(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		target.appBarLayout = a_2.c(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
		target.enchantmentName = a_2.c(source, R.id.nameEnchantment, "field 'enchantmentName'", TextView.class);
		target.enchantmentLevel = a_2.c(source, R.id.levelEnchantment, "field 'enchantmentLevel'", TextView.class);
		target.enchantmentId = a_2.c(source, R.id.idEnchantment, "field 'enchantmentId'", TextView.class);
		target.enchantmentInformation = a_2.c(source, R.id.informationEnchantment, "field 'enchantmentInformation'", TextView.class);
		target.primaryLinearLayout = a_2.c(source, R.id.primaryLinearLayout, "field 'primaryLinearLayout'", LinearLayout.class);
		target.secondaryLinearLayout = a_2.c(source, R.id.secondaryLinearLayout, "field 'secondaryLinearLayout'", LinearLayout.class);
		target.toolbar = a_2.c(source, R.id.toolbarDetailsEnchantment, "field 'toolbar'", Toolbar.class);
	}

	/**
	 * This method is empty, so the fields keep their views after unbinding.
	 */
	@Override
	public void unbind() {
	}
}
