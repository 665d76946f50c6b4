package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Adds a split's dex or native library folders to the DexPathList ("pathList") of a class loader. */
public final class DexPathHelper {

    /**
     * Appends the split to the dexElements unless an element's elementFileField already holds it.
     * If its element cannot be made, a split whose dex is optional is left out (false); otherwise
     * the failure is thrown.
     */
    public static boolean loadDex(ClassLoader classLoader, File optimizedDir, File splitFile, boolean dexOptional, String elementFileField) {
        Object pathList = field(classLoader, "pathList", Object.class).getValue();
        for (Object element : (Object[]) field(pathList, "dexElements", Object[].class).getValue()) {
            if (splitFile.equals(field(element, elementFileField, File.class).getValue())) {
                return true;
            }
        }
        List<IOException> suppressed = new ArrayList<>();
        Object[] elements = new DexElementFactory().makePathElements(pathList, Collections.singletonList(splitFile), optimizedDir, suppressed);
        if (!suppressed.isEmpty()) {
            if (dexOptional) {
                return false;
            }
            throw new IllegalStateException("Cannot load " + splitFile, suppressed.get(0));
        }
        append(pathList, "dexElements", elements);
        return true;
    }

    /** Adds the folders of the native library files that the path list lacks to its native search path. */
    public static void addNativeLibraries(ClassLoader classLoader, Set files, DexElementFactory factory) {
        Object pathList = field(classLoader, "pathList", Object.class).getValue();
        List<File> known = (List<File>) field(pathList, "nativeLibraryDirectories", List.class).getValue();
        List<File> folders = new ArrayList<>();
        for (Object file : files) {
            File folder = ((File) file).getParentFile();
            if (!known.contains(folder) && !folders.contains(folder)) {
                folders.add(folder);
            }
        }
        if (folders.isEmpty()) {
            return;
        }
        List<IOException> suppressed = new ArrayList<>();
        Object[] elements = factory.makePathElements(pathList, folders, null, suppressed);
        if (!suppressed.isEmpty()) {
            throw new IllegalStateException("Error in makePathElements", suppressed.get(0));
        }
        known.addAll(folders);
        append(pathList, "nativeLibraryPathElements", elements);
    }

    static FieldAccessor field(Object target, String name, Class type) {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return new FieldAccessor(target, field, type);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new FieldAccessException("No field " + name + " in " + target.getClass().getName(), null);
    }

    static void append(Object pathList, String name, Object[] extra) {
        FieldAccessor field = field(pathList, name, Object[].class);
        Object[] old = (Object[]) field.getValue();
        Object[] all = (Object[]) Array.newInstance(old.getClass().getComponentType(), old.length + extra.length);
        System.arraycopy(old, 0, all, 0, old.length);
        System.arraycopy(extra, 0, all, old.length, extra.length);
        field.setValue(all);
    }
}
