/*
 * A single process-wide concurrent map of buffers, shared by all callers and emptied on release.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cached detector buffers; cleared on each release. */
public class BufferCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
