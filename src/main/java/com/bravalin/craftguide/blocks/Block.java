/*
 * Carries the values of one block row from the query to the list. Every value is set once in the
 * constructor, and the class offers getters and no setters, so the values stay as they were when
 * it was built.
 */
package com.bravalin.craftguide.blocks;

/**
 * A row of the blocks table as the list shows it.
 */
public class Block {
    private String name;
    private int imageResource;
    private String id;
    private String minId;
    private String type;

    public Block(String name, int imageResource, String id, String minId, String type) {
        this.name = name;
        this.imageResource = imageResource;
        this.id = id;
        this.minId = minId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
