package unnamed;

import java.io.File;
import java.util.Set;

/** Loads a split's code and native libraries into a running class loader. */
public interface DexLoader {

    boolean loadDex(ClassLoader classLoader, File optimizedDir, File splitFile, boolean dexOptional);

    void addNativeLibraries(ClassLoader classLoader, Set nativeLibraryFiles);
}
