/*
 * Records start and stop times from System.nanoTime, so stopNanos minus startNanos is the elapsed
 * time; fail keeps only the latest error code.
 */
package app.internal;

/** Timing and outcome of one call; errorSink hears about the call's errors. */
public class CallStats {
    public ErrorSink errorSink;
    public long startNanos, stopNanos;
    public ErrorCode error;

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public void fail(ErrorCode code) {
        error = code;
    }
}
