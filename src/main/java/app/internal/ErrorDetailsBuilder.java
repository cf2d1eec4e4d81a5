/*
 * Mutable fields read by ErrorDetails; source defaults to null and code to 0.
 */
package app.internal;

/** Fields of an ErrorDetails. */
public class ErrorDetailsBuilder {
    public ErrorSource source;
    public int code;
}
