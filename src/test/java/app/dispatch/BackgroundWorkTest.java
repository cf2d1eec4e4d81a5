/*
 * Exercises TaskRunner kinds 0, 4, 5, 6, 20 and 21. Each test builds a target and a payload, runs
 * once or more, and then asserts on the target's observable state. Values posted to LiveData are
 * read only after the main looper has idled, and log lines are read back through ShadowLog. Every
 * test creates fresh objects, so no state carries over between tests.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.controller.ConstraintController;
import app.core.RemoteExecutor;
import app.core.RemoteService;
import app.core.WorkManagerCallback;
import app.functions.MappingFunction;
import app.futures.ResultFuture;
import app.model.WorkInfoRecord;
import app.model.WorkRecord;
import app.scheduler.DelayedWorkTracker;
import app.tracker.ConstraintTracker;
import app.work.RetryResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the Android main looper and the log shadows used below.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * Keeps whichever of success or failure fired last, so a test can tell the two apart by the
     * type of the stored value.
     */
    static class Callback implements WorkManagerCallback {
        Object got;
        public void onSuccess(byte[] response) { got = response; }
        public void onFailure(String error) { got = error; }
    }

    /**
     * Drains the main looper first, so anything the runner posted there has run before the value
     * is read; otherwise the old value would still be returned.
     */
    private static Object posted(MutableLiveData<Object> live) {
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    @Test
    public void kind0SetsOutputOnlyOnChange() {
        DedupingObserver o = new DedupingObserver();
        o.mapper = new MappingFunction() {};
        MutableLiveData<Object> live = new MutableLiveData<>("unset");
        o.outputLiveData = live;
        // An empty list of records must leave the initial value in place.
        new TaskRunner(0, o, List.of()).run();
        assertEquals("unset", posted(live));
        WorkInfoRecord r = new WorkInfoRecord();
        r.id = "w1";
        r.state = "RUNNING";
        // One record maps, through toWorkInfo, to the list ["w1", "RUNNING"].
        new TaskRunner(0, o, List.of(r)).run();
        Object first = posted(live);
        assertEquals(Arrays.asList("w1", "RUNNING"), first);
        // The same record again produces an equal list, and the test expects the first instance to
        // stay, so an equal output is not set again.
        new TaskRunner(0, o, List.of(r)).run();
        assertSame(first, posted(live));
        // A null list of records must clear the output to null.
        new TaskRunner(0, o, null).run();
        assertNull(posted(live));
    }

    @Test
    public void kind4RetriesOrFollowsPayload() throws Exception {
        ConstraintTrackingWorker w = new ConstraintTrackingWorker();
        // With the flag set, the outcome must be a retry even though the payload future never
        // completes.
        w.m = true;
        new TaskRunner(4, w, new ResultFuture()).run();
        assertTrue(w.n.get() instanceof RetryResult);

        w = new ConstraintTrackingWorker();
        // Without the flag, the outcome stays pending until the payload future completes and then
        // takes that value.
        ResultFuture f = new ResultFuture();
        new TaskRunner(4, w, f).run();
        assertFalse(w.n.isDone());
        f.complete("ok");
        assertEquals("ok", w.n.get());
    }

    @Test
    public void kind5CancelsAndReportsEmptySuccess() {
        // Kind 5 must cancel the payload future and report success with an empty byte array rather
        // than null.
        ResultFuture f = new ResultFuture();
        Callback cb = new Callback();
        new TaskRunner(5, cb, f).run();
        assertTrue(f.isCancelled());
        assertArrayEquals(new byte[0], (byte[]) cb.got);
    }

    @Test
    public void kind6ExecutesOrReportsFailure() {
        RemoteService service = new RemoteService() {};
        CallbackTask task = new CallbackTask(null, null, null, null);
        Callback cb = new Callback();
        task.callback = cb;
        // The stub dispatcher stores the service in the callback, which proves that kind 6 passes
        // both the payload service and the task's callback to it.
        task.dispatcher = (s, c) -> ((Callback) c).got = s;
        new TaskRunner(6, task, service).run();
        assertSame(service, cb.got);

        RuntimeException error = new RuntimeException("boom");
        // When dispatch throws, the callback must receive the exception's message and the
        // throwable must be logged under RemoteExecutor.TAG.
        task.dispatcher = (s, c) -> { throw error; };
        new TaskRunner(6, task, service).run();
        assertEquals("boom", cb.got);
        // Only the failing run logs under this tag, so its entry is the first one.
        assertSame(error, ShadowLog.getLogsForTag(RemoteExecutor.TAG).get(0).throwable);
    }

    @Test
    public void kind20SchedulesRecordAndLogs() {
        DelayedWorkTracker t = new DelayedWorkTracker();
        Object[][] got = {null};
        // An array cell lets the lambda store its argument, because captured locals must be
        // effectively final.
        t.scheduler = works -> got[0] = works;
        WorkRecord w = new WorkRecord();
        w.id = "42";
        // Kind 20 must pass the record to the scheduler as a one-element array and log "Scheduling
        // work " followed by its id.
        new TaskRunner(20, t, w).run();
        assertArrayEquals(new Object[] {w}, got[0]);
        assertEquals("Scheduling work 42", ShadowLog.getLogsForTag(DelayedWorkTracker.TAG).get(0).msg);
    }

    @Test
    public void kind21UpdatesEveryController() {
        ConstraintTracker t = new ConstraintTracker();
        List<Boolean> got = new ArrayList<>();
        ArrayList<ConstraintController> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ConstraintController c = new ConstraintController();
            // Both controllers append to the same list, so the order of entries shows each run
            // reaching every controller in turn.
            c.callback = got::add;
            items.add(c);
        }
        t.currentState = true;
        new TaskRunner(21, t, items).run();
        // Each controller also keeps the value it was last given.
        assertEquals(true, items.get(1).currentValue);
        // A null state must reach the controllers as false, so the two runs give true, true,
        // false, false.
        t.currentState = null;
        new TaskRunner(21, t, items).run();
        assertEquals(List.of(true, true, false, false), got);
    }
}
