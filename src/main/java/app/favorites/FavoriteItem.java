package app.favorites;

/**
 * A row of the favorite table: the name shown, its drawable and the image name that finds the mob
 * or block again.
 */
public class FavoriteItem {
    private String id;
    private String name;
    private int imageId;
    private String imageName;

    public FavoriteItem(String id, String name, int imageId, String imageName) {
        this.id = id;
        this.name = name;
        this.imageId = imageId;
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }
}
