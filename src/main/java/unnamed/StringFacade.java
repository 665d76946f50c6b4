/*
 * Static shortcut passing a value and fallback straight to TextUtil.resolve.
 */
package unnamed;

public final class StringFacade {
	public static String resolveString(String value, String fallback) {
		return TextUtil.resolve(value, fallback);
	}
}
