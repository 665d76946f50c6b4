/*
 * Implements Logger by passing each call straight to the matching android.util.Log level, with the
 * tag and message unchanged and any throwable logged with its stack trace.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements Logger {


    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
        // Log.wtf reports a condition that should never happen, and depending on system settings
        // it may end the process.
        Log.wtf(tag, message, throwable);
    }


}
