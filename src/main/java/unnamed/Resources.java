package unnamed;

import java.util.HashMap;

/**
 * The named images of the game: textures or regions added under keys such as "cards/14", handed
 * out as regions, or as a new sprite on every getSprite so callers can change it freely.
 */
public class Resources {
    public final HashMap<String, Object> resources = new HashMap<String, Object>();

    public void add(String name, Object resource) {
        resources.put(name, resource);
    }

    public ImageRegion getRegion(String name) {
        Object resource = resources.get(name);
        if (resource == null) {
            throw new IllegalArgumentException("No image named " + name);
        }
        return resource instanceof Texture ? new ImageRegion((Texture) resource) : (ImageRegion) resource;
    }

    public AdSlot getSprite(String name) {
        return new AdSlot(getRegion(name));
    }
}
