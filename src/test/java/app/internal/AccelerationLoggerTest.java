/*
 * Tests AccelerationLogger: building device and model info from pose options, registering
 * encoders, creating an installation over HTTP, and the acceleration events it logs. Logged events
 * are read from the "acceleration" logger's list. setUp clears that list and the static
 * cachedGpuInfo, so each test starts without earlier events or GPU info. events() waits on the
 * shared executor before reading the list, and createAt wires a bare logger to a local server.
 */
package app.internal;

import static org.junit.Assert.*;

import analytics.LogEventBuilder;
import android.os.Build;
import appconfig.AppConfig;
import com.sun.net.httpserver.HttpServer;
import events.LogEvent;
import inference.InferenceStats;
import installations.InstallationsServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pose.*;
import stats.StatsRecorder;

@RunWith(RobolectricTestRunner.class)
public class AccelerationLoggerTest {
  List<Object[]> logged = AnalyticsLoggers.get("acceleration").logged;
  AccelerationLogger logger;
  List<ErrorCode> reported = new ArrayList<>();
  StatsRecorder stats = new StatsRecorder();
  InstallationsClient client = new InstallationsClient();

  @Before
  public void setUp() {
    var options = new PoseOptionsBase();
    options.settings = "fast";
    logger = new AccelerationLogger(options);
    // cachedGpuInfo is static, so it must be reset here or buildAnalyticsEvent would reuse GPU
    // info cached by another test.
    AccelerationLogger.cachedGpuInfo = null;
    logged.clear();
  }

  // Waits for the shared executor; gives the acceleration events logged.
  List<AccelerationEvent> events() throws Exception {
    var latch = new CountDownLatch(1);
    // A latch task is queued on the shared executor and awaited for up to five seconds, so logging
    // queued ahead of it is expected to have finished before the list is read.
    executors.SharedExecutor.INSTANCE.execute(latch::countDown);
    assertTrue(latch.await(5, TimeUnit.SECONDS));
    var out = new ArrayList<AccelerationEvent>();
    for (Object[] e : logged) {
      assertEquals(EventType.PIPELINE_ACCELERATION_ANALYTICS, e[0]);
      // Each logged entry pairs an event type with a LogEvent, and the acceleration events of all
      // entries are joined in the order they were logged.
      out.addAll((List) ((LogEventBuilder) ((LogEvent) e[1]).content).accelerationEvents);
    }
    return out;
  }

  @Test
  public void construct() {
    assertEquals(Build.MODEL, ((DeviceInfo) logger.deviceInfo).model);
    assertEquals("fast", ((ModelInfo) logger.modelInfo).settings);
  }

  @Test
  public void register() {
    var bare = new AccelerationLogger();
    bare.registry = new HashMap<>();
    // deviceInfo starts with a String.class entry so that the test can see register remove it
    // while putting the encoder into registry.
    bare.deviceInfo = new HashMap<>(Map.of(String.class, 1));
    encoders.ValueEncoder encoder = (v, f) -> {};
    bare.register(String.class, encoder);
    assertSame(encoder, ((Map) bare.registry).get(String.class));
    assertTrue(((Map) bare.deviceInfo).isEmpty());
  }

  /**
   * On a bare logger the fields take other roles: registry holds the InstallationsClient,
   * deviceInfo the Fid, and modelInfo a CallStats whose errorSink appends to reported. The server
   * is stopped once createInstallation returns.
   */
  boolean createAt(HttpServer server) throws Exception {
    client.stats = stats;
    client.appConfig = new AppConfig();
    // The server was bound to port 0, so the client is pointed at whatever port it was actually
    // given.
    client.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    var bare = new AccelerationLogger();
    bare.registry = client;
    bare.deviceInfo = new Fid("fid-1");
    var callStats = new CallStats();
    callStats.errorSink = reported::add;
    bare.modelInfo = callStats;
    boolean created = bare.createInstallation();
    server.stop(0);
    return created;
  }

  @Test
  public void createInstallation() throws Exception {
    long before = System.currentTimeMillis();
    assertTrue(createAt(InstallationsServer.start()));
    assertEquals("fid-1", client.installation.fid.value);
    // The server answers expiresIn "604800s", one week, or 604800000 ms. Subtracting that from the
    // stored expiry gives the moment of creation, which must fall between before and now.
    long start = client.installation.expiryMillis - 604800_000L;
    assertTrue(start >= before && start <= System.currentTimeMillis());
    assertEquals(EventType.INSTALLATION_ID_FIS_CREATE_INSTALLATION, stats.recorded.get(0)[0]);
  }

  @Test
  public void createInstallationFails() throws Exception {
    // Three failing answers: malformed JSON, valid JSON with only a name, and an HTTP 500 whose
    // body is the text "null", since String.valueOf of a null String gives "null".
    for (String answer : new String[] {"{name 1}", "{\"name\":\"n\"}", null}) {
      var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", x -> {
        x.sendResponseHeaders(answer == null ? 500 : 200, 0);
        x.getResponseBody().write(String.valueOf(answer).getBytes());
        x.close();
      });
      server.start();
      assertFalse(createAt(server));
    }
    var codes = Arrays.asList(
        ErrorCode.RPC_RETURNED_MALFORMED_RESULT, ErrorCode.RPC_RETURNED_INVALID_RESULT, null);
    // Only the two 200 answers report an error code to the sink. The 500 reports none, and its
    // recorded CallStats keeps a null error.
    assertEquals(codes.subList(0, 2), reported);
    for (int i = 0; i < 3; i++) {
      assertEquals(codes.get(i), ((CallStats) stats.recorded.get(i)[1]).error);
    }
  }

  @Test
  public void logAccelerationError() throws Exception {
    AccelerationLogger.cachedGpuInfo = new GpuInfo(new AccelerationLogger());
    // A cached GpuInfo is set first, and infrastructure errors of kinds 1 to 3 with code 7 are
    // logged. Only two events result: a storage error, then a system-info error from OPEN_GL that
    // carries code 7.
    for (int kind = 1; kind <= 3; kind++) {
      var e = new InfraException();
      e.kind = kind;
      e.code = 7;
      logger.logAccelerationError(e);
    }
    var events = events();
    assertEquals(2, events.size());
    assertEquals(AccelerationError.CANNOT_ACCESS_STORAGE, events.get(0).error);
    assertEquals(AccelerationError.CANNOT_GET_SYSTEM_INFO, events.get(1).error);
    var details = (ErrorDetails) events.get(1).details.get(0);
    assertEquals(ErrorSource.OPEN_GL, details.source);
    assertEquals(7, details.code);
  }

  @Test
  public void buildAnalyticsEvent() throws Exception {
    var first = logger.buildAnalyticsEvent();
    // The second call reuses the gpuInfo of the first. The first call finds no GPU vendor and logs
    // one system-info error from OPEN_GL.
    assertSame(first.gpuInfo, logger.buildAnalyticsEvent().gpuInfo);
    assertNull(first.gpuInfo.vendor);
    assertSame(logger.deviceInfo, first.deviceInfo);
    var events = events();
    assertEquals(1, events.size());
    assertEquals(AccelerationError.CANNOT_GET_SYSTEM_INFO, events.get(0).error);
    assertEquals(ErrorSource.OPEN_GL, ((ErrorDetails) events.get(0).details.get(0)).source);
  }

  @Test
  public void publishAnalytics() throws Exception {
    var inference = new InferenceStats();
    // Publishing one null event logs exactly that list and puts inference.toDetails() into the
    // root builder's inference info.
    logger.publishAnalytics(inference, Lists.of(null));
    assertEquals(Lists.of(null), events());
    var root = (LogEventBuilder) ((LogEvent) logged.get(0)[1]).content;
    assertEquals(inference.toDetails(), root.inferenceInfo.details);
  }
}
