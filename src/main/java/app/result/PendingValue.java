/*
 * A mutable holder for one value, which stays null until something sets it.
 */
package app.result;

public class PendingValue {
    public Object value;
}
