/*
 * Pairs a stored work's id with its state, and converts the pair into the two-element list [id,
 * state] on request.
 */
package app.model;

import java.util.Arrays;

/** A stored work's id and state. */
public class WorkInfoRecord {
    public Object id;
    public Object state;

    // A new value each call, equal to another with the same id and state.
    public Object toWorkInfo() {
        return Arrays.asList(id, state);
    }
}
