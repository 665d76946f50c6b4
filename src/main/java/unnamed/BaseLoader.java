/*
 * Base for loaders that turn names into locations through a FileResolver and report a resource's
 * dependency keys.
 */
package unnamed;

public abstract class BaseLoader<T, P extends AssetLoaderParameters<T>> {
	public FileResolver provider;
	
	public BaseLoader(FileResolver provider) { this.provider = provider; }
	
	public ResourceLocation resolve(String string) { return provider.resolve(string); }
	
	public abstract ItemList<ResourceKey> getDependencies(String skey, ResourceLocation location, P param);
}
