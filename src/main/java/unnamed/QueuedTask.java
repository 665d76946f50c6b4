package unnamed;

import java.util.concurrent.Executor;

/** Work that runs on an executor and then reports to its callback, even when it fails. */
public class QueuedTask {

    public interface Callback {
        void onFinished(QueuedTask task);
    }

    public final Runnable work;
    public Callback callback;

    public QueuedTask(Runnable work) {
        this.work = work;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The callback is called on the executor's thread. */
    public void start(Executor executor) {
        executor.execute(() -> {
            try {
                work.run();
            } finally {
                callback.onFinished(this);
            }
        });
    }
}
