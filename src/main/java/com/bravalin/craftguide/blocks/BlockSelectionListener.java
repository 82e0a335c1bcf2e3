/*
 * Callback a host implements to receive the id of a selected block.
 */
package com.bravalin.craftguide.blocks;

public interface BlockSelectionListener {
    void onBlockSelected(String id);
}
