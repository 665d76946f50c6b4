/*
 * Checks the split-loading helpers against fakes. Loader, PathList and Element copy the field and
 * method names of an Android 6 to 7.1 class loader, and MultiDexInstaller is run against them to
 * add a split's dex and its native library folders. The other tests cover SplitFileInfo equality
 * and text, FieldAccessor's wrapping of reflection errors, and the static DelegateHolder.INSTANCE,
 * which is set back to null afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class SplitLoadingTest {

    /** A class loader whose path list is laid out as on Android 6 to 7.1. */
    static class Loader extends ClassLoader {
        /**
         * Each loader gets its own PathList, so every test starts with empty dex and native lists.
         */
        PathList pathList = new PathList();
    }

    static class PathList {
        Element[] dexElements = {};
        List<File> nativeLibraryDirectories = new ArrayList<>();
        Element[] nativeLibraryPathElements = {};

        /**
         * Each file ending in .bad adds an IOException to suppressed and makes no element, while
         * every other file becomes one Element. The installer can thus be driven to fail by file
         * name.
         */
        static Element[] makePathElements(List<File> files, File optimizedDir, List<IOException> suppressed) {
            List<Element> made = new ArrayList<>();
            for (File file : files) {
                if (file.getName().endsWith(".bad")) {
                    suppressed.add(new IOException(file.getPath()));
                } else {
                    made.add(new Element(file));
                }
            }
            return made.toArray(new Element[0]);
        }
    }

    /**
     * Wraps one dex file or native folder; the tests compare its zip with the expected File.
     */
    static class Element {
        final File zip;

        Element(File zip) {
            this.zip = zip;
        }
    }

    /**
     * A private field, made accessible by the test, for FieldAccessor to read and write.
     */
    static class Holder {
        private String name = "x";
    }

    @Test
    public void splitLoadingAddsADexAndANativeFolderOnce() {
        Loader loader = new Loader();
        MultiDexInstaller installer = new MultiDexInstaller();
        File split = new File("/data/split.apk");
        // Loading the same split twice returns true both times but adds only one element.
        assertTrue(installer.loadDex(loader, new File("/data/opt"), split, false));
        assertTrue(installer.loadDex(loader, new File("/data/opt"), split, false));
        assertEquals(1, loader.pathList.dexElements.length);
        assertEquals(split, loader.pathList.dexElements[0].zip);
        // A .bad file adds nothing. With the last argument true the call returns false; with false
        // it throws IllegalStateException.
        assertFalse(installer.loadDex(loader, null, new File("/data/res.bad"), true));
        assertThrows(IllegalStateException.class, () -> installer.loadDex(loader, null, new File("/data/code.bad"), false));
        assertEquals(1, loader.pathList.dexElements.length);

        // Three libraries in one folder, added over two calls, put /lib/x86 exactly once into both
        // the directory list and the path elements.
        installer.addNativeLibraries(loader, new HashSet<>(Arrays.asList(new File("/lib/x86/a.so"), new File("/lib/x86/b.so"))));
        installer.addNativeLibraries(loader, Collections.singleton(new File("/lib/x86/c.so")));
        assertEquals(Collections.singletonList(new File("/lib/x86")), loader.pathList.nativeLibraryDirectories);
        assertEquals(new File("/lib/x86"), loader.pathList.nativeLibraryPathElements[0].zip);
        assertEquals(1, loader.pathList.nativeLibraryPathElements.length);
    }

    @Test
    public void splitFileInfoEqualityHashAndText() {
        // Equality and hash code follow both the file and the split id, so a different id is
        // unequal.
        SplitFileInfo base = new SplitFileInfo(new File("/d/base.apk"), "base");
        SplitFileInfo same = new SplitFileInfo(new File("/d/base.apk"), "base");
        assertEquals(base, same);
        assertEquals(base.hashCode(), same.hashCode());
        assertNotEquals(base, new SplitFileInfo(new File("/d/base.apk"), "feature"));
        assertEquals("SplitFileInfo{splitFile=/d/base.apk, splitId=base}", base.toString());
    }

    @Test
    public void fieldAccessorGetsAndSetsAndWrapsErrors() throws Exception {
        Holder holder = new Holder();
        Field field = Holder.class.getDeclaredField("name");
        field.setAccessible(true);
        FieldAccessor accessor = new FieldAccessor(holder, field, String.class);
        accessor.setValue("y");
        assertEquals("y", accessor.getValue());

        // An accessor typed Integer on a String field fails on the cast. The ClassCastException is
        // wrapped with a message naming the field, the declared type and the owner class.
        FieldAccessException e = assertThrows(FieldAccessException.class,
            () -> new FieldAccessor(holder, field, Integer.class).getValue());
        assertTrue(e.getCause() instanceof ClassCastException);
        assertEquals("Failed to get value of field name of type java.lang.Integer on object of type "
            + Holder.class.getName(), e.getMessage());
        // Setting an Integer into the String field wraps Field's IllegalArgumentException in the
        // same way.
        e = assertThrows(FieldAccessException.class, () -> accessor.setValue(1));
        assertTrue(e.getCause() instanceof IllegalArgumentException);
        assertEquals("Failed to set value of field name of type java.lang.String on object of type "
            + Holder.class.getName(), e.getMessage());
    }

    @Test
    public void delegateHolderKeepsTheLastDelegate() {
        Delegate delegate = new Delegate() {};
        assertNull(DelegateHolder.INSTANCE.getDelegate());
        DelegateHolder.INSTANCE.setDelegate(delegate);
        try {
            assertSame(delegate, DelegateHolder.INSTANCE.getDelegate());
        } finally {
            // INSTANCE is static, so it is reset for any later test that expects null.
            DelegateHolder.INSTANCE.setDelegate(null);
        }
    }
}
