package unnamed;

/**
 * Turns an asset name into the file a loader reads.
 */
public interface FileResolver {
    ResourceLocation resolve(String fileName);
}
