/*
 * Four policy constants; the private constructor does nothing beyond the enum defaults.
 */
package unnamed;

public enum ExistingWorkPolicy {

  REPLACE,
  KEEP,
  APPEND,
  APPEND_OR_REPLACE;

  private ExistingWorkPolicy() {
  }
}
