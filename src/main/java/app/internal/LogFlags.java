/*
 * init does nothing, so it may be called any number of times.
 */
package app.internal;

/** Logging flags; nothing to set up in this program. */
public class LogFlags {
    public static void init() {
    }
}
