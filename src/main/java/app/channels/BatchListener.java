/*
 * Subclasses receive each batch as a raw list, with a state object passed alongside it.
 */
package app.channels;

import java.util.ArrayList;

/** Receives batches together with its own state. */
public abstract class BatchListener {
    public Object state;

    public abstract void deliver(ArrayList batch, Object state);
}
