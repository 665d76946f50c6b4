package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads queued assets, one per update(), each with the loader registered for its type, and keeps
 * them by file name. Textures, fonts and music are made from their files, pixmaps by TextureLoader
 * and sounds by SingleValueLoader, all from the internal files unless setLoader replaces one.
 */
public class AssetManager {
    public final HashMap<Class<?>, AsynchronousLoader<?, ?>> loaders = new HashMap<Class<?>, AsynchronousLoader<?, ?>>();
    public final ArrayList<ResourceKey<?>> queue = new ArrayList<ResourceKey<?>>();
    public final HashMap<String, Object> assets = new HashMap<String, Object>();
    public int loadedCount, queuedCount;

    public AssetManager() {
        FileResolver internal = fileName -> Engine.files.internal(fileName);
        setLoader(Texture.class, new FileLoader<Texture>(internal, Texture::new));
        setLoader(Font.class, new FileLoader<Font>(internal, Font::new));
        setLoader(Music.class, new FileLoader<Music>(internal, file -> Engine.audio.newMusic(file)));
        setLoader(Surface.class, new TextureLoader(internal));
        setLoader(Sound.class, new SingleValueLoader(internal));
    }

    public <T> void setLoader(Class<T> type, AsynchronousLoader<T, ?> loader) {
        loaders.put(type, loader);
    }

    public <T> void load(String fileName, Class<T> type) {
        queue.add(new ResourceKey<T>(fileName, type));
        queuedCount++;
    }

    /**
     * Loads the next queued asset; true once nothing is left to load.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean update() {
        if (!queue.isEmpty()) {
            ResourceKey<?> key = queue.remove(0);
            AsynchronousLoader loader = loaders.get(key.type);
            ResourceLocation file = loader.resolve(key.path);
            ItemList<ResourceKey> dependencies = loader.getDependencies(key.path, file, key.params);
            if (dependencies != null) {
                for (ResourceKey dependency : dependencies) {
                    load(dependency.path, dependency.type);
                }
            }
            loader.loadAsync(this, key.path, file, key.params);
            assets.put(key.path, loader.loadSync(this, key.path, file, key.params));
            loadedCount++;
        }
        return queue.isEmpty();
    }

    public float getProgress() {
        return queuedCount == 0 ? 1 : (float) loadedCount / queuedCount;
    }

    public boolean isLoaded(String fileName, Class<?> type) {
        return type.isInstance(assets.get(fileName));
    }

    public <T> T get(String fileName, Class<T> type) {
        if (!isLoaded(fileName, type)) {
            throw new IllegalStateException("Asset not loaded: " + fileName);
        }
        return type.cast(assets.get(fileName));
    }

    /**
     * True when the file is loaded or queued, of any type.
     */
    public boolean contains(String fileName) {
        return containsAsset(fileName, Object.class);
    }

    public boolean containsAsset(String fileName, Class<?> type) {
        if (assets.containsKey(fileName) && type.isInstance(assets.get(fileName))) {
            return true;
        }
        for (ResourceKey<?> key : queue) {
            if (key.path.equals(fileName) && type.isAssignableFrom(key.type)) {
                return true;
            }
        }
        return false;
    }
}
