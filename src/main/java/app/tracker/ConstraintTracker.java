/*
 * Holds the latest state of the constraint, which BackgroundWorkTest shows reaching controllers as
 * false when it is null.
 */
package app.tracker;

/** Holds a constraint's current state (e.g. Boolean). */
public class ConstraintTracker {
    public Object currentState;
}
