/*
 * Runs QueuedTasks one at a time: enqueue makes this queue each task's callback and starts it when
 * idle, and onFinished starts the next pending task. Tasks start on a single-thread executor, and
 * activeTask stays set until the running task reports finishing.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements QueuedTask.Callback {

    public final ArrayDeque<QueuedTask> pendingTasks = new ArrayDeque<QueuedTask>();
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    public QueuedTask activeTask = null;


    @Override
    public synchronized void onFinished(QueuedTask task) {
        activeTask = null;
        runNext();
    }

    /**
     * In this class runNext is called only from the synchronized enqueue and onFinished, which
     * guard pendingTasks and activeTask; an empty queue leaves activeTask null.
     */
    public final void runNext() {
        activeTask = pendingTasks.poll();
        if (activeTask != null)
            activeTask.start(executor);
    }

    public synchronized void enqueue(QueuedTask task) {
        // The callback must be set before the task can start, so its finish reaches onFinished.
        task.setCallback(this);
        pendingTasks.add(task);

        if (activeTask == null)  //if no one is working
            runNext();
    }
}
