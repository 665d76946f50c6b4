/*
 * Builds an asset in two steps: loadAsync makes it from the file through maker and keeps it in
 * loaded, and loadSync then hands it over, so loadAsync must run before its loadSync.
 */
package unnamed;

import java.util.function.Function;

/**
 * Loads an asset that is made straight from its file, such as a texture, a font or music.
 */
public class FileLoader<T> extends AsynchronousLoader<T, AssetLoaderParameters<T>> {
    public final Function<ResourceLocation, T> maker;
    /**
     * Holds just one asset between the two calls.
     */
    public T loaded;

    public FileLoader(FileResolver resolver, Function<ResourceLocation, T> maker) {
        super(resolver);
        this.maker = maker;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, ResourceLocation file, AssetLoaderParameters<T> parameter) {
        loaded = maker.apply(file);
    }

    @Override
    public T loadSync(AssetManager manager, String fileName, ResourceLocation file, AssetLoaderParameters<T> parameter) {
        T asset = loaded;
        // Cleared so a repeated loadSync returns null.
        loaded = null;
        return asset;
    }

    @Override
    public ItemList<ResourceKey> getDependencies(String fileName, ResourceLocation file, AssetLoaderParameters<T> parameter) {
        return null;
    }
}
