package com.bravalin.craftguide.potions;

public interface OnPotionSelectedListener {
    /**
     * Receives the chosen potion's id, even though the parameter is named position.
     */
    void onPotionSelected(String position);
}
