/*
 * Pairs a listener with a lock object of its own, so every entry has a separate monitor.
 */
package app.tasks;

public class ListenerEntry {
    public Object lock = new Object();
    public Object listener;
}
