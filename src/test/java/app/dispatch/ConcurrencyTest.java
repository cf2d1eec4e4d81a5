/*
 * Checks concurrency helpers driven through TaskRunner kinds using TaskResultsTest.run. The cases
 * are gates and trackers released after a failing task, one-shot providers, lazy value sets,
 * reference cleanup, a serial runner and a bounded dispatcher. The shared fields give one task
 * that records 1 in ran and one that throws Error, which shows whether cleanup still happens after
 * a failure.
 */
package app.dispatch;

import static app.dispatch.TaskResultsTest.run;
import static org.junit.Assert.*;

import app.components.*;
import app.concurrent.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcurrencyTest {
  List<Object> ran = new ArrayList<>();
  List<Runnable> out = new ArrayList<>();
  Runnable task = () -> ran.add(1), fail = () -> { throw new Error(); };
  app.inject.ValueProvider v = () -> "v";

  @Test
  public void releasedOnError() {
    var t = new TaskTracker();
    var g = new app.util.TaskGate();
    // Both kinds must release even when the task throws: the tracker's latch must reach zero and
    // the gate must gain exactly one permit.
    assertThrows(Error.class, () -> run(1, fail, t));
    assertThrows(Error.class, () -> run(13, g, fail));
    assertTrue(t.done.getCount() == 0 && g.permits.availablePermits() == 1);
  }

  @Test
  public void providedOnce() {
    var d = new DeferredProvider();
    d.handler = new DeferredHandler() {};
    // The first provide stores the delegate and drops the handler, and a second call must fail
    // with this message.
    run(2, v, d);
    assertTrue(d.delegate == v && d.handler == null);
    assertEquals("provide() can be called only once.",
        assertThrows(IllegalStateException.class, () -> run(2, v, d)).getMessage());
    // A provider that never had a handler set must throw NullPointerException.
    assertThrows(NullPointerException.class, () -> run(2, v, new DeferredProvider()));
  }

  @Test
  public void lazySet() {
    var s = new LazyValueSet();
    // While values is null only the provider is remembered; once values exists, the next run adds
    // the provided value, so providers still holds v only once.
    run(3, v, s);
    s.values = new HashSet<>();
    run(3, v, s);
    assertTrue(s.providers.equals(List.of(v)) && s.values.equals(Set.of("v")));
  }

  @Test
  public void references() {
    var q = new java.lang.ref.ReferenceQueue<>();
    var r = new TrackedReference(q, q);
    r.owners = new HashSet<>(List.of(r));
    r.resource = q;
    // The reference is enqueued first, so kind 9 must find it in the queue, clear its referent and
    // remove it from its owner set.
    r.enqueue();
    run(9, r.owners, q);
    assertTrue(r.get() == null && r.owners.isEmpty());
  }

  @Test
  public void serialRunner() {
    var r = new SerialRunner();
    r.executor = out::add;
    r.queue.addAll(List.of(fail, task));
    // The given runnable must see the current thread recorded as the running thread, while the
    // drains themselves go to out.
    run(12, (Runnable) () -> assertSame(Thread.currentThread(), r.runningThread.get()), r);
    // The first drain meets fail, and runningThread must still be cleared after the Error.
    assertThrows(Error.class, out.get(0)::run);
    assertNull(r.runningThread.get());
    // With another thread recorded as running, a drain must throw IllegalStateException instead of
    // running the queued task, so ran stays empty.
    r.runningThread.set(new Thread());
    assertThrows(IllegalStateException.class, out.get(1)::run);
    assertTrue(ran.isEmpty());
  }

  @Test
  public void dispatcher() {
    var b = new app.coroutines.BoundedDispatcher();
    (b.dispatcher = new app.scheduling.TaskDispatcher()).executor = out::add;
    b.queue.addAll(Collections.nCopies(17, task));
    var th = Thread.currentThread();
    // Kind 18 sends fail's Error to this handler and keeps going, so the Error lands first in ran.
    th.setUncaughtExceptionHandler((t, e) -> ran.add(e));
    var runner = new TaskRunner(18, b, fail);
    // After 16 runs in total (the payload plus 15 queued tasks), the runner must stop and dispatch
    // itself exactly once.
    runner.run();
    // Restores the fallback to the thread group so later tests do not see this handler.
    th.setUncaughtExceptionHandler(null);
    assertTrue(ran.get(0) instanceof Error && ran.size() == 16);
    assertEquals(List.of(runner), out);
  }
}
