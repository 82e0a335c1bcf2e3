/*
 * Assigns each view field of EnchantmentDetailsActivity from source by id through ButterKnife's
 * required-view lookup. That lookup fails when an id is missing or the view has a different type,
 * and the quoted field description goes into the failure message. unbind does nothing, so the
 * fields keep their views.
 */
package com.bravalin.craftguide.enchantements;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravalin.craftguide.R;

import butterknife.internal.Utils;

public class EnchantmentDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Every lookup runs in the constructor, so all ten fields are set by the time it returns and
	 * before showEnchantment or initToolbar can use them.
	 */
	public EnchantmentDetailsActivity_ViewBinding(EnchantmentDetailsActivity target, View source) {
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
		target.enchantmentName = Utils.findRequiredViewAsType(source, R.id.nameEnchantment, "field 'enchantmentName'", TextView.class);
		target.enchantmentLevel = Utils.findRequiredViewAsType(source, R.id.levelEnchantment, "field 'enchantmentLevel'", TextView.class);
		target.enchantmentId = Utils.findRequiredViewAsType(source, R.id.idEnchantment, "field 'enchantmentId'", TextView.class);
		target.enchantmentInformation = Utils.findRequiredViewAsType(source, R.id.informationEnchantment, "field 'enchantmentInformation'", TextView.class);
		target.primaryLinearLayout = Utils.findRequiredViewAsType(source, R.id.primaryLinearLayout, "field 'primaryLinearLayout'", LinearLayout.class);
		target.secondaryLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondaryLinearLayout, "field 'secondaryLinearLayout'", LinearLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetailsEnchantment, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
	}
}
