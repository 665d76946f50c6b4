package unnamed;

import java.io.File;

/** A split APK file and its split id. */
public abstract class AbstractSplitFileInfo {

    public abstract File splitFile();

    public abstract String splitId();
}
