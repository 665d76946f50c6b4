package unnamed;

/**
 * Runs work on the UI thread: always posted to the main looper, never run inline.
 */
public class UiThreadRunner {
    public static void runOnUiThread(Runnable runnable) {
        new MainThreadExecutor().execute(runnable);
    }
}
