/*
 * Reports hardware-acceleration analytics for the pose pipeline. The constructor captures device
 * build fields and model settings. buildAnalyticsEvent stamps a builder with the time, that device
 * and model data, and a GPU description that is read once and cached in a static field under LOCK.
 * logAccelerationError and the GPU-read fallback add an error to such a builder and pass the event
 * to publishAnalytics, which wraps it in a LogEvent and logs it on a shared executor. The class
 * also acts as an encoder registry and as a REST call that creates an installation, reading its
 * three Object fields as different types in each role.
 */
package app.internal;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import analytics.LogEventBuilder;
import appconfig.AppConfig;
import common.Headers;
import encoderconfig.EncoderRegistration;
import encoders.ValueEncoder;
import events.LogEvent;
import executors.SharedExecutor;
import http.HeaderBuilder;
import inference.InferenceStats;
import inferenceinfo.InferenceInfoBuilder;
import modelinfo.ModelInfoBuilder;
import pose.Initializer;
import pose.InfraException;
import pose.PoseOptions;
import pose.PoseOptionsBase;
import stats.StatsRecorder;
import support.Registry;
import tasks.LogTask;

import java.io.EOFException;
import java.util.HashMap;

public class AccelerationLogger implements Initializer, EncoderRegistration, AccelerationHook {

  private static final String LOG_TAG = "MlKitAccLogger";

  /**
   * What these three slots hold depends on the role. The constructor fills them with a logger, a
   * DeviceInfo and a ModelInfo. register treats the first two as HashMaps. createInstallation
   * casts them to a client, a Fid and a CallStats. buildAnalyticsEvent uses a bare instance to
   * carry the GPU vendor, renderer and version.
   */
  public Object registry;
  public Object deviceInfo;
  public Object modelInfo;

  /**
   * Shared by every instance and guarded by LOCK. It is filled on the first buildAnalyticsEvent
   * call and kept, even when reading the GPU failed.
   */
  public static GpuInfo cachedGpuInfo;
  public static final Object LOCK = new Object();

  public AccelerationLogger(PoseOptions configuration) {
    this.registry = AnalyticsLoggers.get("acceleration");
    final DeviceInfoBuilder systemInfo = new DeviceInfoBuilder();
    systemInfo.sdkInt = Build.VERSION.SDK_INT;
    systemInfo.buildId = Build.ID;
    systemInfo.brand = Build.BRAND;
    systemInfo.device = Build.DEVICE;
    systemInfo.hardware = Build.HARDWARE;
    systemInfo.manufacturer = Build.MANUFACTURER;
    systemInfo.model = Build.MODEL;
    systemInfo.product = Build.PRODUCT;
    this.deviceInfo = new DeviceInfo(systemInfo);
    final ModelInfoBuilder modelInfoProto = new ModelInfoBuilder();
    // Any PoseOptions that is not a PoseOptionsBase throws ClassCastException here; only its
    // settings are copied into the model info.
    PoseOptionsBase configImpl = (PoseOptionsBase) configuration;
    modelInfoProto.engine = "mediapipe";
    modelInfoProto.sdkName = "mlkit-pose";
    modelInfoProto.moduleName = "pose-detection-common";
    modelInfoProto.settings = configImpl.settings;
    this.modelInfo = new ModelInfo(modelInfoProto);
  }

  public AccelerationLogger() {}

  /**
   * Writes nothing unless DEBUG logging is enabled for the tag.
   */
  public static void logError(String description, Exception e) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, description, e);
    }
  }

  @Override
  public EncoderRegistration register(Class type, ValueEncoder converter) {
    ((HashMap) this.registry).put(type, converter);
    ((HashMap) this.deviceInfo).remove(type);
    return this;
  }

  @Override
  public boolean createInstallation() throws EOFException {
    try {
      InstallationsClient client = (InstallationsClient) this.registry;
      Fid fid = (Fid) this.deviceInfo;
      CallStats callStats = (CallStats) this.modelInfo;
      ErrorSink errorSink = callStats.errorSink;
      StatsRecorder stats = client.stats;
      String baseUrl = client.baseUrl;
      AppConfig appConfig = client.appConfig;
      String url = baseUrl + "/projects/YOUR_PROJECT_NUMBER/installations";
      HeaderBuilder headerBuilder = new HeaderBuilder();
      headerBuilder.set("x-goog-api-key", appConfig.apiKey);
      Headers headers = new Headers(headerBuilder);
      String body = Registry.concat("{fid: '", fid.value,
          "', appId: 'YOUR_APP_ID', authVersion: 'FIS_v2', sdkVersion: 'o:a:mlkit:1.0.0'}");
      // Taken before the post, so the token expiry below counts from when the request was sent,
      // not from when the reply arrived.
      long requestStartMillis = System.currentTimeMillis();
      CallStats requestStats = new CallStats();
      requestStats.start();
      String response = client.post(headers, url, body, callStats, requestStats);
      requestStats.stop();
      try {
        // A null reply means no installation was created; the finally block still records the
        // attempt.
        if (response == null) {
          return false;
        }
        JsonMap json;
        try {
          json = JsonParsers.parseJson(response).asMap();
        } catch (IllegalStateException | NullPointerException | JsonParseException e) {
          Log.e("MLKitFbInstsRestClient",
              "Error parsing JSON object returned from <" + url + ">", e);
          ErrorCode error = ErrorCode.RPC_RETURNED_MALFORMED_RESULT;
          requestStats.fail(error);
          errorSink.report(error);
          return false;
        }
        try {
          String installationName = json.member("name").asText();
          Fid newFid = new Fid(json.member("fid").asText());
          String refreshToken = json.member("refreshToken").asText();
          JsonMap authToken = json.nestedObject();
          String token = authToken.member("token").asText();
          String expiresIn = authToken.member("expiresIn").asText();
          // The trailing s is stripped before parsing: with "3600s" and a start of 1,000,000 ms,
          // the expiry is 3600 × 1000 + 1,000,000 = 4,600,000 ms. Non-numeric text throws
          // NumberFormatException, which neither inner catch takes, so it reaches the outer
          // rethrow.
          long expiryMillis =
              Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L + requestStartMillis;
          Log.i("MLKitFbInstsRestClient", "installation name: " + installationName);
          Log.d("MLKitFbInstsRestClient", "fid: " + newFid.value);
          Log.d("MLKitFbInstsRestClient", "refresh_token: <redacted>");
          Log.d("MLKitFbInstsRestClient", "auth token: <redacted>");
          Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));
          Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiryMillis);
          client.installation = new io.flutter.view.t_2(newFid, refreshToken, token, expiryMillis);
          return true;
        } catch (IllegalStateException | NullPointerException | ClassCastException e) {
          Log.e("MLKitFbInstsRestClient",
              "Error traversing JSON object returned from url <" + url + ">", e);
          ErrorCode error = ErrorCode.RPC_RETURNED_INVALID_RESULT;
          requestStats.fail(error);
          errorSink.report(error);
          return false;
        }
      } finally {
        // Runs for every outcome, including a null reply, a parse failure and an exception, so
        // each attempt is recorded once.
        stats.record(EventType.INSTALLATION_ID_FIS_CREATE_INSTALLATION, requestStats);
      }
    } catch (Throwable t) {
      // sneakyThrow rethrows t itself, checked or not, so callers see the original exception; the
      // throw keyword is never reached and only lets the method end without a return.
      throw sneakyThrow(t);
    }
  }

  public void logAccelerationError(InfraException exception) {
    logError("logAccelerationInfraError", exception);
    // Kind 1 becomes a storage-access error, and kind 2 a system-info error whose OpenGL details
    // carry the exception's code; any other kind is only debug-logged and publishes nothing.
    switch (exception.kind) {
      case 1:
        {
          final AccelerationEventBuilder builder = buildAnalyticsEvent();
          builder.error = AccelerationError.CANNOT_ACCESS_STORAGE;
          publishAnalytics(
              null,
              Lists.of(new AccelerationEvent(builder)));
          break;
        }
      case 2:
        {
          final AccelerationEventBuilder builder = buildAnalyticsEvent();
          builder.error = AccelerationError.CANNOT_GET_SYSTEM_INFO;
          final ErrorDetailsBuilder customErrorDetails = new ErrorDetailsBuilder();
          customErrorDetails.source = ErrorSource.OPEN_GL;
          customErrorDetails.code = exception.code;
          builder.details =
              Lists.of(
                  new ErrorDetails(customErrorDetails));
          publishAnalytics(
              null,
              Lists.of(new AccelerationEvent(builder)));
          break;
        }
      default:
        break;
    }
  }

  /**
   * Both the method lock and LOCK are reentrant, and the failure path below depends on that when
   * it calls this method again while holding them.
   */
  public synchronized AccelerationEventBuilder buildAnalyticsEvent() {
    final AccelerationEventBuilder builder = new AccelerationEventBuilder();
    // Monotonic time since boot in microseconds: 5,000,123,456 ns becomes 5,000,123 µs after
    // integer division.
    builder.timestampMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    builder.deviceInfo = (DeviceInfo) this.deviceInfo;
    GpuInfo gpuInfo;
    synchronized (LOCK) {
      // Only the first call reads the GPU; later calls from any instance reuse the cached result.
      if (cachedGpuInfo == null) {
        try {
          final GpuDescription description = GpuInfoReader.read();
          // A bare instance carries the values GpuInfo reads: vendor in deviceInfo, renderer in
          // registry and version in modelInfo.
          AccelerationLogger gpuInfoBuilder = new AccelerationLogger();
          gpuInfoBuilder.deviceInfo = description.vendor;
          gpuInfoBuilder.registry = description.renderer;
          gpuInfoBuilder.modelInfo = description.version;
          cachedGpuInfo = new GpuInfo(gpuInfoBuilder);
        } catch (GpuInfoException | RuntimeException e) {
          // The empty GpuInfo is cached before the error event is built, so the nested
          // buildAnalyticsEvent call finds the cache set and neither repeats the read nor recurses
          // further; later calls don't retry either.
          cachedGpuInfo = new GpuInfo(new AccelerationLogger());
          logError("Failed to get GpuInfo", e);
          // A RuntimeException carries no error code, so its details report -1; a GpuInfoException
          // supplies its own.
          int customErrorCode = -1;
          if (e instanceof GpuInfoException) {
            customErrorCode = ((GpuInfoException) e).errorCode;
          }
          final AccelerationEventBuilder errorBuilder = buildAnalyticsEvent();
          errorBuilder.error = AccelerationError.CANNOT_GET_SYSTEM_INFO;
          final ErrorDetailsBuilder customErrorDetails = new ErrorDetailsBuilder();
          customErrorDetails.source = ErrorSource.OPEN_GL;
          customErrorDetails.code = customErrorCode;
          errorBuilder.details =
              Lists.of(
                  new ErrorDetails(customErrorDetails));
          publishAnalytics(
              null,
              Lists.of(new AccelerationEvent(errorBuilder)));
        }
      }
      gpuInfo = cachedGpuInfo;
    }
    builder.gpuInfo = gpuInfo;
    builder.modelInfo = (ModelInfo) this.modelInfo;
    return builder;
  }

  public void publishAnalytics(InferenceStats inferenceInfo, ProtoList loggingEvent) {
    final LogEventBuilder root = new LogEventBuilder();
    // With null inference stats, the event carries only the acceleration events.
    if (inferenceInfo != null) {
      final InferenceInfoBuilder inferenceInfoBuilder =
          new InferenceInfoBuilder();
      inferenceInfoBuilder.details = inferenceInfo.toDetails();
      root.inferenceInfo = new InferenceInfo(inferenceInfoBuilder);
    }
    root.accelerationEvents = loggingEvent;
    AnalyticsLogger logger = (AnalyticsLogger) this.registry;
    LogEvent event = LogEvent.of(root);
    EventType eventType = EventType.PIPELINE_ACCELERATION_ANALYTICS;
    String loggerTag = logger.tag();
    LogTask task = new LogTask(logger, event, eventType, loggerTag);
    // Logging runs on the shared executor, so this method returns without waiting for the event to
    // be sent.
    SharedExecutor.INSTANCE.execute(task);
  }

  /** Rethrows any throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
