/*
 * EMPTY is one shared zero-length array that stands for a reply with no bytes.
 */
package app.core;

/** Remote responses. */
public class RemoteResults {
    public static final byte[] EMPTY = new byte[0];
}
