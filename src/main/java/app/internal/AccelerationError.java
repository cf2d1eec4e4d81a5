/*
 * The two failure kinds an acceleration event can carry in its error field.
 */
package app.internal;

/** What went wrong in an acceleration event. */
public enum AccelerationError {
    CANNOT_ACCESS_STORAGE,
    CANNOT_GET_SYSTEM_INFO
}
