/*
 * Result callback that passes each result to an executor as a ListenerNotifier built from this
 * dispatcher and the result. The static getters give the notifier access to the lock and the
 * listener.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ResultCallback {

  public final Object lock = new Object();
  public final Executor executor;
  public final CompletionListener listener;

  public ExecutorDispatcher(Executor executor, CompletionListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onResult(final PendingResult result) {
    synchronized (lock) {
      // The listener field is final, so this check returns early only when the dispatcher was
      // built with a null listener.
      if (listener == null) {
        return;
      }
    }
    executor.execute(new ListenerNotifier(this, result));
  }

  public static CompletionListener getListener(ExecutorDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(ExecutorDispatcher dispatcher) {
    return dispatcher.lock;
  }
}
