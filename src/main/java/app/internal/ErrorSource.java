/*
 * A single source, OPEN_GL, naming where an acceleration error arose.
 */
package app.internal;

/** The system an acceleration error came from. */
public enum ErrorSource {
    OPEN_GL
}
