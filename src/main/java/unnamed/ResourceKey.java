package unnamed;

/**
 * Backslashes in the path become forward slashes, so "a\b" and "a/b" give equal paths. toString
 * joins the path and the type name.
 */
public class ResourceKey<T> {
    public final String path;
    public final Class<T> type;
    /**
     * Null when no loader parameters were given.
     */
    public final AssetLoaderParameters params;
    /**
     * Set only by the ResourceLocation constructors. It stays null for keys built from a path
     * string.
     */
    public ResourceLocation source;

    public ResourceKey(String path, Class<T> type) {
        this(path, type, null);
    }


    public ResourceKey(String path, Class<T> type, AssetLoaderParameters<T> params) {
        this.path = path.replace('\\', '/');
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return path + ", " + type.getName();
    }

    /**
     * Creates a new instance from the {@link ResourceLocation} with the specific type and no loader parameters.
     *
     * @param location The resource location whose path is used.
     * @param type the type of the data contained into the resource.
     */
    public ResourceKey(ResourceLocation location, Class<T> type) {
        this(location, type, null);
    }

    /**
     * Creates a new instance from the {@link ResourceLocation} with the specific
     * loader parameters.
     *
     * @param location   The resource location whose path is used.
     * @param type       the type of the data contained into the resource.
     * @param params     the loader parameters stored with the key.
     */
    public ResourceKey(ResourceLocation location, Class<T> type, AssetLoaderParameters<T> params) {
        this.path = location.path().replace('\\', '/');
        this.source = location;
        this.type = type;
        this.params = params;
    }

}
