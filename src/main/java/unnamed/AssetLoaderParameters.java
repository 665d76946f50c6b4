package unnamed;

/**
 * Options a loader receives with one asset; loaders subclass it for their own.
 */
public class AssetLoaderParameters<T> {
}
