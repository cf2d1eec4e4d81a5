/*
 * Returns an IllegalArgumentException rather than throwing it, and its message names the value
 * through the value's toString.
 */
package failures;

/** Builds the exceptions thrown for values that cannot be handled. */
public final class Failures {
  public static RuntimeException forValue(Object value) {
    return new IllegalArgumentException("Cannot encode " + value);
  }
}
