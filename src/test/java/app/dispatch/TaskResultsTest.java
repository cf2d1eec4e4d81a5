/*
 * Checks what each TaskRunner kind does with its target and payload. Kind 10 runs a callable into
 * a TaskCompletion, kinds 16 and 23 hand values to callbacks, kind 24 continues a task, and kinds
 * 25 to 27 call the listener of a ListenerEntry. Results collect in got or in TaskState fields.
 */
package app.dispatch;

import static org.junit.Assert.*;

import app.tasks.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskResultsTest {
  List<Object> got = new ArrayList<>();
  ListenerEntry entry = new ListenerEntry();

  static void run(int kind, Object target, Object payload) {
    // Calls run directly, so the checks that follow each call see whatever the runner did on the
    // test thread.
    new TaskRunner(kind, target, payload).run();
  }

  static TaskState call(java.util.concurrent.Callable<?> c) {
    var t = new TaskCompletion();
    run(10, t, c);
    return t.task;
  }

  void locked(Object v) {
    // Records v only when the call holds entry.lock, so a null in got shows that a listener ran
    // without that lock.
    got.add(Thread.holdsLock(entry.lock) ? v : null);
  }

  @Test
  public void callable() {
    Exception kit = new app.mlkit.KitException("k", null), io = new Exception();
    assertEquals("v", call(() -> "v").result);
    // A KitException thrown by the callable reaches the task unchanged, while any other exception
    // is wrapped in a new one with a fixed message and the original as its cause.
    assertSame(kit, call(() -> { throw kit; }).exception);
    var e = call(() -> { throw io; }).exception;
    assertEquals("Internal error has occurred when executing ML Kit tasks", e.getMessage());
    assertSame(io, e.getCause());
  }

  @Test
  public void values() {
    var p = new app.result.PendingValue();
    app.api.ResultCallback cb = got::add;
    // This first run happens before p.value is set and must add nothing, because got ends holding
    // only "v" and "x".
    run(16, cb, p);
    p.value = "v";
    run(16, cb, p);
    run(23, (app.consumers.ValueConsumer) got::add, "x");
    assertEquals(List.of("v", "x"), got);
  }

  @Test
  public void continuation() {
    var c = new ContinuationEntry();
    TaskState prev = new TaskState(), done = c.task = new TaskState();
    run(24, c, prev);
    // Once prev is canceled, kind 24 cancels whatever task c then holds, while done, which was
    // completed by the first run, stays uncanceled.
    prev.canceled = true;
    c.task = new TaskState();
    run(24, c, prev);
    assertTrue(done.complete && !done.canceled && c.task.canceled);
  }

  @Test
  public void listeners() {
    TaskState bad = new TaskState(), ok = new TaskState();
    bad.exception = new Exception();
    ok.result = "r";
    entry.listener = (CompleteListener) this::locked;
    run(25, entry, bad);
    entry.listener = (FailureListener) this::locked;
    run(26, entry, bad);
    // Kind 26 given a task with no exception throws NullPointerException rather than calling the
    // failure listener.
    assertThrows(NullPointerException.class, () -> run(26, entry, ok));
    entry.listener = (SuccessListener) this::locked;
    run(27, entry, ok);
    // The complete listener receives the task itself, the failure listener its exception and the
    // success listener its result.
    assertEquals(List.of(bad, bad.exception, "r"), got);
  }
}
