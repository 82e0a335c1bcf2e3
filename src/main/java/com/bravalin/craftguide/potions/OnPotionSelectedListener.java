package com.bravalin.craftguide.potions;

public interface OnPotionSelectedListener {
    /**
     * Receives the chosen potion's id.
     */
    void onPotionSelected(String id);
}
