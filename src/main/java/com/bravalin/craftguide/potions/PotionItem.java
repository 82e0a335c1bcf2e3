/*
 * Carries one potion row to the grid: id, name, description and int image are set only by the
 * constructor, and the class offers getters for all four and nothing that changes them.
 */
package com.bravalin.craftguide.potions;

/**
 * A row of the potions table as the grid shows it.
 */
public class PotionItem {
    private String id;
    private String name;
    private String description;
    private int image;

    public PotionItem(String id, String name, String description, int image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
