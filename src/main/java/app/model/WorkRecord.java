/*
 * Carries only the string id that identifies a piece of work.
 */
package app.model;

/** A work to schedule. */
public class WorkRecord {
    public String id;
}
