package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** This thread factory creates named {@link Thread} instances. */
public final class PlayBillingThreadFactory implements ThreadFactory {

  /** Factory that creates the threads before they are named. */
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  /**
   * Numbering starts at 1, so the first thread is named PlayBillingLibrary-1.
   */
  public final AtomicInteger threadCount = new AtomicInteger(1);

  public PlayBillingThreadFactory(BillingService billingExecutorService) {}

  @Override
  public final Thread newThread(Runnable r) {
    // Everything except the name comes from the default factory.
    Thread thread = defaultFactory.newThread(r);
    String poolName = "PlayBillingLibrary-";
    int count = threadCount.getAndIncrement();
    thread.setName(poolName + count);
    return thread;
  }
}
