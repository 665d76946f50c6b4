package unnamed;

/**
 * Loads textures from the entries of a zip archive.
 */
public class TextureZipLoader extends FileLoader<Texture> {
    public TextureZipLoader(ZipResolver resolver) {
        super(resolver, Texture::new);
    }
}
