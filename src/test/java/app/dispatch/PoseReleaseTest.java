/*
 * Checks kind 11, which releases one reference to a pose detector resource and completes a
 * TaskCompletion. Every release must empty the frame and buffer caches. Only the last release
 * closes the session: it logs timing and a close event, shuts down the graph and resets the
 * session fields. An earlier release only lowers the count.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.os.SystemClock;

import app.cache.*;
import app.concurrent.BackgroundExecutor;
import app.graphs.GraphHolder;
import app.internal.*;
import app.mediapipe.GraphRunner;
import app.pose.*;
import app.proto.LogEvent;
import app.support.LogEventBuilder;
import app.tasks.TaskCompletion;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhr;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pose.PoseOptionsBase;

@RunWith(RobolectricTestRunner.class)
public class PoseReleaseTest {
    PoseDetectorResource r = new PoseDetectorResource();
    GraphHolder holder = new GraphHolder();
    GraphRunner runner = new GraphRunner();
    zzhr graph = new zzhr();
    TaskCompletion done = new TaskCompletion();

    {
        // A loaded resource with a running graph, token t1, a start 5 ms in the past and a count
        // of 7, so the close record has known values.
        r.loaded.set(true);
        r.eventLogger = new EventLogger("pose");
        r.timing = new TimingStats();
        r.graphHolder = holder;
        holder.runner = runner;
        runner.running.set(true);
        runner.graph = graph;
        r.activeOptions = new PoseOptionsBase();
        r.initialOptions = new PoseOptionsBase();
        r.sessionToken = "t1";
        // Backdated by 5 ms. Robolectric's clock does not move on its own here, so the recorded
        // duration is exactly 5.
        r.startTime = SystemClock.elapsedRealtime() - 5;
        r.processedCount = 7;
    }

    List<Object[]> release(int refs) throws Exception {
        r.refCount.set(refs);
        FrameCache.entries.put(1, 1);
        BufferCache.entries.put(1, 1);
        // Seeds both caches and runs kind 11, then waits for a marker task queued behind the
        // release work on the background executor before asserting.
        new TaskRunner(11, done, r).run();
        CountDownLatch idle = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.execute(idle::countDown);
        assertTrue(idle.await(5, TimeUnit.SECONDS));
        assertTrue(FrameCache.entries.isEmpty() && BufferCache.entries.isEmpty());
        assertTrue(done.task.complete);
        // Each entry is {type, payload}.
        return r.eventLogger.logged;
    }

    @Test
    public void lastReleaseClosesSession() throws Exception {
        List<Object[]> logged = release(1);
        // Two entries are expected: the timing stats first, then a close event whose builder
        // carries token t1, 5 ms and count 7.
        assertEquals(2, logged.size());
        assertSame(r.timing, logged.get(0)[1]);
        assertEquals(EventType.ON_DEVICE_POSE_CLOSE, logged.get(1)[0]);
        PoseCloseInfo info = (PoseCloseInfo) ((LogEventBuilder) ((LogEvent) logged.get(1)[1]).content).closeInfo;
        assertEquals("t1", info.token);
        assertEquals(5, info.durationMs);
        assertEquals(7, info.count);
        // The graph must receive three calls in this order before the runner's flag is cleared and
        // the holder is closed and detached.
        assertEquals(Arrays.asList("zzf", "zzm", "zzl"), graph.calls);
        assertFalse(runner.running.get());
        assertTrue(holder.closed.get());
        assertNull(holder.runner);
        assertNull(r.graphHolder);
        assertTrue(r.closed);
        // The session is reset: the initial options are back in force, the token is new, and the
        // start time and count are zero.
        assertSame(r.initialOptions, r.activeOptions);
        assertNotEquals("t1", r.sessionToken);
        assertEquals(0, r.startTime + r.processedCount);
        assertFalse(r.loaded.get());
    }

    @Test
    public void earlierReleaseKeepsSession() throws Exception {
        // With two references, a release only drops the count to one: nothing is logged, the graph
        // is untouched and the resource stays loaded.
        assertTrue(release(2).isEmpty());
        assertEquals(1, r.refCount.get());
        assertTrue(graph.calls.isEmpty());
        assertTrue(r.loaded.get());
        r.refCount.set(0);
        // Releasing when no references are left must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(11, done, r).run());
    }

    @Test
    public void skippedLoggingAndGraphError() throws Exception {
        // If the first graph call fails, the middle call is skipped but the last call and the rest
        // of the cleanup still run. With logging skipped, only one entry is written.
        graph.fail = "zzf";
        r.activeOptions.skipLogging = true;
        assertEquals(1, release(1).size());
        assertEquals(Arrays.asList("zzf", "zzl"), graph.calls);
        assertNull(holder.runner);
        assertFalse(r.loaded.get());
    }
}
