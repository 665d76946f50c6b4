package unnamed;

public class SingleValueLoader extends AsynchronousLoader<Sound, SingleValueLoader.SingleValueLoaderArgs> {

    public Sound value;

    public SingleValueLoader(FileResolver factory) {
        super(factory);
    }

    @Override
    public void loadAsync(AssetManager cache, String debugName, ResourceLocation id, SingleValueLoaderArgs args) {
        value = Engine.audio.newSound(id);
    }

    @Override
    public Sound loadSync(AssetManager cache, String debugName, ResourceLocation id, SingleValueLoaderArgs args) {
        Sound value = this.value;
        this.value = null;

        return value;
    }

    @Override
    public ItemList<ResourceKey> getDependencies(String key, ResourceLocation id, SingleValueLoaderArgs context) {
        return null;
    }

    public static class SingleValueLoaderArgs extends AssetLoaderParameters<Sound> {}
}
