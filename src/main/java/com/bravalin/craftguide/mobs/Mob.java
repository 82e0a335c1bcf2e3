/*
 * Carries one mob row to the list: its name, int image, id and type are set in the constructor and
 * only read afterward, since the class has getters and no setters.
 */
package com.bravalin.craftguide.mobs;

/**
 * A row of the mobs table as the list shows it.
 */
public class Mob {
    private String name;
    private int image;
    private String id;
    private String type;

    public Mob(String name, int image, String id, String type) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
