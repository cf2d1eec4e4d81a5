/*
 * Immutable wrapper around one installation id string.
 */
package app.internal;

/** An installation id. */
public class Fid {
    public final String value;

    public Fid(String value) {
        this.value = value;
    }
}
