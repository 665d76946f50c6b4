package unnamed;

import java.util.ArrayList;

/**
 * Keeps freed objects for reuse, so frequent events do not allocate.
 */
public abstract class ObjectPool<T> {
    /**
     * An object that can be put back into its defaults before reuse.
     */
    public interface Reusable {
        void reset();
    }

    public final ArrayList<T> freeObjects = new ArrayList<T>();

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        if (object instanceof Reusable) {
            ((Reusable) object).reset();
        }
        freeObjects.add(object);
    }
}
