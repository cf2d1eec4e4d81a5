/*
 * Holds a MediaPipe graph together with an atomic running flag that threads can read and clear
 * without a lock.
 */
package app.mediapipe;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhr;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a MediaPipe graph. */
public class GraphRunner {
    public final AtomicBoolean running = new AtomicBoolean();
    public zzhr graph;
}
