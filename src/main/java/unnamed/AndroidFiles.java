package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;

/**
 * The files of the Android host: internal files are the app's assets, local files live in the app's
 * files folder and external ones in its external files folder.
 */
public class AndroidFiles implements Files {
    public final AssetManager assets;
    public final File cacheDir;
    public final String localPath, externalPath;

    public AndroidFiles(Context context) {
        assets = context.getAssets();
        cacheDir = new File(context.getCacheDir(), "assets");
        localPath = context.getFilesDir().getAbsolutePath();
        File external = context.getExternalFilesDir(null);
        externalPath = external != null ? external.getAbsolutePath() : localPath;
    }

    @Override
    public ResourceLocation getExternalFile(String path) {
        return new ResourceLocation(path, FileType.External);
    }

    @Override
    public ResourceLocation internal(String path) {
        return new ResourceLocation(path, FileType.Internal);
    }

    @Override
    public ResourceLocation getFile(String path, FileType type) {
        return new ResourceLocation(path, type);
    }

    @Override
    public ResourceLocation getLocalFile(String path) {
        return new ResourceLocation(path, FileType.Local);
    }

    @Override
    public String getLocalStoragePath() {
        return localPath;
    }

    @Override
    public String getExternalStoragePath() {
        return externalPath;
    }
}
