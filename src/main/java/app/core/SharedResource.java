/*
 * The count starts at zero and the loaded flag at false; atomics let threads update both without a
 * lock.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** A reference-counted resource; the last release unloads it. */
public class SharedResource {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();
}
