/*
 * Resolves path strings into ResourceLocation objects for each storage kind named in FileType, and
 * exposes the local and external storage root paths.
 */
package unnamed;

public interface Files {
    ResourceLocation getExternalFile(String path);

    ResourceLocation internal(String path);

    ResourceLocation getFile(String path, FileType type);

    ResourceLocation getLocalFile(String path);

    String getLocalStoragePath();

    String getExternalStoragePath();

    public enum FileType {
        Classpath, Internal, External, Absolute, Local
    }
}
