package com.bravalin.craftguide.enchantements;

/**
 * A row of the enchantments table as the list shows it.
 */
public class Enchantment {
    private String id;
    private String name;
    private String maxLevel;

    public Enchantment(String id, String name, String maxLevel) {
        this.id = id;
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMaxLevel() {
        return maxLevel;
    }
}
