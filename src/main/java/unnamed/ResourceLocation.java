/*
 * Resolves a path by storage kind into a stream through read(), a java.io.File through file(), or
 * folder listings. read() and file() rely on each other: Internal and Classpath paths are streamed
 * directly, every other kind is read through file(), and file() calls read() to copy an Internal
 * asset into the cache. Listing and filtering build children that keep this location's kind.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * A file by path and storage kind. Internal files are the app's assets: read() opens the asset, and
 * file() copies it out once to a real file in the cache, for code that needs one (e.g. ZipFile).
 */
public class ResourceLocation {
    public final String path;
    public final Files.FileType type;

    public ResourceLocation(String path, Files.FileType type) {
        this.path = path;
        this.type = type;
    }

    public String path() {
        return path;
    }

    /**
     * The last path segment, extension included.
     */
    public String name() {
        return new File(path).getName();
    }

    public InputStream read() throws IOException {
        if (type == Files.FileType.Internal) {
            return files().assets.open(path);
        }
        if (type == Files.FileType.Classpath) {
            // The leading slash makes the path start at the classpath root rather than at this
            // class's package.
            return ResourceLocation.class.getResourceAsStream("/" + path);
        }
        // Every other kind reads the file that file() resolves.
        return new FileInputStream(file());
    }

    public File file() {
        AndroidFiles files = files();
        switch (type) {
            case Internal:
                File copy = new File(files.cacheDir, path);
                // A copy already in the cache is returned as it is, so the asset is read only the
                // first time.
                if (!copy.exists()) {
                    // Parent folders are created first so that a nested path such as skins/a.png
                    // can be written.
                    copy.getParentFile().mkdirs();
                    try (InputStream in = read()) {
                        java.nio.file.Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        // The IOException is wrapped unchecked because file() declares none.
                        throw new RuntimeException("Cannot copy asset " + path, e);
                    }
                }
                return copy;
            case Local:
                return new File(files.getLocalStoragePath(), path);
            case External:
                return new File(files.getExternalStoragePath(), path);
            default:
                return new File(path);
        }
    }

    /**
     * The entries of this folder whose file passes the filter.
     */
    public ResourceLocation[] filter(FileFilter filter) {
        ArrayList<ResourceLocation> found = new ArrayList<ResourceLocation>();
        for (String name : list()) {
            // The filter sees a File made from this path and the entry name, not the path that
            // file() resolves.
            if (filter.accept(new File(path, name))) {
                found.add(child(name));
            }
        }
        return found.toArray(new ResourceLocation[0]);
    }

    public ResourceLocation[] filterByName(FilenameFilter filter) {
        return filter(file -> filter.accept(file.getParentFile(), file.getName()));
    }

    public ResourceLocation[] listWithSuffix(String suffix) {
        // For example, the suffix ".png" keeps "14.png" but not "14.jpg".
        return filterByName((dir, name) -> name.endsWith(suffix));
    }

    final String[] list() {
        try {
            // Assets are listed through the asset manager because they are not real files.
            // File.list() gives null for a non-folder, and that becomes an empty array.
            String[] names = type == Files.FileType.Internal ? files().assets.list(path) : file().list();
            return names != null ? names : new String[0];
        } catch (IOException e) {
            throw new RuntimeException("Cannot list " + path, e);
        }
    }

    final ResourceLocation child(String name) {
        // An empty path is the root, so "a.png" stays "a.png" rather than "/a.png". Otherwise
        // "skins" and "a.png" give "skins/a.png".
        return new ResourceLocation(path.isEmpty() ? name : path + "/" + name, type);
    }

    static AndroidFiles files() {
        return (AndroidFiles) Engine.files;
    }
}
