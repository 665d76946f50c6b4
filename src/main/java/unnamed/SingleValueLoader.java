/*
 * Loads a Sound for an asset manager in two phases: loadAsync creates it and parks it in value,
 * and loadSync hands it over and clears the field. Only one pending sound fits, and no
 * dependencies are reported.
 */
package unnamed;

public class SingleValueLoader extends AsynchronousLoader<Sound, SingleValueLoader.SingleValueLoaderArgs> {

    public Sound value;

    public SingleValueLoader(FileResolver factory) {
        super(factory);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, ResourceLocation file, SingleValueLoaderArgs parameter) {
        value = Engine.audio.newSound(file);
    }

    @Override
    public Sound loadSync(AssetManager manager, String fileName, ResourceLocation file, SingleValueLoaderArgs parameter) {
        Sound value = this.value;
        // Clearing the field means the next load starts from null.
        this.value = null;

        return value;
    }

    @Override
    public ItemList<ResourceKey> getDependencies(String fileName, ResourceLocation file, SingleValueLoaderArgs parameter) {
        return null;
    }

    public static class SingleValueLoaderArgs extends AssetLoaderParameters<Sound> {}
}
