/*
 * Callback a host implements to receive the id of a selected enchantment.
 */
package com.bravalin.craftguide.enchantements;

public interface EnchantmentSelectionListener {
    void onEnchantmentSelected(String id);
}
