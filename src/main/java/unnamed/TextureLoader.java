/*
 * Loads a Surface in two phases: loadAsync builds it from the file into the loadedTexture field,
 * and loadSync hands that object over and clears the field. The calls must come in that order for
 * one file at a time, since a second loadAsync before loadSync replaces the pending surface.
 */
package unnamed;

public class TextureLoader extends AsynchronousLoader<Surface, TextureLoader.TextureParameter> {
    public Surface loadedTexture;

    public TextureLoader(FileResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, ResourceLocation file, TextureParameter parameter) {
        // Clearing the field first means that a Surface constructor that throws leaves the field
        // null, not holding an older surface.
        loadedTexture = null;
        loadedTexture = new Surface(file);
    }

    @Override
    public Surface loadSync(AssetManager manager, String fileName, ResourceLocation file, TextureParameter parameter) {
        Surface texture = loadedTexture;
        loadedTexture = null;
        return texture;
    }

    @Override
    public ItemList<ResourceKey> getDependencies(String fileName, ResourceLocation file, TextureParameter parameter) {
        return null;
    }

    static public class TextureParameter extends AssetLoaderParameters<Surface> {

    }
}
