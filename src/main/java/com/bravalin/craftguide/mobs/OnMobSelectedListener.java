/*
 * Callback the mob list's host implements to receive the tapped mob's id column value.
 */
package com.bravalin.craftguide.mobs;

public interface OnMobSelectedListener {
    void onMobSelected(String id);
}
