package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Makes DexPathList elements for files or directories through the path list's own static
 * makePathElements(List, File, List) (Android 6 to 7.1); failures per file land in suppressed.
 */
public final class DexElementFactory {

    public Object[] makePathElements(Object pathList, List<File> files, File optimizedDir, List<IOException> suppressed) {
        try {
            Method method = pathList.getClass().getDeclaredMethod("makePathElements", List.class, File.class, List.class);
            method.setAccessible(true);
            return (Object[]) method.invoke(null, files, optimizedDir, suppressed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make path elements", e);
        }
    }
}
