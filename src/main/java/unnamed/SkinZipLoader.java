package unnamed;

import java.util.Enumeration;
import java.util.zip.ZipEntry;

/**
 * Loads every image under a folder of a zip archive into one Resources, each under its path inside
 * the folder without the extension: "graphics/cards/14.png" in "graphics/" becomes "cards/14".
 */
public class SkinZipLoader extends FileLoader<Resources> {
    public SkinZipLoader(final ZipResolver resolver) {
        super(resolver, folder -> {
            Resources resources = new Resources();
            Enumeration<? extends ZipEntry> entries = resolver.zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(folder.path()) && (name.endsWith(".png") || name.endsWith(".jpg"))) {
                    resources.add(name.substring(folder.path().length(), name.lastIndexOf('.')),
                            new Texture(resolver.resolve(name)));
                }
            }
            return resources;
        });
    }
}
