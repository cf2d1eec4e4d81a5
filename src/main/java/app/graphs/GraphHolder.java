package app.graphs;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds the graph runner of a detector session. */
public class GraphHolder {
    public final AtomicBoolean closed = new AtomicBoolean();
    public Object runner;
}
