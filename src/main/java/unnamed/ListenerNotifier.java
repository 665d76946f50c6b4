package unnamed;

/** Hands a result to a dispatcher's listener, under the dispatcher's lock. */
public final class ListenerNotifier implements Runnable {

    public final ExecutorDispatcher dispatcher;
    public final PendingResult result;

    public ListenerNotifier(ExecutorDispatcher dispatcher, PendingResult result) {
        this.dispatcher = dispatcher;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (ExecutorDispatcher.getLock(dispatcher)) {
            ExecutorDispatcher.getListener(dispatcher).onComplete(result);
        }
    }
}
