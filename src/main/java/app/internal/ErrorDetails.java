/*
 * A fixed copy of an ErrorDetailsBuilder's source and code, taken at construction.
 */
package app.internal;

/** Where an acceleration error came from, and its code. */
public class ErrorDetails {
    public final ErrorSource source;
    public final int code;

    public ErrorDetails(ErrorDetailsBuilder b) {
        source = b.source;
        code = b.code;
    }
}
