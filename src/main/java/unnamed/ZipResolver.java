/*
 * Maps asset names onto entries of one open zip archive: resolve only wraps the name in a
 * location, and each read of that location looks the entry up again and opens a new stream from
 * the archive.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Resolves asset names to the entries of a zip archive.
 */
public class ZipResolver implements FileResolver {
    public final ZipFile zip;

    public ZipResolver(ZipFile zip) {
        this.zip = zip;
    }

    @Override
    public ResourceLocation resolve(String fileName) {
        return new ResourceLocation(fileName, Files.FileType.Internal) {
            @Override
            public InputStream read() throws IOException {
                // The lookup happens on every read and not at resolve time, so a name missing from
                // the archive fails only when read, with FileNotFoundException.
                ZipEntry entry = zip.getEntry(path);
                if (entry == null) {
                    throw new FileNotFoundException(path + " in " + zip.getName());
                }
                return zip.getInputStream(entry);
            }
        };
    }
}
