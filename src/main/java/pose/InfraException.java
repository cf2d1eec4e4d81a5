/*
 * A checked exception whose kind and code are mutable ints that stay zero until set.
 */
package pose;

/** A failure of the acceleration infrastructure: its kind and error code. */
public class InfraException extends Exception {
  public int kind;
  public int code;
}
