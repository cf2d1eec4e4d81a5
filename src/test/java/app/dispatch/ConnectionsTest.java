/*
 * Exercises TaskRunner kinds for connection results, sign-in results, batch delivery, image
 * streams and typeface callbacks, and also checks the job scheduler service. The shared fixture
 * links one client connection to an ApiManager whose client map holds its ClientState under the
 * connection's ApiKey. Failures are read back from that state. run builds a one-off TaskRunner and
 * runs it.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.os.Binder;
import app.api.*;
import app.camera.ImageStreamHandler;
import app.channels.BatchListener;
import app.client.BaseClient;
import app.common.*;
import app.font.FontRequestHolder;
import app.signin.SignInResult;
import app.status.ConnectionStatus;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.lang.ref.WeakReference;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {
  final List<Object> got = new ArrayList<>();
  final BaseClient client = new BaseClient();
  final ClientState state = new ClientState();
  final ClientConnection conn = new ClientConnection();
  final ApiManager manager = new ApiManager();
  final Set<?> scopes = Set.of("s");
  final ConnectionStatus ok = new ConnectionStatus(0);

  {
    conn.manager = manager;
    conn.apiKey = new ApiKey();
    manager.clients.put(conn.apiKey, state);
    conn.client = client;
  }

  void run(int kind, Object target, Object payload) {
    new TaskRunner(kind, target, payload).run();
  }

  @Test
  public void imageStream() {
    // The one-argument constructor makes an image-stream runner whose payload is a weak reference.
    // A live referent is passed on, while a cleared one is only logged.
    TaskRunner t = new TaskRunner((ImageStreamHandler) got::add);
    Map<?, ?> image = Map.of();
    t.payload = new WeakReference<>(image);
    t.run();
    t.payload = new WeakReference<>(null);
    t.run();
    assertEquals(List.of(image), got);
    assertEquals("Image buffer was dropped by garbage collector.",
        ShadowLog.getLogsForTag("ImageStreamReader").get(0).msg);
  }

  @Test
  public void batch() {
    BatchListener l = new BatchListener() {
      public void deliver(ArrayList batch, Object s) {
        got.add(batch);
        got.add(s);
      }
    };
    l.state = "st";
    ArrayList<?> batch = new ArrayList<>();
    // Kind 8 takes the batch as the target and the listener as the payload, and must pass the
    // batch and then the listener's own state to deliver.
    run(8, batch, l);
    assertEquals(List.of(batch, "st"), got);
  }

  @Test
  public void jobService() {
    JobInfoSchedulerService s = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
    // Starting with null parameters must finish the job at once without asking for a reschedule.
    s.onStartJob(null);
    ShadowJobService shadow = Shadows.shadowOf(s);
    assertTrue(shadow.getIsJobFinished());
    assertFalse(shadow.getIsRescheduleNeeded());
  }

  @Test
  public void connectionSucceeds() {
    // With sign-in, a successful status marks the connection ready, but no service is requested
    // until an accessor is set.
    client.signIn = true;
    run(15, conn, ok);
    assertTrue(conn.ready);
    assertNull(client.requestedScopes);
    AccountAccessor a = new AccountAccessorStub();
    conn.accountAccessor = a;
    conn.scopes = scopes;
    // Once an accessor and scopes are present, both must be passed to the client's service
    // request.
    run(15, conn, ok);
    assertSame(a, client.accessor);
    assertSame(scopes, client.requestedScopes);

    // Without sign-in, no accessor is passed, and the client's own scopes are requested in place
    // of the connection's.
    client.signIn = false;
    client.scopes = Set.of();
    run(15, conn, ok);
    assertNull(client.accessor);
    assertSame(client.scopes, client.requestedScopes);
  }

  @Test
  public void connectionFails() {
    // A failing status must be stored unchanged in the registered ClientState.
    run(15, conn, new ConnectionStatus(7));
    assertEquals(7, state.failure.errorCode);

    BaseClient c = new BaseClient() {
      public void getRemoteService(AccountAccessor a, Set s) {
        throw new SecurityException();
      }
    };
    conn.client = c;
    // A SecurityException from the service request must become code 10, and the client must be
    // disconnected with that reason.
    run(15, conn, ok);
    assertEquals(10, state.failure.errorCode);
    assertEquals("Failed to get service from broker.", c.reason);
    assertTrue(c.disconnected);

    // Clearing the map removes the ClientState, so a successful status must leave the connection
    // not ready.
    conn.ready = false;
    manager.clients.clear();
    run(15, conn, ok);
    assertFalse(conn.ready);
  }

  /**
   * Builds a sign-in result from an outer code, a resolve code and an account binder, runs kind
   * 17, and requires the sign-in client to be disconnected afterwards.
   */
  void signIn(int code, int resolveCode, Binder binder) {
    SignInHandler h = new SignInHandler();
    h.connection = conn;
    h.signInClient = new BaseClient();
    h.scopes = scopes;
    SignInResult r = new SignInResult();
    r.status = new ConnectionStatus(code);
    r.response = new ResolveAccountResult();
    r.response.status = new ConnectionStatus(resolveCode);
    r.response.accountBinder = binder;
    run(17, h, r);
    assertTrue(h.signInClient.disconnected);
  }

  @Test
  public void signInResult() {
    AccountAccessorStub local = new AccountAccessorStub();
    conn.ready = true;
    // A local AccountAccessorStub must be used as is. Because the connection is ready, it is also
    // handed to the client.
    signIn(0, 0, local);
    assertSame(local, conn.accountAccessor);
    assertSame(scopes, conn.scopes);
    assertSame(local, client.accessor);

    Binder remote = new Binder();
    conn.ready = false;
    // A plain Binder must be wrapped in a proxy. While the connection is not ready, the client
    // keeps the accessor it already had.
    signIn(0, 0, remote);
    assertSame(remote, ((AccountAccessorProxy) conn.accountAccessor).asBinder());
    assertSame(local, client.accessor);

    // Each failure is stored in state: a resolve code of 5, an outer code of 6 (which wins over a
    // resolve code of 0), and a missing binder after success, which gives 4.
    signIn(0, 5, new Binder());
    assertEquals(5, state.failure.errorCode);
    signIn(6, 0, new Binder());
    assertEquals(6, state.failure.errorCode);
    signIn(0, 0, null);
    assertEquals(4, state.failure.errorCode);
  }

  @Test
  public void typeface() {
    FontRequestHolder h = new FontRequestHolder();
    // Kind 22 with no callback set must not fail, so only the second run delivers the typeface.
    run(22, Typeface.DEFAULT, h);
    h.callback = got::add;
    run(22, Typeface.DEFAULT, h);
    assertEquals(List.of(Typeface.DEFAULT), got);
  }
}
