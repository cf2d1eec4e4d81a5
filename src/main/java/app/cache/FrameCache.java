/*
 * A single process-wide concurrent map of frames, shared by all callers and emptied on release.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cached detector frames; cleared on each release. */
public class FrameCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
