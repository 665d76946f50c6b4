package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Forwards both operations to DexPathHelper. addNativeLibraries passes a new
 * DexElementFactory on each call.
 */
public final class MultiDexInstaller implements DexLoader {

	@Override
	public final boolean loadDex(ClassLoader classLoader, File optimizedDir, File splitFile, boolean dexOptional) {
		return DexPathHelper.loadDex(classLoader, optimizedDir, splitFile, dexOptional, "zip");
	}

	@Override
	public final void addNativeLibraries(ClassLoader classLoader, Set files) {
		DexPathHelper.addNativeLibraries(classLoader, files, new DexElementFactory());
	}
}
