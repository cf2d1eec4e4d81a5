/*
 * Receives the ErrorCode of a failed call; implementations decide what to do with it.
 */
package app.internal;

/** Told about each failed call. */
public interface ErrorSink {
    void report(ErrorCode code);
}
