package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Forwards both operations to DexPathHelper. addDexFiles passes a new DexElementFactory on each
 * call.
 */
public final class MultiDexInstaller implements DexLoader {

	@Override
	public final boolean loadDex(ClassLoader classLoader, File sourceApk, File dex, boolean dexOptionalOrNull) {
		return DexPathHelper.loadDex(classLoader, sourceApk, dex, dexOptionalOrNull, "zip");
	}

	@Override
	public final void addDexFiles(ClassLoader classLoader, Set files) {
		DexPathHelper.addDexFiles(classLoader, files, new DexElementFactory());
	}
}
