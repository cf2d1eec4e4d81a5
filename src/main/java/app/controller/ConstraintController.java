/*
 * Turns a value into a met or unmet flag for a callback.
 */
package app.controller;

/** Tells its callback whether a constraint is met; met while the value is TRUE. */
public class ConstraintController {
    public Object currentValue;
    public Callback callback;

    public void updateCallback(Callback callback, Object value) {
        // Uses its arguments, not the fields; null or any non-Boolean value, such as the string
        // "true", counts as unmet.
        callback.onConstraintChanged(Boolean.TRUE.equals(value));
    }

    public interface Callback {
        void onConstraintChanged(boolean met);
    }
}
