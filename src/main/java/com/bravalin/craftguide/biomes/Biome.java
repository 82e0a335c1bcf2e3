/*
 * Holds one biome for the grid: a name, an int image, an id and a temperature, set only by the
 * constructor and read back through getters, with nothing that changes them.
 */
package com.bravalin.craftguide.biomes;

/**
 * A row of the biomes table as the grid shows it.
 */
public class Biome {
    private String name;
    private int image;
    private String id;
    private String temperature;

    public Biome(String name, int image, String id, String temperature) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.temperature = temperature;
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

    public String getTemperature() {
        return temperature;
    }
}
