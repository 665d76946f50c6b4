package unnamed;

public final class StringFacade {
	/**
	 * Passes both arguments to TextUtil.resolve in the same order.
	 */
	public static String resolveString(String first, String second) {
		return TextUtil.resolve(first, second);
	}
}
