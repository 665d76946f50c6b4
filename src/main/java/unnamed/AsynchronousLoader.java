package unnamed;

/**
 * A loader in two steps: loadAsync reads the file, then loadSync hands over the finished asset.
 */
public abstract class AsynchronousLoader<T, P extends AssetLoaderParameters<T>> extends BaseLoader<T, P> {
    public AsynchronousLoader(FileResolver resolver) {
        super(resolver);
    }

    public abstract void loadAsync(AssetManager manager, String fileName, ResourceLocation file, P parameter);

    public abstract T loadSync(AssetManager manager, String fileName, ResourceLocation file, P parameter);
}
