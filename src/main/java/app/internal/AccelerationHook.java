package app.internal;

/** Marks a class that reports acceleration events. */
public interface AccelerationHook {
}
