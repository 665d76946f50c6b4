/*
 * Declares five tagged logging levels, where error and wtf also take a Throwable.
 */
package unnamed;

public interface Logger {
    void debug(String tag, String message);
    void info(String tag, String message);
    void warn(String tag, String message);
    void error(String tag, String message, Throwable t);
    void wtf(String tag, String message, Throwable t);
}
