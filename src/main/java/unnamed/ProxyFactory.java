/*
 * Creates a new DefaultOpenHelper on each create call from the configuration's context, name,
 * callback and no-backup flag.
 */
package unnamed;

public final class ProxyFactory implements DatabaseOpenHelper.Factory {
	@Override
	public DatabaseOpenHelper create(DatabaseOpenHelper.Configuration configuration) {
		return new DefaultOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
	}
}
