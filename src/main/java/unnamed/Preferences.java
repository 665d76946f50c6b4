/*
 * Wraps SharedPreferences so that puts collect in one editor, created on the first change and
 * committed by flush; gets read the stored values directly, so they do not see unflushed puts.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Named key/value settings kept in SharedPreferences. Changes are gathered and saved by flush();
 * reads see what was last flushed.
 */
public class Preferences {
    public final SharedPreferences shared;
    public SharedPreferences.Editor editor;

    public Preferences(SharedPreferences shared) {
        this.shared = shared;
    }

    /**
     * Made on first use and reused, so all puts since the last flush land in one commit.
     */
    final SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = shared.edit();
        }
        return editor;
    }

    public boolean contains(String key) {
        return shared.contains(key);
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return shared.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return shared.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return shared.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return shared.getBoolean(key, defaultValue);
    }

    public Preferences putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public Preferences putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public Preferences putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    /**
     * Like the puts, this takes effect only at flush.
     */
    public void remove(String key) {
        edit().remove(key);
    }

    public void flush() {
        if (editor != null) {
            // commit writes synchronously; dropping the editor makes the next put start a fresh
            // one, and a flush with no changes does nothing.
            editor.commit();
            editor = null;
        }
    }
}
