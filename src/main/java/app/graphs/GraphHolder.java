/*
 * Pairs a graph runner with an atomic closed flag that starts out false.
 */
package app.graphs;

import app.mediapipe.GraphRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds the graph runner of a detector session. */
public class GraphHolder {
    public final AtomicBoolean closed = new AtomicBoolean();
    public GraphRunner runner;
}
