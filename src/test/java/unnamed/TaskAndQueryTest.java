/*
 * Plain JUnit tests of the concurrency and glue helpers: BindArgsQuery's statement pool and
 * bindings, TaskQueue's serial execution, ExecutorDispatcher, PlayBillingThreadFactory thread
 * names, CompositeProvider, ForegroundDetector with the TrackerRegistry singleton, and
 * StringFacade.resolveString. Static state, namely the statement pool and the tracker list, is
 * cleared so the tests stay independent.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class TaskAndQueryTest {

    @Test
    public void bindArgsQueryPoolsByCapacityAndReplaysItsBindings() {
        // The pool is static and keyed by capacity, so it is emptied first and again at the end.
        BindArgsQuery.statementPool.clear();
        byte[] blob = {7};
        BindArgsQuery query = BindArgsQuery.obtain("SELECT ?, ?, ?, ?, ?", 5);
        query.bindNull(1);
        query.bindLong(2, 5);
        query.bindDouble(3, 1.5);
        query.bindString(4, "x");
        query.bindBlob(5, blob);
        BindArgsQuery program = new BindArgsQuery(5);
        query.bindTo(program);
        // Bindings are 1-based and bindTo copies them across. Slot 0 stays type 0, and slots 1 to
        // 5 get types 1 to 5 for null, long, double, string and blob; the blob is passed by
        // reference.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, program.argTypes);
        assertEquals(5, program.longArgs[2]);
        assertEquals(1.5, program.doubleArgs[3], 0);
        assertEquals("x", program.stringArgs[4]);
        assertSame(blob, program.blobArgs[5]);

        // A released capacity-5 query serves a later request for 3 arguments, with its SQL and
        // argCount replaced.
        query.release();
        BindArgsQuery reused = BindArgsQuery.obtain("SELECT ?", 3);
        assertSame(query, reused);
        assertEquals("SELECT ?", reused.getSql());
        assertEquals(3, reused.argCount);
        // Releasing capacities 1 to 16 leaves ten entries whose largest key is 10, so capacities
        // above 10 are not kept.
        for (int capacity = 1; capacity <= 16; capacity++) {
            new BindArgsQuery(capacity).release();
        }
        assertEquals(10, BindArgsQuery.statementPool.size());
        assertEquals(10, (int) BindArgsQuery.statementPool.lastKey());
        BindArgsQuery.statementPool.clear();
    }

    @Test
    public void taskQueueRunsTasksOneAtATimeInOrder() throws Exception {
        TaskQueue queue = new TaskQueue();
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            String name = "" + i;
            // Each task logs start and end. With no interleaving in the log, one task finishes
            // before the next starts, and activeTask is null once all are done.
            queue.enqueue(new QueuedTask(() -> {
                log.add("start " + name);
                log.add("end " + name);
                done.countDown();
            }));
        }
        assertTrue(done.await(5, SECONDS));
        queue.executor.shutdown();
        assertTrue(queue.executor.awaitTermination(5, SECONDS));
        assertEquals(Arrays.asList("start 1", "end 1", "start 2", "end 2", "start 3", "end 3"), log);
        assertNull(queue.activeTask);
    }

    @Test
    public void executorDispatcherDeliversAResultThroughItsExecutor() {
        List<Runnable> posted = new ArrayList<>();
        List<PendingResult> delivered = new ArrayList<>();
        PendingResult result = new PendingResult() {};
        // The result reaches the receiver only when the posted runnable runs. With a null receiver
        // nothing is posted, so posted keeps one entry.
        new ExecutorDispatcher(posted::add, delivered::add).onResult(result);
        assertTrue(delivered.isEmpty());
        posted.get(0).run();
        assertEquals(Collections.singletonList(result), delivered);
        new ExecutorDispatcher(posted::add, null).onResult(result);
        assertEquals(1, posted.size());
    }

    @Test
    public void playBillingThreadFactoryNamesItsThreads() {
        PlayBillingThreadFactory factory = new PlayBillingThreadFactory(null);
        // Names count up from 1 for each factory.
        assertEquals("PlayBillingLibrary-1", factory.newThread(() -> {}).getName());
        assertEquals("PlayBillingLibrary-2", factory.newThread(() -> {}).getName());
    }

    @Test
    public void compositeProviderAssemblesANewComponentFromItsProviders() {
        SourceComponent source = new SourceComponent() {};
        StateComponent state = new StateComponent() {};
        TaskComponent task = new TaskComponent() {};
        CompositeProvider provider = new CompositeProvider(() -> source, () -> state, () -> task);
        AssembledComponent component = (AssembledComponent) provider.get();
        assertSame(source, component.source);
        assertSame(state, component.state);
        assertSame(task, component.task);
        // Each get builds a new component from the suppliers' current values.
        assertNotSame(component, provider.get());
    }

    @Test
    public void foregroundDetectorReportsChangesToItsListenerAndTrackers() {
        List<Boolean> heard = new ArrayList<>();
        List<Boolean> seen = new ArrayList<>();
        TrackerRegistry.getInstance().trackers.add(new Tracker() {
            public VisibilityHandler getVisibilityHandler() {
                return seen::add;
            }

            public boolean isActive() {
                return true;
            }

            public View getView() {
                return null;
            }
        });
        try {
            ForegroundDetector detector = new ForegroundDetector();
            detector.setListener(heard::add);
            // Five calls give the listener [false, true] and the trackers' handlers [true, false,
            // true], so repeated setInBackground(true) calls are not each reported.
            detector.setInBackground(true);
            detector.startTracking();
            detector.setInBackground(true);
            detector.setInBackground(true);
            detector.onActivityStarted(null);
            assertEquals(Arrays.asList(false, true), heard);
            assertEquals(Arrays.asList(true, false, true), seen);
        } finally {
            // The registry is a singleton, so the added tracker is removed for later tests.
            TrackerRegistry.getInstance().trackers.clear();
        }
    }

    @Test
    public void stringFacadeResolvesThroughTextUtil() {
        // The second string is used when the first is null or empty.
        assertEquals("a", StringFacade.resolveString("a", "b"));
        assertEquals("b", StringFacade.resolveString("", "b"));
        assertEquals("b", StringFacade.resolveString(null, "b"));
    }
}
