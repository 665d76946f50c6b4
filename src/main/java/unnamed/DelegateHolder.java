/*
 * Enum singleton holding one process-wide Delegate in an atomic reference; setDelegate replaces
 * it, and getDelegate returns null until set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DelegateHolder implements DelegateProvider {
  INSTANCE;

  public static final AtomicReference<Delegate> delegate =
      new AtomicReference<>(null);

  public final void setDelegate(Delegate delegate) {
    DelegateHolder.delegate.set(delegate);
  }

  @Override
  public final Delegate getDelegate() {
    return delegate.get();
  }
}
