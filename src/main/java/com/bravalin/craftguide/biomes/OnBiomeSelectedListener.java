package com.bravalin.craftguide.biomes;

/**
 * Callback for a biome selected in the biome list.
 */
public interface OnBiomeSelectedListener {
  /**
   * The id is the biome's "id" column, passed as text.
   */
  void onBiomeSelected(String id);
}
